// Stand-in for the maker's UI widget library (com.garberex.appcompat): builds colour state lists.
package com.garberex.appcompat.statelistutil;

import android.content.res.ColorStateList;

public final class COUIStateListUtil {
    private COUIStateListUtil() {
    }

    /** Enabled views take {@code enabledColor}, disabled ones {@code disabledColor}. */
    public static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
        return new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{disabledColor, enabledColor});
    }
}
