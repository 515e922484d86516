/*
 * Emptiness check that accepts null; null is tested first, so isEmpty never runs on it.
 */
package com.valnono.haide.lib_common.util;

import java.util.List;

public class ListUtil {

    /**
     * null或没有元素
     */
    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }
}
