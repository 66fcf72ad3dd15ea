/*
 * Exposes BaseStore's static settings accessors under this class, passing each call straight
 * through. The three config getters turn the returned BaseEntry into a ConfigEntry through copyOf,
 * so a null raw entry comes back as null.
 */
package app.settings;

import android.content.Context;

import s2.BaseStore;

public class ConfigStore extends BaseStore {

    public static void init(Context context) {
        BaseStore.init(context);
    }

    public static String getToken(Context context) {
        return BaseStore.getToken(context);
    }

    public static String getUserId(Context context) {
        return BaseStore.getUserId(context);
    }

    /**
     * getSessionKey and getCachedConfig both lock the ConfigStore class, so neither runs while the
     * other holds the lock; the other accessors take no lock.
     */
    public static synchronized String getSessionKey(Context context) {
        return BaseStore.getSessionKey(context);
    }

    public static String getRegion(Context context) {
        return BaseStore.getRegion(context);
    }

    public static String getChannel(Context context) {
        return BaseStore.getChannel(context);
    }

    public static boolean isEnabled(Context context) throws Exception {
        return BaseStore.isEnabled(context);
    }

    public static ConfigEntry getConfig(Context context) {
        return ConfigEntry.copyOf(BaseStore.getRawConfig(context));
    }

    public static synchronized ConfigEntry getCachedConfig(Context context) {
        return ConfigEntry.copyOf(BaseStore.getRawCachedConfig(context));
    }

    public static ConfigEntry getDefaultConfig(Context context) {
        return ConfigEntry.copyOf(BaseStore.getRawDefaultConfig(context));
    }
}
