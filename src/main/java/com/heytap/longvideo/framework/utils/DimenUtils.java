package com.heytap.longvideo.framework.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixel conversion for the film list decorations and dialogs.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** Pixels for {@code dp} on the screen of {@code context}, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return Math.round(dp);
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
