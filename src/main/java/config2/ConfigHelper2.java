/*
 * Static config accessors. getConfig and getFallbackConfig delegate to ConfigSource, while the
 * deprecated fetchConfig does nothing with its callback and getLegacyConfig always returns an
 * empty string.
 */
package config2;

import android.content.Context;

import config.ConfigSource;

public class ConfigHelper2 {

    @Deprecated
    public static void fetchConfig(String type, String params, Context context, ResultCallback callback) {

    }


    public static String getConfig(Context context) {
        return ConfigSource.getConfig(context);
    }

    @Deprecated
    public static String getLegacyConfig(String configId, String defValue, Context context) {
        return "";
    }

    @Deprecated
    public static String getFallbackConfig(Context context) {
        return ConfigSource.getFallbackConfig(context);
    }


}
