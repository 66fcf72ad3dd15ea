package com.obrilor.toolkits.android.tksdk.common.oaid.vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * Reads the OAID on vivo devices, where the system's identifier provider gives it: the system
 * property persist.sys.identifierid.supported is "1" when the provider is there, and the provider
 * answers a query of IdentifierId/OAID with the id in its "value" column.
 */
public final class VivoOaidHelper {

    private static final String SUPPORT_PROPERTY = "persist.sys.identifierid.supported";
    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");

    private VivoOaidHelper() {
    }

    public static boolean isSupported(Context context) {
        return "1".equals(getSystemProperty(SUPPORT_PROPERTY));
    }

    /**
     * The OAID, or null when the provider gives none.
     */
    public static String getOaid(Context context) {
        Cursor cursor = context.getContentResolver().query(OAID_URI, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
