package com.heytap.longvideo.framework.utils;

import java.util.Map;

/**
 * Deep links of the film pages; see {@link UrlBuilder2}.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String buildUrlWithParams(String urlPrefix, String urlSuffix, Map<String, String> params) {
        return UrlBuilder2.buildUrlWithParams(urlPrefix, urlSuffix, params);
    }
}
