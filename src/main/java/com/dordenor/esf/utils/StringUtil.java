/*
 * Null-safe emptiness test: only null or "" count as empty, while "  " does not.
 */
package com.dordenor.esf.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
