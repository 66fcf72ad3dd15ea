/*
 * Classifies ad monitoring URLs as viewability URLs and strips the marker parameter that flags
 * them. isViewabilityUrl is the only public entry point. It checks the query for the marker and
 * removes it from the returned URL if present. It also decides viewability separately, from the
 * host suffix and a vx parameter, and packs both results into a UrlResult. Every helper catches
 * and logs its own exceptions, so bad input yields a default result instead of an error.
 */
package com.ixtavio.monitor.url;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    private static final Pattern URL_PATTERN;

    static {
        URL_PATTERN = Pattern.compile("^([\\w\\d]+):\\/\\/([\\w\\d\\-_]+(?:\\.[\\w\\d\\-_]+)*)");
    }

    /**
     * 判断是否是可见化检测链接
     */
    public static UrlResult isViewabilityUrl(String url) {
        UrlResult result = new UrlResult();
        // These defaults cover null or empty input: the URL is kept as given and viewability is
        // false.
        result.setUrl(url);
        result.setViewability(false);
        try {
            if (!TextUtils.isEmpty(url)) {
                if (isViewabilityUrlByParameter(url)) {
                    //这里主要是为了清除监测链接上加上去的标记参数
                    result.setUrl(removeParameter(url, "heyad_opos_viewability"));
                }
                // Uses the original url, not the stripped one, so the marker has no effect on this
                // result; a URL can carry the marker and still come back non-viewable.
                result.setViewability(isViewabilityUrlByHost(url));
            }
        } catch (Throwable e) {
            LogTool.w("UrlUtils", "isViewabilityUrl", e);
        }
        LogTool.i("UrlUtils", "isViewabilityUrl url="+(url==null?"":url)+",result="+result);
        return result;
    }


    /**
     * 根据监测链接上的参数判断是否是可视化检测
     */
    private static boolean isViewabilityUrlByParameter(String url) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                // Requires '&' or '?' right before the key, so the marker counts only when it
                // starts a query parameter.
                if (url.contains("&heyad_opos_viewability=")) {
                    result = true;
                } else if (url.contains("?heyad_opos_viewability=")) {
                    result = true;
                }
            }
        } catch (Throwable e) {
            LogTool.w("UrlUtils", "isViewabilityUrlByParameter", e);
        }
        return result;
    }

    /**
     * 根据监测链接的域名判断是否是可视化
     */
    private static boolean isViewabilityUrlByHost(String url) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(url)) {
                String host = extractHost(url);
                if (!TextUtils.isEmpty(host)) {
                    // The suffix check still works with the scheme prefix in host; a bare domain
                    // with no label in front does not match, because the suffix begins with a dot.
                    if (host.endsWith(".miaozhen.com")) {
                        //目前逻辑是vx为可视化实测数据
                        if (url.contains("&vx=")) {
                            result = true;
                        } else if (url.contains("?vx=")) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogTool.w("UrlUtils", "isViewabilityUrlByHost", e);
        }
        return result;
    }


    /**
     * 获取host
     */
    private static String extractHost(String url) {
        // Starts as the whole URL so that, if matching throws, the input itself is returned; no
        // match gives an empty string, which the caller treats as having no host.
        String host = url;
        try {
            Matcher matcher = URL_PATTERN.matcher(url);
            if (matcher.find()) {
                host = matcher.group(0);
            } else {
                host = "";
            }
        } catch (Exception e) {
            LogTool.w("UrlUtils", "", e);
        }
        return host;
    }

    /**
     * 移除url里的某个参数
     *
     * @param url       链接
     * @param parameter 参数的key(eg: param1=11&param2=22，这里的key填param1)
     * @return url
     */
    private static String removeParameter(String url, String parameter) {
        try {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(parameter)) {
                // Removes the key, its value up to the next '&' and one '&' before it if present,
                // for every occurrence; e.g. 'a?x=1&k=2&y=3' with key k becomes 'a?x=1&y=3'.
                url = url.replaceAll("&?" + parameter + "=[^&]*", "");
            }
        } catch (Throwable e) {
            LogTool.w("UrlUtils", "removeParameter", e);
        }
        return url;
    }

    public static class UrlResult {
        private boolean isViewability = false;
        private String url = "";

        public boolean isViewability() {
            return isViewability;
        }

        public void setViewability(boolean viewability) {
            isViewability = viewability;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("UrlResult{");
            sb.append("isViewability=").append(isViewability);
            sb.append(", url='").append(url).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

}
