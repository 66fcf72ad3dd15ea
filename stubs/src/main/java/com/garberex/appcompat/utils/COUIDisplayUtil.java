// Stand-in for the maker's UI widget library (com.garberex.appcompat): dp to px conversion.
package com.garberex.appcompat.utils;

import android.content.res.Resources;

public final class COUIDisplayUtil {
    private COUIDisplayUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(android.content.Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
