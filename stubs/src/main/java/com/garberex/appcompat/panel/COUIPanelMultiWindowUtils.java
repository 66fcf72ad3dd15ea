// Stand-in for the maker's UI widget library (com.garberex.appcompat): window measures for panels.
package com.garberex.appcompat.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public final class COUIPanelMultiWindowUtils {
    private COUIPanelMultiWindowUtils() {
    }

    /** The tallest a panel may be: nine tenths of the window height. */
    public static int getPanelMaxHeight(Context context, Configuration configuration) {
        int heightPx = context.getResources().getDisplayMetrics().heightPixels;
        return (int) (heightPx * 0.9f);
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }
}
