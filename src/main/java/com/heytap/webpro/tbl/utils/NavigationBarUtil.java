package com.heytap.webpro.tbl.utils;

import android.content.Context;
import android.content.res.Resources;

/** The system navigation bar's height, px (0 where the system names none). */
public final class NavigationBarUtil {

    private NavigationBarUtil() {
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
