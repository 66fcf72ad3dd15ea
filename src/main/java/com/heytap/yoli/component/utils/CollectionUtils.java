package com.heytap.yoli.component.utils;

import java.util.Collection;

/**
 * Null-safe checks on collections: a null collection counts as empty, with size 0.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
