/*
 * Form-encodes a string as UTF-8, so spaces become '+'. Null or empty input passes through
 * unchanged, and "" is returned if encoding throws.
 */
package com.ixtavio.cmn.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

public class UrlEncodeUtils {

    public static final String urlEncode(String s) {
        if(TextUtils.isEmpty(s)) {
            return s;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
