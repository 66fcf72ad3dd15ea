package com.ixtavio.cmn.envdev.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Server addresses chosen for a test environment. A developer may set an address under the
 * "ca_env_dev" preferences; without one, each getter answers "" and the caller uses its release
 * address.
 */
public final class EnvDevConfig {
    private static final String SP_NAME = "ca_env_dev";
    private static final String KEY_ACEI_URL = "acei_url";
    private static final String KEY_MIX_AD_PB_URL = "mix_ad_pb_url";

    private EnvDevConfig() {
    }

    public static String getAceiUrl(Context context) {
        return get(context, KEY_ACEI_URL);
    }

    public static String getMixAdPbUrl(Context context) {
        return get(context, KEY_MIX_AD_PB_URL);
    }

    private static String get(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        return value != null ? value : "";
    }
}
