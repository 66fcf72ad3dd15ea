// Stand-in for the vendor's device identifier (open ID) SDK, which no registry serves. Off a
// vendor device the SDK is not supported: it reports so and hands out no identifiers.
package openid;

import android.content.Context;

public final class AppUsageStatsUtils {

    private AppUsageStatsUtils() {
    }

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getGUID(Context context) {
        return "";
    }

    public static String getOUID(Context context) {
        return "";
    }

    public static String getDUID(Context context) {
        return "";
    }

    public static String getAUID(Context context) {
        return "";
    }

    public static boolean isOUIDStatusEnabled(Context context) {
        return false;
    }
}
