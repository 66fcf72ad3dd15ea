package com.heytap.opnearmesdk;

import android.content.Context;
import android.os.Build;

/** Device facts for the OnePlus account path. */
public final class OPUtils {

    private OPUtils() {
    }

    /** Whether the device is a OnePlus one (its own OS carries the OnePlus account). */
    public static boolean isOPOS(Context context) {
        return "oneplus".equalsIgnoreCase(Build.BRAND);
    }
}
