/*
 * Converts between oaps URI strings and request maps: parseUri splits a URI into scheme, host,
 * path and query entries, and buildUri does the reverse with URL-encoded values.
 */
package app.install;

import android.net.Uri;
import android.text.TextUtils;

import app.base.WeakParamMap;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * oaps协议解析
 */

public class UriParser {

    /**
     * Returns an empty map, never null, when the string is empty, fails to parse or lacks any of
     * scheme, host or path; errors are printed, not thrown.
     */
    public static Map<String, Object> parseUri(String protocolUri) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(protocolUri)) {
                Uri uri = Uri.parse(protocolUri);
                if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getPath())) {
                    WeakParamMap searchMap = OapsRequest
                            .from(map)
                            .setScheme(uri.getScheme())
                            .setHost(uri.getHost())
                            .setPath(uri.getPath());

                    Set<String> keys = uri.getQueryParameterNames();

                    if (keys != null && !keys.isEmpty()) {
                        for (String key : keys) {

                            if (!TextUtils.isEmpty(key)) {
                                // Query values are stored as decoded Strings; for a repeated key,
                                // getQueryParameter gives only the first value.
                                searchMap.put(key, uri.getQueryParameter(key));
                            }

                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return map;
    }


    /**
     * Returns "" unless scheme, host and path are all non-empty. The path is appended directly
     * after the host, so it must start with a slash, as the "/dl" that parseUri yields does.
     */
    public static String buildUri(Map<String, Object> params) {
        OapsRequest request = OapsRequest.from(params);

        if (TextUtils.isEmpty(request.getScheme()) || TextUtils.isEmpty(request.getHost()) || TextUtils.isEmpty(request.getPath())) {
            return "";
        }

        StringBuilder uri = new StringBuilder();

        uri.append(request.getScheme())
                .append("://")
                .append(request.getHost())
                .append(request.getPath());

        // Every entry that toMap returns is appended as a query parameter, in map iteration order.
        Map<String, Object> searchMap = request.toMap();

        if (searchMap != null && searchMap.size() > 0) {

            String flag = "?";
            uri.append(flag);
            for (Map.Entry<String, Object> entry : searchMap.entrySet()) {
                // The first entry follows the '?' directly, and each later one gets an '&':
                // entries a=1 and b=2 give ?a=1&b=2.
                char lastChar = uri.charAt(uri.length() - 1);

                if (lastChar != '?') {
                    uri.append("&");
                }

                // Keys are appended raw and only values are URL-encoded, so the value "a b&c"
                // becomes a+b%26c and a null value becomes an empty string.
                uri.append(entry.getKey())
                        .append("=")
                        .append(urlEncode(entry.getValue()));
            }
        }
        return uri.toString();
    }

    /**
     * Returns "" for null; a malformed escape makes URLDecoder throw IllegalArgumentException,
     * which is not caught here.
     */
    private static String urlDecode(Object value) {
        String result = "";

        if (value != null) {
            try {
                result = URLDecoder.decode(value.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private static String urlEncode(Object value) {
        String result = "";

        if (value != null) {
            try {
                result = URLEncoder.encode(value.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

}
