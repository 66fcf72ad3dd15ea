/*
 * Converts dp to pixels as dp times display density plus 0.5, truncated, so 10 dp at density 2.75
 * gives 28; a null context uses a factor of 2 without rounding.
 */
package com.renvivel.mgutil;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return (int) (dpValue * 2);
        }
        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }
}
