package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Helpers of the oaps launcher: whether a host app is installed, and the text form of a request
 * payload (Base64, no line breaks) that travels in the request body.
 */
public class BytesToString {

    /** False for an empty name, which is how an unknown host package is given. */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    /** "" for a null payload. */
    public static String encode(byte[] payload) {
        if (payload == null) {
            return "";
        }
        return Base64.encodeToString(payload, Base64.NO_WRAP);
    }
}
