package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where ConfigHelper2 reads the app's config strings: the current config and the fallback kept
 * beside it, stored in the app's preferences (empty until something stores one).
 */
public class ConfigSource {

    private static final String PREFS = "config_source";

    public static String getConfig(Context context) {
        return prefs(context).getString("config", "");
    }

    public static String getFallbackConfig(Context context) {
        return prefs(context).getString("fallback_config", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
