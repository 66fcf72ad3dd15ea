/*
 * Static helpers for views and themes: a background setter that ignores null input, reflective
 * field assignment, and night-mode detection. isDarkModeEnabled needs two checks to pass: the app
 * theme must be light and allow force dark (API 29 and up only), and the current configuration's
 * UI mode must be night.
 */
package com.ixtavio.cmn.biz.web.core.apiimpl.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jv.reflect.ReflectEngine;

import java.lang.reflect.Field;

public final class UiUtils {
    private UiUtils() {
    }

    public static void setBackground(View v, Drawable d) {
        if (v == null || d == null) {
            return;
        }

        v.setBackground(d);
    }

    private static boolean isForceDarkAllowed(final Context context) {
        try {
            boolean isLightTheme = false;
            boolean forceDarkAllowed = false;
            // Below API 29 both flags stay false, so dark mode is always reported as off there.
            if (Build.VERSION.SDK_INT >= 29) {
                final int[] systemTypeAttrs = {android.R.attr.isLightTheme, android.R.attr.forceDarkAllowed};

                final TypedArray appThemeTypedArray = context.getTheme().obtainStyledAttributes(systemTypeAttrs);
                // Indices 0 and 1 follow the order of systemTypeAttrs; recycle must come after
                // both reads.
                isLightTheme = appThemeTypedArray.getBoolean(0, false);
                forceDarkAllowed = appThemeTypedArray.getBoolean(1, false);
                appThemeTypedArray.recycle();
            }

            return (isLightTheme && forceDarkAllowed);
        } catch (Exception e) {
            LogTool.w("Utils", "", e);
            return false;
        }
    }

    public static void setFieldValue(Object target, String declareField, Object fieldValue) {
        // target must be non-null, because the field is looked up on its runtime class through
        // ReflectEngine.
        Class targetClazz = target.getClass();

        ReflectEngine engine = new ReflectEngine(targetClazz);
        Field field = engine.getDeclareField(declareField);
        engine.setFieldValue(field, target, fieldValue);
    }

    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        // Masking leaves only the night bits of uiMode, so UI_MODE_NIGHT_UNDEFINED and NO both
        // count as not night.
        return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /**
     * 判断是否是支持并且开启了夜间模式
     *
     * @param context 上下文
     * @return 是否开启/支持夜间模式
     */
    public static boolean isDarkModeEnabled(Context context) {
        return (isForceDarkAllowed(context) && isNightMode(context));
    }
}
