package com.heytap.usercenter.accountsdk.helper;

import android.content.Context;

/** The account SDK's own preferences file. */
public final class AccountPrefUtils {

    private static final String NAME = "account_sdk_pref";

    private AccountPrefUtils() {
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static void setString(Context context, String key, String value) {
        if (context != null) {
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
