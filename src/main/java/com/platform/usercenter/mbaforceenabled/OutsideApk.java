package com.platform.usercenter.mbaforceenabled;

import android.content.Context;

import com.platform.usercenter.tools.ApkInfoHelper;

/** The outside apps that the account module depends on. */
public final class OutsideApk {

    private OutsideApk() {
    }

    /** Package of the account (user center) app. */
    public static String userCenterPackageName(Context context) {
        return ApkInfoHelper.getUcPackage(context);
    }
}
