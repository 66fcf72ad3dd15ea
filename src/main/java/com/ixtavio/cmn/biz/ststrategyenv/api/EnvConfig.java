/*
 * Static facade that forwards every call, with the same arguments, to EnvUtils, so callers reach
 * the environment settings through the api package.
 */
package com.ixtavio.cmn.biz.ststrategyenv.api;

import android.content.Context;

import com.ixtavio.cmn.biz.ststrategyenv.a.EnvUtils;

public class EnvConfig {

    public static String getSTConfigUrl(Context context) {
        return EnvUtils.getSTConfigUrl(context);
    }

    public static boolean isOverseas() {
        return EnvUtils.isOverseas();
    }

    public static String replaceDefaultConfigUploadUrl(Context context, String originUrl) {
        return EnvUtils.replaceDefaultConfigUploadUrl(context, originUrl);
    }
}
