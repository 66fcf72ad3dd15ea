package util;

import android.content.Context;

/**
 * Whether cast ads can be requested on this device. This build carries no ad service, so no
 * context is ever supported.
 */
public class AdSupportUtils {

    public static boolean isSupported(Context context) {
        return false;
    }
}
