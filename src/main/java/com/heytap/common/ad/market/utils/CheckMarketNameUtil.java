/*
 * Chooses the app store package to use: PACKAGE_OP_MARKET when that package is installed and its
 * application is enabled, otherwise PACKAGE_HEYTAP_MARKET.
 */
package com.heytap.common.ad.market.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.AppContextHolder;

public class CheckMarketNameUtil {
    private static final String PACKAGE_HEYTAP_MARKET = "com.heytap.market";
    private static final String PACKAGE_OP_MARKET = "com.oppo.market";

    /**
     * 判断应用市场是否存在
     */
    public static Boolean isMarketExist() {
        Context context = null;
        boolean ret = false;

        try {
            context = AppContextHolder.getInstance().getContext();
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent; the catch
            // turns that, and any other failure such as a missing context, into false.
            PackageInfo packageInfo = pm.getPackageInfo(PACKAGE_OP_MARKET, 0);

            if (packageInfo != null) {
                if (packageInfo.applicationInfo != null) {
                    // An installed but disabled store counts as absent.
                    return packageInfo.applicationInfo.enabled;
                }
            }
            ret = false;
        } catch (Throwable ignored) {
            ret = false;
        }
        return ret;
    }


    /**
     * 获取应用市场包名
     */
    public static String getMarketPkgName() {
        String ret = "";

        if (isMarketExist()) {
            ret = PACKAGE_OP_MARKET;
        } else {
            // This fallback is returned without checking that the package is installed.
            ret = PACKAGE_HEYTAP_MARKET;
        }
        return ret;
    }
}
