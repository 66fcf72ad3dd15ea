// Stand-in for the maker's UI widget library (com.garberex.appcompat): caps the font scale of a text view.
package com.garberex.appcompat.textutil;

import android.util.TypedValue;
import android.widget.TextView;

public final class COUIChangeTextUtil {
    public static final int G1 = 1;
    public static final int G2 = 2;
    public static final int G3 = 3;
    public static final int G4 = 4;
    public static final int G5 = 5;

    private static final float[] MAX_SCALE = {1f, 1f, 1.15f, 1.3f, 1.45f, 1.6f};

    private COUIChangeTextUtil() {
    }

    /** Keeps the text's font scale at most the level's cap (G1 none ... G5 the largest). */
    public static void adaptFontSize(TextView view, int level) {
        if (view == null) {
            return;
        }
        float scale = view.getResources().getConfiguration().fontScale;
        float cap = MAX_SCALE[Math.max(0, Math.min(level, MAX_SCALE.length - 1))];
        if (scale > cap) {
            float px = view.getTextSize();
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px / scale * cap);
        }
    }
}
