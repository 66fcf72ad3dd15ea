/*
 * Helpers for checking page URLs against a host white list. toUri parses a URL and retries without
 * its query string. isSubPage matches the parsed URI to one white-list entry by host and by whole
 * path segments. splitToList turns a comma-separated string into entries. Failures are logged and
 * give false or null rather than throwing.
 */
package com.ixtavio.cmn.jsapi.safe.apiimpl.utils;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsApiUrlUtils {

    /**
     * judge pageUrl is subPageUrl: same host and path under the white host's path
     */
    public static boolean isSubPage(URI pageUrl, String whiteHost, boolean canEq) {
        boolean ret = false;
        try {
            if (pageUrl != null && !TextUtils.isEmpty(whiteHost)) {
                String scheme = pageUrl.getScheme();
                // The File check runs only for file URIs because of the short-circuit. A file URI
                // that File rejects throws inside the try and gives false.
                boolean isAsset = scheme.equalsIgnoreCase("file") && new File(pageUrl).getCanonicalPath().startsWith("/android_asset/");
                if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https") || isAsset) {
                    // A file page has no host, so it matches only an entry whose URI also parses
                    // with no host.
                    String urlHost = (null != pageUrl.getHost()) ? pageUrl.getHost() : "";
                    // Normalizing removes dot segments first, so /docs/../admin becomes /admin and
                    // cannot pass as a page under /docs.
                    String urlPath = (null != pageUrl.getPath()) ? new URI(null, null, pageUrl.getPath(), null).normalize().getPath() : "";
                    if (!whiteHost.contains("://")) {
                        // Without a scheme, URI would read a bare entry like example.com/docs as a
                        // path only; the prefix lets it split host and path, and the added scheme
                        // is never compared.
                        whiteHost = "http://" + whiteHost;
                    }
                    URI whUrl = new URI(whiteHost);
                    String wHost = (null != whUrl.getHost()) ? whUrl.getHost() : "";
                    String wPath = (null != whUrl.getPath()) ? whUrl.getPath() : "";
                    if (urlHost.equalsIgnoreCase(wHost)) {
                        // Both paths get a trailing slash so prefixes match whole segments: white
                        // /docs/ accepts /docs and /docs/a but not /docsx.
                        if (!wPath.endsWith("/")) {
                            wPath += "/";
                        }
                        if (!urlPath.endsWith("/")) {
                            urlPath += "/";
                        }
                        ret = urlPath.startsWith(wPath);
                    }
                }
            }
        } catch (Exception e) {
            LogTool.w("Utils", "judgeSubPage", e);
        }
        return ret;
    }

    /**
     * split string , from "," to list.
     *
     * @param string : "a.example,b.example,c.example"
     * @return : ["a.example","b.example","c.example"]
     */
    public static List<String> splitToList(String string) {
        List<String> result = new ArrayList<>();
        // Arrays.asList gives a fixed-size list, so callers cannot add to a non-empty result;
        // pieces are not trimmed, and split drops trailing empty pieces.
        if (!TextUtils.isEmpty(string)) {
            result = Arrays.asList(string.split(","));
        }
        return result;
    }

    /**
     * Returns null when both attempts fail; a null url, or an invalid one with no '?', also fails
     * the retry.
     */
    public static URI toUri(String url) {
        URI u = null;
        try {
            u = new URI(url);
        } catch (Throwable tr) {
            LogTool.d("Utils", "convertURI error");
            try {
                //uri中有不合法的字符，转换失败，只取?前面的path
                String pagePathUrl = url.substring(0, url.indexOf("?"));
                LogTool.i("Utils", "pagePathUrl:" + pagePathUrl);
                u = new URI(pagePathUrl);
            } catch (Throwable t) {
                LogTool.e("Utils", "convertURI pagePathUrl", t);
            }
        }
        return u;
    }
}
