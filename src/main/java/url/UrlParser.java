/*
 * Converts between URLs and flat maps. The keys scheme, host and path hold the URL parts, and
 * every other entry is a query parameter. buildUrl needs all three of those keys and URL-encodes
 * each parameter value as UTF-8. parseUrl fills the same keys from an android Uri and copies each
 * named query parameter, so its output can be fed back to buildUrl.
 */
package url;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import log.Logger2;

/**
 * url 生成和解析
 */
public class UrlParser {
    /**
     * Null becomes an empty value; if the charset lookup fails, the raw text is returned
     * unencoded.
     */
    private static String encodeValue(Object value) {
        try {
            return value == null ? "" : URLEncoder.encode(value.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger2.d("OapsParser", e);
            return value.toString();
        }
    }

    public static String buildUrl(Map<String, Object> maps) {
        // Works on a copy, so removing the reserved keys below leaves the caller's map unchanged.
        Map<String, Object> bandMaps = new HashMap<String, Object>();
        bandMaps.putAll(maps);

        // If any reserved key is missing, an empty string is returned rather than a partial URL.
        if (!(bandMaps.containsKey("scheme") && bandMaps.containsKey("host") && bandMaps.containsKey("path"))) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(bandMaps.remove("scheme"));
        sb.append("://");
        sb.append(bandMaps.remove("host"));
        // The path is appended directly after the host, so it needs its own leading slash.
        sb.append(bandMaps.remove("path"));

        if (bandMaps.size() > 0) {
            sb.append("?");
            // HashMap order decides the parameter order, and keys are not encoded. The trailing
            // '?' check skips the separator for the first pair, e.g. {a=1, b="x y"} gives
            // ?a=1&b=x+y in some order.
            for (String key : bandMaps.keySet()) {
                if (sb.charAt(sb.length() - 1) != '?') {
                    sb.append("&");
                }
                sb.append(key).append("=").append(encodeValue(bandMaps.get(key)));
            }
        }

        return sb.toString();
    }

    public static Map<String, Object> parseUrl(String url) {
        Map<String, Object> bandMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);

            if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost())
                    && !TextUtils.isEmpty(uri.getPath())) {
                bandMap.put("scheme", uri.getScheme());
                bandMap.put("host", uri.getHost());
                bandMap.put("path", uri.getPath());

                // For a repeated key only the first value is kept, because getQueryParameter
                // returns the first match; a URL lacking scheme, host or path yields an empty map.
                Set<String> sets = uri.getQueryParameterNames();
                if (sets != null && !sets.isEmpty()) {
                    for (String key : sets) {
                        if (!TextUtils.isEmpty(key)) {
                            bandMap.put(key, uri.getQueryParameter(key));
                        }
                    }
                }
            }

        }


        return bandMap;
    }
}
