package com.heytap.webpro.preload.res.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import app.AppContextHolder;

/**
 * Where the web offline resource packages lie (one folder an app id under the root folder) and
 * their per-app state: when an app's package was last updated (replaced or dropped).
 */
public class PreloadUtils {

    private static final String ROOT_DIR = "webpro_preload";
    private static final String STATE_PREFS = "webpro_preload_state";

    /** The root folder, ending with a separator, so that root + appId names an app's folder. */
    public static String getRootPath() {
        return new File(context().getFilesDir(), ROOT_DIR).getPath() + File.separator;
    }

    /** Records the time the product's app package was last updated. */
    public static void updateState(String productCode, int appId) {
        SharedPreferences prefs = context().getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(productCode + "_" + appId, System.currentTimeMillis()).apply();
    }

    private static Context context() {
        return AppContextHolder.getInstance().getAppContext();
    }
}
