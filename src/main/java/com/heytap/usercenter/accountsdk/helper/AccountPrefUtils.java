package com.heytap.usercenter.accountsdk.helper;

import android.content.Context;

import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.utils.GsonUtil;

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

    private static final String USER_INFO_PREFIX = "user_info_";

    /** Saves the account's user info (as JSON) under its ssoid or account name. */
    public static void saveUserInfo(Context context, String key, BasicUserInfo userInfo) {
        if (key != null && userInfo != null) {
            setString(context, USER_INFO_PREFIX + key, GsonUtil.toJson(userInfo));
        }
    }

    /** The user info saved under the key while its validTime has not passed; else null. */
    public static BasicUserInfo getUserInfo(Context context, String key) {
        if (key == null) {
            return null;
        }
        String json = getString(context, USER_INFO_PREFIX + key);
        if (json == null) {
            return null;
        }
        BasicUserInfo info = GsonUtil.fromJson(json, BasicUserInfo.class);
        return info != null && info.validTime >= System.currentTimeMillis() ? info : null;
    }
}
