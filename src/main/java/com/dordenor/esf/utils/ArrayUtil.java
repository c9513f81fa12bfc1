/*
 * Null-tolerant emptiness checks for collections; null counts as empty.
 */
package com.dordenor.esf.utils;

import java.util.Collection;

public class ArrayUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
