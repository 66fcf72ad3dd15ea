package app.analytics4;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a device id service can be used here: the app that provides it is installed.
 */
public class SupportChecker {

    public static Boolean check(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
