/*
 * Supplies the strategy-config environment settings: a fixed config URL prefix, an overseas flag
 * that is always false, and an upload URL passed through. Each value is logged under the tag
 * "EnvUtils".
 */
package com.ixtavio.cmn.biz.ststrategyenv.a;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;

public class EnvUtils {

    public static String getSTConfigUrl(Context context) {
        String urlPrefix = "https://strategy-config.example/proxy/strategy/";
        LogTool.d("EnvUtils", "getSTConfigUrl=" + urlPrefix);

        return urlPrefix;
    }

    public static boolean isOverseas() {
        return false;
    }

    /**
     * Returns originUrl as given, so the logged result always equals the input.
     */
    public static String replaceDefaultConfigUploadUrl(Context context, String originUrl) {
        LogTool.d("EnvUtils", "replaceDefaultConfigUploadUrl originUrl=" + originUrl + " result=" + originUrl);
        return originUrl;
    }

}
