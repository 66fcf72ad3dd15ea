package com.renvivel.util;

import android.content.res.Resources;

/**
 * Density conversion against the system display, for views laid out without a context at hand.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
