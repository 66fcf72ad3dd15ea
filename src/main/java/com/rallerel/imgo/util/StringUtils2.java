/*
 * String helpers for hashing, URL classification and null-tolerant checks. The URL tests are
 * prefix and substring checks on the raw text, not parses. isNativeLink combines three of them,
 * while getHost2 is the only method that parses through java.net.URL.
 */
package com.rallerel.imgo.util;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class StringUtils2 {

    private static String chinesePattern = "[\u4e00-\u9fa5]";

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters; a null input throws from
     * getBytes.
     */
    public static String md5(String defStr) {
        String algorithm = "MD5";
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.reset();
            instance.update(defStr.getBytes(Charset.forName("UTF-8")));
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断连接是否是原生页
     *
     * @param url
     * @return
     */
    public static boolean isNativeLink(String url) {
        return (!isApkUrl(url) && !isMiniProgramUrl(url)) && isNonHttpLink(url);
    }

    public static String getHost2(String url) {
        // Empty input and malformed URLs both yield an empty string rather than null.
        if (isEmpty(url)) return "";

        try {
            URL url2 = new URL(url);
            return url2.getHost();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++)
            sb.append(Integer.toHexString(0x100 | data[i] & 0xFF).substring(1, 3));
        return sb.toString();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String toStringSafe(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof String) {
            return (String) obj;
        }
        return obj.toString();
    }

    public static boolean isHttpUrl(String url) {
        // Prefix test only, so any text that starts with "http", such as "httpfoo", passes.
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }

    public static boolean isApkUrl(String url) {
        // Needs both an "http" prefix and ".apk" anywhere in the text, including the query string.
        return !TextUtils.isEmpty(url) && url.contains(".apk")
                && (url.startsWith("http") || url.startsWith("https"));
    }

    public static boolean isMiniProgramUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("MiniProgram");
    }

    public static boolean isNonHttpLink(String url) {
        return !TextUtils.isEmpty(url) && (!url.startsWith("http://") && !url.startsWith("https://"));
    }

    public static boolean isAppScheme(String url) {
        if (url == null) {
            return false;
        }
        // Matches two fixed scheme prefixes, case-sensitively.
        return url.startsWith("imgotv://") || url.startsWith("omgotv://");
    }


    //是否是空字符串
    public static boolean isNullOrEmpty(String content) {
        return content == null || "".equals(content);
    }
}
