/*
 * Sets query parameters in URL strings by plain text search, without parsing or encoding.
 * setQueryParam cuts off any "#" fragment, replaces the value of an existing key or adds
 * key=value, then puts the fragment back. appendParams applies it once per map entry, in the map's
 * iteration order.
 */
package com.rallerel.imgo.util;

import android.text.TextUtils;

import java.util.Map;

public class UrlUtils {

    public static String appendParams(String url, Map<String, String> paramMap) {
        String newUrl = url;
        if ((paramMap != null) && (!paramMap.isEmpty())) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                newUrl = setQueryParam(newUrl, entry.getKey(), entry.getValue());
            }
        }
        return newUrl;
    }

    private static String appendPair(String url, String paramKey, String paramVal) {
        // The key passed in already ends in "=", so this writes "&key=value", and skips the "&"
        // when the URL already ends in "&" or "?".
        StringBuilder temp = new StringBuilder(url);
        if (!url.endsWith("&") && !url.endsWith("?")) {
            temp.append('&');
        }
        return temp.append(paramKey).append(paramVal).toString();
    }


    public static String setQueryParam(String url, String paramKey, String paramVal) {
        // Empty or null URLs come back unchanged. Values are inserted verbatim, and a null value
        // becomes the text "null".
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // One-element array used as an out-parameter; it receives the fragment including its "#",
        // or an empty string.
        String[] fragment_list = new String[1];
        String temp = splitFragment(url, fragment_list);
        String key = paramKey + "=";
        int idx = temp.indexOf('?');
        if (idx < 0) {
            return joinWithQuery(temp, key, paramVal) + fragment_list[0];
        }
        // Requiring "&" or "?" before the key stops "y=" from matching inside "xy=", and only the
        // first match is replaced. Example: "a?x=1&y=2#f" with y=3 finds "&y=" at 5, starts the
        // value at 5+1+2=8 and yields "a?x=1&y=3#f".
        int begin = temp.indexOf("&" + key, idx);
        if (begin == -1) {
            begin = temp.indexOf("?" + key, idx);
        }
        if (begin != -1) {
            return replaceValueAt(temp, paramVal, begin + 1 + key.length())
                    + fragment_list[0];
        }
        return appendPair(temp, key, paramVal) + fragment_list[0];
    }


    private static String replaceValueAt(String url, String val, int begin) {
        // The old value runs to the next "&" or to the end of the string.
        int end = url.indexOf('&', begin);
        if (end == -1) {
            end = url.length();
        }
        StringBuilder temp = new StringBuilder(url);
        temp.replace(begin, end, val);
        return temp.toString();
    }

    //或者带#锚点
    private static String splitFragment(String url, String[] fragment_list) {
        int idx = url.indexOf('#');
        if (idx < 0) {
            if (fragment_list != null) {
                fragment_list[0] = "";
            }
            return url;
        }
        if (fragment_list != null) {
            fragment_list[0] = url.substring(idx);
        }
        return url.substring(0, idx);
    }

    private static String joinWithQuery(String base, String key, String param) {
        return base + "?" + key + param;
    }
}
