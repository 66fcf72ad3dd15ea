package com.heytap.longvideo.framework.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Density-independent sizes in pixels.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** {@code dp} in pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
