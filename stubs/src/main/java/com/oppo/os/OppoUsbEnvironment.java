/*
 * Stand-in for the maker's OS storage class com.oppo.os.OppoUsbEnvironment, which names the phone's internal
 * storage and its SD card. Off the maker's OS: the internal storage is the platform's primary
 * external storage, and no SD card is present (no path, reported removed).
 */
package com.oppo.os;

import android.content.Context;
import android.os.Environment;

public class OppoUsbEnvironment {

    public static String getInternalPath(Context context) {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getExternalPath(Context context) {
        return null;
    }

    public static boolean isExternalSDRemoved(Context context) {
        return true;
    }
}
