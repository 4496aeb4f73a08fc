/*
 * Stand-in for the framework class of this name, which no registry serves: only the members this
 * project calls.
 */
package com.we.core.common.util;

public class ExceptionUtil {

    /** Throws an exception carrying the message when the value is empty as {@link Util#isEmpty} sees it. */
    public static void checkEmpty(Object value, String message) {
        if (Util.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
