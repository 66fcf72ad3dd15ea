// Stand-in for the maker's UI widget library (com.garberex.appcompat): reads theme attributes of a context.
package com.garberex.appcompat.contextutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class COUIContextUtil {
    private COUIContextUtil() {
    }

    public static int getAttrColor(Context context, int attr) {
        return getAttrColor(context, attr, 0);
    }

    public static int getAttrColor(Context context, int attr, int defaultColor) {
        if (context == null) {
            return defaultColor;
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultColor);
        } catch (RuntimeException e) {
            return defaultColor;
        } finally {
            a.recycle();
        }
    }

    public static int getAttrDimens(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)) {
            return (int) value.getDimension(context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId;
        }
        return 0;
    }

    public static boolean isCOUITheme(Context context) {
        return context != null;
    }

    public static boolean isCOUIDarkTheme(Context context) {
        return com.garberex.appcompat.darkmode.COUIDarkModeUtil.isNightMode(context);
    }
}
