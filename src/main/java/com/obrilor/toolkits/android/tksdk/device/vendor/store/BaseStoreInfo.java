/*
 * Shared helpers for every StoreInfo type: package version lookup through PackageManager, and
 * system property reads passed on to DeviceInfo2.
 */
package com.obrilor.toolkits.android.tksdk.device.vendor.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obrilor.toolkits.android.tksdk.common.device.DeviceInfo2;

public class BaseStoreInfo {

    private static String queryVersionName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            // Returns versionName as stored, which is null for a package that declares none; a
            // package that is not installed throws, and the lookup yields "".
            return info.versionName;

        } catch (Exception ignored) {

        }

        return "";
    }

    public BaseStoreInfo() {

    }

    public String getPackageVersion(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        return queryVersionName(context, packageName);
    }

    public String readSystemProperty(String key) {
        return DeviceInfo2.getSystemProperty(key);
    }
}
