/*
 * Stand-in for the framework class of this name, which no registry serves: only the members this
 * project calls.
 */
package com.we.core.common.util;

import java.util.Collection;
import java.util.Map;

public class Util {

    /** True for null, empty or blank text, an empty collection or an empty map. */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return value.toString().trim().isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
