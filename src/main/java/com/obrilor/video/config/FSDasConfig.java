package com.obrilor.video.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Settings of the data-service calls.
 */
public final class FSDasConfig {
    private FSDasConfig() {
    }

    /**
     * The User-Agent of the SDK's requests: "<client>/<host version> (Linux; Android <release>;
     * <model>)".
     */
    public static String getUserAgent(Context context, String client) {
        String version = "";
        if (context != null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception ignored) {
                version = "";
            }
        }
        return (client == null ? "" : client) + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE
                + "; " + Build.MODEL + ")";
    }
}
