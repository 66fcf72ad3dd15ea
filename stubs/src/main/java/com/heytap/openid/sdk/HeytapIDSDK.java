// Stand-in for the device open-id SDK, which this build does not carry: it supports no ids.
package com.heytap.openid.sdk;

import android.content.Context;

/** Device open ids. Not supported here, so every id is empty. */
public final class HeytapIDSDK {
    private HeytapIDSDK() {
    }

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean getOUIDStatus(Context context) {
        return false;
    }

    public static String getOUID(Context context) {
        return "";
    }

    public static String getDUID(Context context) {
        return "";
    }
}
