package com.heytap.longvideo.framework.utils;

import android.view.View;

/**
 * Round corners of a view; see {@link ViewCornerUtils}.
 */
public final class CornerUtils {

    private CornerUtils() {
    }

    /** Clips the view to a round rectangle with corners of {@code radiusDp}. */
    public static void setRoundCorner(View view, int radiusDp) {
        ViewCornerUtils.setCornerRadius(view, radiusDp);
    }
}
