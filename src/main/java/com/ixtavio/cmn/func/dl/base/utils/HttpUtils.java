package com.ixtavio.cmn.func.dl.base.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP header helpers of the downloader.
 */
public final class HttpUtils {
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes\\s+\\d+\\s*-\\s*\\d+\\s*/\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]*)\"?", Pattern.CASE_INSENSITIVE);

    private HttpUtils() {
    }

    /** 2xx codes. */
    public static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    /** The total length in a "bytes a-b/total" Content-Range, or -1 when absent or unknown ("*"). */
    public static long parseContentRangeLength(String contentRange) {
        if (TextUtils.isEmpty(contentRange)) {
            return -1L;
        }
        Matcher m = CONTENT_RANGE.matcher(contentRange);
        if (!m.find()) {
            return -1L;
        }
        try {
            return Long.parseLong(m.group(1));
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** The file name of a Content-Disposition header, or null. */
    public static String parseContentDisposition(String contentDisposition) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return null;
        }
        Matcher m = FILE_NAME.matcher(contentDisposition);
        if (!m.find()) {
            return null;
        }
        String name = m.group(1).trim();
        return name.isEmpty() ? null : name;
    }
}
