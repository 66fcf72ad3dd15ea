package com.platform.usercenter.tools.device;

import android.content.Context;

/** The device's hardware type as the account pages report it: "pad" on a large screen, else "mobile". */
public final class UCDeviceTypeFactory {

    private UCDeviceTypeFactory() {
    }

    public static String getDeviceType(Context context) {
        return context != null && UCDeviceInfoUtil.isLargeScreenDevice(context) ? "pad" : "mobile";
    }
}
