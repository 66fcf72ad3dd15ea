package com.obrilor.video.util;

import java.util.Collection;

/**
 * Small collection helpers of the video SDK.
 */
public class Utils {

    /** True for a null or empty collection. */
    public static boolean isEmptyArray(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
