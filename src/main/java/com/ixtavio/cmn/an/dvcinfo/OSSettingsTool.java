package com.ixtavio.cmn.an.dvcinfo;

import android.content.Context;
import android.provider.Settings;

/**
 * Values from the system settings.
 */
public final class OSSettingsTool {
    private OSSettingsTool() {
    }

    /** The Android id of this app on this device, "" when it cannot be read. */
    public static String getAnId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }
}
