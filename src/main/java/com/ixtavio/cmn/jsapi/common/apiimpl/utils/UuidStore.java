/*
 * Reads and writes one string under the key "uuid" in a private shared-preferences file, which
 * lets DeviceIdProvider keep a generated id across process restarts.
 */
package com.ixtavio.cmn.jsapi.common.apiimpl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class UuidStore {
    private static final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.ixtavio.cmn.jsapi.common.prefs", Context.MODE_PRIVATE);
    }

    public static String getUuid(Context context) {
        SharedPreferences sp = getPrefs(context);
        String uuid = "";
        if (sp != null) {
            // Returns the empty string when the key is absent, so callers test with
            // TextUtils.isEmpty rather than for null.
            uuid = sp.getString("uuid", "");
        }
        return uuid;
    }

    public static void saveUuid(Context context, String uuid) {
        // Empty values are never written, so a stored uuid is always non-empty.
        if (!TextUtils.isEmpty(uuid)) {
            SharedPreferences sp = getPrefs(context);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("uuid", uuid);
                editor.apply();
            }
        }
    }
}
