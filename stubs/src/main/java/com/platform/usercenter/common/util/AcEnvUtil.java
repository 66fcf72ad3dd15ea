// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.platform.usercenter.account.ams.ipc.BasicInfoBean;

/**
 * The calling app's facts for account requests. The request signature (getEnvInfo) is made with
 * the account SDK's keys, which this build does not carry: there is no signature ("").
 */
public final class AcEnvUtil {

    private AcEnvUtil() {
    }

    public static String getEnvInfo(Context context, String appId, String appKey, String pkgSign, String deviceId) {
        return "";
    }

    public static BasicInfoBean getBasicInfo(Context context) {
        String version = "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            version = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always found
        }
        return new BasicInfoBean(context.getPackageName(), version);
    }
}
