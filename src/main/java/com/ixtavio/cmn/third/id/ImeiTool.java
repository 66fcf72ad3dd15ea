package com.ixtavio.cmn.third.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device ids. The IMEI needs a privileged permission the app does not hold, so it is empty; the
 * local id is a random id made once and kept in the app's preferences.
 */
public final class ImeiTool {
    private static final String SP_NAME = "cmn_third_id";
    private static final String KEY_LOCAL_ID = "local_id";
    private static volatile String sLocalId;

    private ImeiTool() {
    }

    public static String getImei(Context context) {
        return "";
    }

    public static synchronized String getLocalId(Context context) {
        if (!TextUtils.isEmpty(sLocalId) || context == null) {
            return sLocalId == null ? "" : sLocalId;
        }
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_LOCAL_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_LOCAL_ID, id).apply();
        }
        sLocalId = id;
        return id;
    }
}
