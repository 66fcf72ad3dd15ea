package com.heytap.msp.sdk.brand.support;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.function.Supplier;

/**
 * The brand environment SDK's log. Info and error lines are always written; debug lines and the
 * lazily built info lines only while the system's log switch ("log_switch_type") is on, which
 * BrandEnvSdk re-reads whenever the setting changes.
 */
public class BrandLogger {
    private static final String PREFIX = "MSP-BRAND_ENV.";
    private static volatile boolean debugEnabled = false;

    public static void onLogSwitchChanged() {
        Context context = BrandConfig.getContext();
        if (context == null) {
            return;
        }
        try {
            debugEnabled = Settings.System.getInt(context.getContentResolver(), "log_switch_type", 0) != 0;
        } catch (RuntimeException e) {
            debugEnabled = false;
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(PREFIX + tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void info(String tag, Supplier<String> msg) {
        if (debugEnabled) {
            Log.i(PREFIX + tag, msg.get());
        }
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
