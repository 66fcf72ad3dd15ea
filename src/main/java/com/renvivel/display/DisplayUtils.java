package com.renvivel.display;

import android.content.res.Resources;

/**
 * Converts sizes for the ad views by the screen's density.
 */
public class DisplayUtils {

    /** Pixels for a size in dp on this screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
