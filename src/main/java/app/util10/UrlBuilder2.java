/*
 * Parses a URL into a base path and an ordered map of query parameters, lets callers edit the
 * parameters, and reassembles them with buildUrl. The map is the only state that edits change: the
 * url field keeps the original string, so getUrl never reflects edits, while getFullUrl does.
 * Parameter keys and values are stored and written back exactly as given, with no encoding or
 * decoding.
 */
package app.util10;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder2 {
    public String basePath;
    /**
     * LinkedHashMap keeps the query order. A repeated key keeps its first position but takes the
     * later value.
     */
    public Map<String, String> params = new LinkedHashMap();
    public String url;

    public UrlBuilder2(String str) {
        this.url = str;
        parseUrl();
    }

    public final void parseUrl() {
        if (!StringUtils2.isEmpty(this.url)) {
            this.params.clear();
            int indexOf = this.url.indexOf("?");
            if (indexOf != -1) {
                this.basePath = this.url.substring(0, indexOf);
                String substring = this.url.substring(indexOf + 1);
                if (StringUtils2.isNotBlank(substring)) {
                    String[] split = substring.split("&");
                    for (int i = 0; i < split.length; i++) {
                        if (StringUtils2.isNotBlank(split[i])) {
                            String[] split2 = split[i].split("=", 2);
                            if (split2.length > 1) {
                                this.params.put(split2[0], split2[1]);
                            }
                        }
                    }
                    // A "?" with an empty or blank query still sets basePath but leaves params
                    // empty.
                    return;
                }
                return;
            }
            // Without "?", the whole URL becomes the base path.
            this.basePath = this.url;
        }
    }

    public void putLong(String str, long j) {
        put(str, String.valueOf(j));
    }

    public void putInt(String str, int i) {
        put(str, String.valueOf(i));
    }

    public void putFloat(String str, float f) {
        put(str, String.valueOf(f));
    }

    public void putDouble(String str, double d) {
        put(str, String.valueOf(d));
    }

    public void putBoolean(String str, boolean z) {
        put(str, String.valueOf(z));
    }

    /**
     * Empty keys are ignored, and empty values are stored as "" so that buildUrl writes "key=".
     */
    public void put(String str, String str2) {
        if (StringUtils2.isEmpty(str)) {
            return;
        }
        Map<String, String> map = this.params;
        if (TextUtils.isEmpty(str2)) {
            str2 = "";
        }
        map.put(str, str2);
    }

    public String getParam(String str) {
        if (StringUtils2.isEmpty(str) || CollectionUtils2.isEmpty(this.params)) {
            return null;
        }
        return this.params.get(str);
    }

    public void remove(String str) {
        if (StringUtils2.isEmpty(str) || CollectionUtils2.isEmpty(this.params)) {
            return;
        }
        this.params.remove(str);
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Returns the live map, so changes made through it also change what buildUrl produces.
     */
    public Map<String, String> getParams() {
        return this.params;
    }

    public String getBasePath() {
        return this.basePath;
    }

    public void putAll(Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public String getFullUrl() {
        return buildUrl();
    }

    public final String buildUrl() {
        String str = this.basePath;
        if (StringUtils2.isBlank(str)) {
            return "";
        }
        if (!CollectionUtils2.isEmpty(this.params)) {
            for (Map.Entry entry : this.params.entrySet()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append((String) entry.getKey());
                stringBuilder.append("=");
                stringBuilder.append((String) entry.getValue());
                String stringBuilder2 = stringBuilder.toString();
                if (str.indexOf("?") == -1) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("?");
                    stringBuilder.append(stringBuilder2);
                    str = stringBuilder.toString();
                } else if (str.endsWith("&")) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append(stringBuilder2);
                    str = stringBuilder.toString();
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(str);
                    stringBuilder.append("&");
                    stringBuilder.append(stringBuilder2);
                    str = stringBuilder.toString();
                }
            }
        }
        return str;
    }
}
