// Stand-in for the maker's UI widget library (com.garberex.appcompat): the OS version code of the device.
package com.garberex.appcompat.version;

import android.os.Build;

public final class COUIVersionUtil {
    private COUIVersionUtil() {
    }

    /** The device's OS version code; 0 when the device reports none. */
    public static int getOSVersionCode() {
        return 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
