package com.ixtavio.cmn.biz.ext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Package names of the apps that handle app-market links and web links on this device.
 */
public final class PkgNameTool {
    private PkgNameTool() {
    }

    /** The package that opens market:// links, "" when none is installed. */
    public static String getMarketName(Context context) {
        return resolve(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=")));
    }

    /** The package that opens http links (the default browser), "" when none is installed. */
    public static String getBrowserName(Context context) {
        return resolve(context, new Intent(Intent.ACTION_VIEW, Uri.parse("http://")));
    }

    private static String resolve(Context context, Intent intent) {
        if (context == null) {
            return "";
        }
        try {
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null || info.activityInfo.packageName == null) {
                return "";
            }
            // "android" is the chooser, not a handler.
            return "android".equals(info.activityInfo.packageName) ? "" : info.activityInfo.packageName;
        } catch (Throwable t) {
            return "";
        }
    }
}
