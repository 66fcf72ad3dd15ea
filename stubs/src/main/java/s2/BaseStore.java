// Stands in for s2.BaseStore, the outside account SDK's session store that app.settings.ConfigStore
// wraps; no registry serves it. As a stand-in it holds no session: not signed in (no token, user
// id or session key), not enabled, and no stored config.
package s2;

import android.content.Context;

public class BaseStore {
    public static void init(Context context) {
    }

    public static String getToken(Context context) {
        return null;
    }

    public static String getUserId(Context context) {
        return null;
    }

    public static String getSessionKey(Context context) {
        return null;
    }

    public static String getRegion(Context context) {
        return null;
    }

    public static String getChannel(Context context) {
        return null;
    }

    public static boolean isEnabled(Context context) throws Exception {
        return false;
    }

    public static BaseEntry getRawConfig(Context context) {
        return null;
    }

    public static BaseEntry getRawCachedConfig(Context context) {
        return null;
    }

    public static BaseEntry getRawDefaultConfig(Context context) {
        return null;
    }
}
