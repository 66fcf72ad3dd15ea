/*
 * Builds ad container views by reflection, calling the given class's declared (Context, int)
 * constructor with the style value, and logs and returns null when the constructor is missing, not
 * accessible or fails.
 */
package com.heytap.common.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.common.ad.widget.YoliUnifiedAdView;

import app.log4.YoliLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class YoliAdViewFactory {
    private static final String TAG = "YoliAdViewFactory";

    public static <T extends YoliUnifiedAdView> T createAdView(
            @NonNull Context context, @NonNull Class<T> adViewClazz, int style) {
        T adView = null;
        try {
            // Exceptions thrown inside the view's constructor arrive wrapped in
            // InvocationTargetException.
            Constructor<T> con = adViewClazz.getDeclaredConstructor(Context.class,
                    int.class);
            adView = con.newInstance(context, style);
        } catch (NoSuchMethodException |IllegalAccessException
                | InstantiationException | InvocationTargetException ex) {
            YoliLog.error(TAG, String.format(
                    "adView: %s is not support now, will return null view !!", adViewClazz.getSimpleName())
                    , ex);
        }
        return adView;
    }
}
