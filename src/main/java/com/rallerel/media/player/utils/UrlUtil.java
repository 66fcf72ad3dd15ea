package com.rallerel.media.player.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * URL helpers of the media player. All of them accept null and answer as for an empty URL.
 */
public final class UrlUtil {
    private UrlUtil() {
    }

    /** The URL without its query ("?...") and fragment ("#..."). */
    private static String path(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int h = url.indexOf('#');
        if (h >= 0 && h < end) {
            end = h;
        }
        return url.substring(0, end);
    }

    /** True when the URL's path ends with suffix (ignoring case); an empty suffix never matches. */
    public static boolean isSuffixUrl(String url, String suffix) {
        if (url == null || suffix == null || suffix.length() == 0) {
            return false;
        }
        return path(url).toLowerCase(Locale.US).endsWith(suffix.toLowerCase(Locale.US));
    }

    /** An HLS playlist. */
    public static boolean isM3u8(String url) {
        return isSuffixUrl(url, ".m3u8");
    }

    /** An HLS media segment. */
    public static boolean isSegment(String url) {
        return isSuffixUrl(url, ".ts") || isSuffixUrl(url, ".m4s");
    }

    /** A local file: an absolute path or a file:// URL. */
    public static boolean isLocal(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return url.startsWith("/") || url.toLowerCase(Locale.US).startsWith("file://");
    }

    /** True when the URL already has a query part. */
    public static boolean existParams(String url) {
        return url != null && url.indexOf('?') >= 0;
    }

    /** The scheme before "://" in lower case, or "" when there is none. */
    public static String getProtocol(String url) {
        if (url == null) {
            return "";
        }
        int i = url.indexOf("://");
        return i > 0 ? url.substring(0, i).toLowerCase(Locale.US) : "";
    }

    /** The host (without user info and port), or "" when there is none. */
    public static String getHostName(String url) {
        if (url == null) {
            return "";
        }
        String p = path(url);
        int start = p.indexOf("://");
        if (start < 0) {
            return "";
        }
        start += 3;
        int end = p.indexOf('/', start);
        String authority = end < 0 ? p.substring(start) : p.substring(start, end);
        int at = authority.lastIndexOf('@');
        if (at >= 0) {
            authority = authority.substring(at + 1);
        }
        if (authority.startsWith("[")) {
            int close = authority.indexOf(']');
            return close > 0 ? authority.substring(1, close) : authority;
        }
        int colon = authority.indexOf(':');
        return colon >= 0 ? authority.substring(0, colon) : authority;
    }

    /** The last path segment, or "" when the path ends with "/". */
    public static String getFileName(String url) {
        String p = path(url);
        int slash = p.lastIndexOf('/');
        return slash >= 0 ? p.substring(slash + 1) : p;
    }

    /** The (still encoded) value of the query parameter key, or "" when it is absent. */
    public static String getUrlParamsValue(String url, String key) {
        if (url == null || key == null || key.length() == 0) {
            return "";
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return "";
        }
        String query = url.substring(q + 1);
        int h = query.indexOf('#');
        if (h >= 0) {
            query = query.substring(0, h);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(k)) {
                return eq >= 0 ? pair.substring(eq + 1) : "";
            }
        }
        return "";
    }

    /** UTF-8 URL encoding; null gives "". */
    public static String urlEncode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
