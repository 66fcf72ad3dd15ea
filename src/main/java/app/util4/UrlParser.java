/*
 * Wraps one URL in both an android Uri, for host, path and port, and a UrlQuerySanitizer, for
 * query parameters, created through parse. For a null or empty URL both stay null, and every
 * getter returns a fixed default: an empty string, -1, an empty list or false.
 */
package app.util4;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * url解析器封装
 */
public class UrlParser {
    private Uri uri;
    private UrlQuerySanitizer sanitizer;

    private UrlParser(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
            sanitizer = new UrlQuerySanitizer(url);
            uri = Uri.parse(url);
    }

    public String getHost() {
        if (uri != null) {
            return uri.getHost();
        }
        return "";
    }

    public String getPath() {
        if (uri != null) {
            return uri.getPath();
        }
        return "";
    }

    public int getPort() {
        if (uri != null) {
            return uri.getPort();
        }
        // -1 matches what Uri.getPort returns when the URL names no port.
        return -1;
    }

    public String getQueryValue(String key) {
        if (sanitizer != null) {
            return sanitizer.getValue(key);
        }
        return "";
    }

    /**
     * Copies the sanitizer's parameter list, in order, into QueryParam2 pairs and skips null
     * entries. The list is new on each call, so changing it does not affect the parser.
     */
    public List<QueryParam2> getQueryParams() {
        if (sanitizer != null) {
            List<UrlQuerySanitizer.ParameterValuePair> parameterList = sanitizer.getParameterList();
            if (parameterList != null) {
                List<QueryParam2> ret = new ArrayList<>(parameterList.size());
                for (int iLoop = 0; iLoop < parameterList.size(); iLoop++) {
                    UrlQuerySanitizer.ParameterValuePair pvp = parameterList.get(iLoop);
                    if (pvp != null) {
                        ret.add(new QueryParam2(pvp.mParameter, pvp.mValue));
                    }
                }
               return ret;
            }
        }
       return new ArrayList<>(0);
    }

    public boolean hasQueryParam(String key) {
        if (sanitizer != null) {
            return sanitizer.hasParameter(key);
        }
        return false;
    }

    public static UrlParser parse(String url) {
        return new UrlParser(url);
    }

    /**
     * Plain mutable name and value pair produced by getQueryParams.
     */
    public static class QueryParam2 {
        public String name;
        public String value;

        public QueryParam2(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
