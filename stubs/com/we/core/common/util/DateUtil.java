/*
 * Stand-in for the framework class of this name, which no registry serves: only the members this
 * project calls.
 */
package com.we.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String nowDateTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
