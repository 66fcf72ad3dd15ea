/*
 * Reads the current network type as an integer code from IntentUtils and builds yes/no checks, a
 * text label and a remapped code from it. Each helper asks IntentUtils again and keeps no cached
 * value. The codes 4, 5 and 6 are the ones the label switch names wifi, 4g and 5g. dispatch only
 * hands its listener on to IntentUtils.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

public class NetworkUtils2 {

    public static boolean is5G(Context ctx) {
        return getNetworkType(ctx) == 6;
    }

    public static boolean is4G(Context ctx) {
        return getNetworkType(ctx) == 5;
    }

    public static boolean isWifi(Context ctx) {
        return getNetworkType(ctx) == 4;
    }

    public static String getNetworkTypeName(Context ctx) {
        switch (getNetworkType(ctx)) {
            case 2:     return "2g";
            case 3:     return "3g";
            case 4:     return "wifi";
            case 5:     return "4g";
            case 6:     return "5g";
            // Any code without its own case falls here, including 0 and 1.
            default:    return "mobile";
        }
    }

    public static void dispatch(DeviceConnectListener listener) {
        IntentUtils.dispatch(listener);
    }

    public static boolean isConnected(Context ctx) {
        // Only code 0 counts as disconnected, so code 1 still reports connected.
        return getNetworkType(ctx) != 0;
    }

    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static int getNetworkType(Context ctx) {
        // Every query goes through here and passes 60000 as the second argument.
        return IntentUtils.getNetworkType(ctx, 60000L);
    }

    /**
     * Remaps codes: 1 becomes 0, wifi 4 becomes 1, 4g 5 becomes 4, and 6 and all other codes pass
     * through unchanged.
     */
    public static int normalizeNetworkType(Context ctx) {
        int type = getNetworkType(ctx);
        switch (type) {
            case 1:
                return 0;
            case 4:
                return 1;
            case 5:
                return 4;
            case 6:
                return 6;
            default:
                return type;
        }
    }
}
