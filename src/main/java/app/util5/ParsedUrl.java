/*
 * Parses a URL once into both an android.net.Uri, for host, path and port, and a
 * UrlQuerySanitizer, for query parameters. For a null or empty URL both stay null, and every
 * getter returns a fixed default instead of throwing.
 */
package app.util5;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 url 中的参数
 * 提供1.获取 host、端口、地址
 * 2.获取所有的参数与参数值
 */
public class ParsedUrl {

    private UrlQuerySanitizer sanitizer;
    private Uri uri;

    /**
     * Private so that instances are made through parse.
     */
    private ParsedUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            sanitizer = new UrlQuerySanitizer(url);
            uri = Uri.parse(url);
        }
    }

    public static ParsedUrl parse(String url) {
        return new ParsedUrl(url);
    }

    /**
     * url 为空时返回 ""
     */
    public String getHost() {
        // A non-empty URL that has no host still makes Uri.getHost return null, not "".
        return uri != null ? uri.getHost() : "";
    }

    /**
     * url 为空时返回 ""
     */
    public String getPath() {
        return uri != null ? uri.getPath() : "";
    }

    /**
     * url 为空时返回 -1
     */
    public int getPort() {
        return uri != null ? uri.getPort() : -1;
    }

    /**
     * url 为空时返回 ""
     */
    public String getParam(String name) {
        // For a parameter that is absent from a non-empty URL, the sanitizer returns null rather
        // than "".
        return sanitizer != null ? sanitizer.getValue(name) : "";
    }

    /**
     * url 为空时返回空 List
     *
     * @return list
     */
    public List<QueryParam2> getParamList() {

        if (sanitizer != null) {
            List<UrlQuerySanitizer.ParameterValuePair> list = sanitizer.getParameterList();
            if (list != null) {
                // Keeps the sanitizer's order and skips null pairs, so the result can be shorter
                // than the source list.
                List<QueryParam2> params = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    UrlQuerySanitizer.ParameterValuePair p = list.get(i);
                    if (p != null) {
                        params.add(new QueryParam2(p.mParameter, p.mValue));
                    }
                }
                return params;
            }
        }
        // A new mutable list is returned each time, so callers may add to it.
        return new ArrayList<>(0);
    }

    public boolean hasParam(String name) {
        return sanitizer != null && sanitizer.hasParameter(name);
    }

    /**
     * 请求参数对
     */
    public static class QueryParam2 {
        public QueryParam2(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String name;
        public String value;
    }
}
