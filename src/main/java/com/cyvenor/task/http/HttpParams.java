/*
 * Holds the parts of an HTTP request: query, header and body parameters in three maps selected by
 * Type, plus an optional JSON or XML body, multipart parts, method, gzip flag and content type.
 * Calls without a Type read and write the query map. buildParameter turns that map into a
 * URL-encoded query string. Query and body maps keep insertion order, while headers are sorted by
 * name.
 */
package com.cyvenor.task.http;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class HttpParams implements JsonInterface {
    /**
     * Insertion order here is the order of pairs in buildParameter's output.
     */
    private final Map<String, String> get = new LinkedHashMap<>();
    /**
     * Sorted by the natural String order, which is case-sensitive. Being a TreeMap, it throws
     * NullPointerException on a null key.
     */
    private final Map<String, String> header = new TreeMap<>();
    private final Map<String, String> body = new LinkedHashMap<>();
    private String bodyJson;
    private String bodyXml;
    private MultiParts multiParts;
    private String method;
    private boolean isBodyGZip;
    private String contentTypeS;

    /**
     * Only values are URL-encoded as UTF-8, and keys are appended as is. For example, a=1 and q="x
     * y" give "a=1&q=x+y". A null value gives "a=", and an empty map gives "".
     */
    public String buildParameter() {
        final StringBuilder sb = new StringBuilder();
        if (getParams() == null || getParams().entrySet() == null) {
            return "";
        }

        Iterator<Map.Entry<String, String>> iterator = getParams().entrySet().iterator();
        while (iterator.hasNext()) {
            try {

                Map.Entry<String, String> entry = iterator.next();
                Object k = entry.getKey();
                Object v = entry.getValue();
                if (v == null) {
                    v = "";
                }

                sb.append(k.toString());
                sb.append("=");
                sb.append(URLEncoder.encode(v.toString(), "UTF-8"));
                // "&" is added only when another entry follows, so there is no trailing separator.
                if (iterator.hasNext())
                    sb.append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * True only when the body map holds "supportnoaddbody" mapped to exactly "1". Any Throwable is
     * swallowed and yields false.
     */
    public boolean noAppendMap() {
        boolean noAddMap = false;
        try {
            if (body == null) {
                return noAddMap;
            }
            noAddMap = "1".equals(body.get("supportnoaddbody"));
        } catch (Throwable e) {
        }
        return noAddMap;
    }

    /**
     * No Type means the query map.
     */
    public HttpParams put(String key, String value) {
        return put(key, value, null);
    }

    public HttpParams putParams(Map<String, String> map) {
        return putParams(map, null);
    }

    public String get(String key) {
        return get(key, null);
    }

    public Map<String, String> getParams() {
        return getParams(null);
    }

    public String get(String key, Type type) {
        return getParams(type).get(key);
    }

    /**
     * Null, GET and any other value select the query map. The live map is returned, so changes
     * made through it change these parameters.
     */
    public Map<String, String> getParams(Type type) {
        if (type == null) {
            return get;
        }
        Map<String, String> params;
        switch (type) {
            case HEADER:
                params = header;
                break;
            case BODY:
                params = body;
                break;
            case GET:
            default:
                params = get;
                break;
        }
        return params;
    }

    /**
     * A null Number is stored as the text "null", because String.valueOf(Object) returns that for
     * null.
     */
    public HttpParams put(String key, Number value) {
        return put(key, String.valueOf(value), null);
    }

    public HttpParams putParams(Map<String, String> map, Type type) {
        // putAll replaces existing values for equal keys.
        getParams(type).putAll(map);
        return this;
    }

    public HttpParams put(String key, String value, Type type) {
        getParams(type).put(key, value);
        return this;
    }

    public HttpParams put(String key, Number value, Type type) {
        getParams(type).put(key, String.valueOf(value));
        return this;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public String getBodyXml() {
        return bodyXml;
    }

    public String getContentTypeS() {
        return contentTypeS;
    }

    public String getMethod() {
        return method;
    }

    public MultiParts getMultiParts() {
        return multiParts;
    }

    public boolean isBodyGZip() {
        return isBodyGZip;
    }

    public HttpParams setBodyGZip(boolean bodyGZip) {
        isBodyGZip = bodyGZip;
        return this;
    }

    public HttpParams setBodyJson(String bodyJson) {
        this.bodyJson = bodyJson;
        return this;
    }

    public HttpParams setBodyXml(String bodyXml) {
        this.bodyXml = bodyXml;
        return this;
    }

    public void setContentTypeS(String contentTypeS) {
        this.contentTypeS = contentTypeS;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public HttpParams setMultiParts(MultiParts multiParts) {
        this.multiParts = multiParts;
        return this;
    }

    @Override
    public String toString() {
        // contentTypeS is not included.
        return "HttpParams{" +
                "get=" + get +
                ", header=" + header +
                ", body=" + body +
                ", bodyJson='" + bodyJson + '\'' +
                ", bodyXml='" + bodyXml + '\'' +
                ", multiParts=" + multiParts +
                ", method='" + method + '\'' +
                ", isBodyGZip=" + isBodyGZip +
                '}';
    }

    /**
     * Selects which of the three maps a put or get uses.
     */
    public enum Type {
        GET, HEADER, BODY
    }
}
