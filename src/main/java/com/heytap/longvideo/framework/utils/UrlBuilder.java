package com.heytap.longvideo.framework.utils;

import java.util.Map;

public class UrlBuilder {
    /**
     * Keys and values are appended without URL encoding, and a null becomes "null". Parameter
     * order follows the map's iteration order.
     */
    public static String buildUrlWithParams(String urlPrefix, String urlSuffix, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(urlPrefix).append(urlSuffix);
        // With no parameters the result is just prefix plus suffix, with no "?".
        if (params != null && !params.isEmpty()) {
            int index = 0;
            for (Map.Entry<String, String> entry : params.entrySet()) {

                String key = entry.getKey();
                String value = entry.getValue();
                if (index == 0) {
                    sb.append("?");
                    sb.append(key + "=" + value);
                } else {
                    sb.append("&");
                    sb.append(key + "=" + value);
                }
                index++;
            }

            return sb.toString();
        } else {
            return sb.toString();
        }
    }

    public static String buildVideoUrl(String classId, String scId, String sId,
                                       String scName, String sName, String authorToken) {
        // The arguments are concatenated as given, with no separator between classId and scId and
        // no encoding.
        return classId + scId + "?id=" + sId + "&source=" + scName + "&spageID=" + authorToken + "&videoUrl=" + sName;
    }
}
