/*
 * Stand-in for the framework class of this name, which no registry serves: only the members this
 * project calls.
 */
package com.we.core.db.util;

import org.springframework.beans.BeanUtils;

public class BeanTransferUtil {

    /** A new instance of the type, with the properties that it shares with the source copied over. */
    public static <T> T toObject(Object source, Class<T> type) {
        T target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
