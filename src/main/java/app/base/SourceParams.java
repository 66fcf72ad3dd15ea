/*
 * Typed accessors for the "ck", "src" and "ts" string keys of a parameter map. Getters return ""
 * when the lookup throws NotContainsKeyException. Setters store the value and cast put's result to
 * SourceParams for chaining.
 */
package app.base;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

public class SourceParams extends BaseParams {

    public SourceParams(Map<String, Object> map) {
        super(map);
    }

    public static SourceParams create(Map<String, Object> map) {
        return new SourceParams(map);
    }

    public String getCookie() {
        try {
            return (String) getOrThrow("ck");
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public String getSource() {
        try {
            return (String) getOrThrow("src");
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public String getTimestamp() {
        try {
            return (String) getOrThrow("ts");
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public SourceParams setCookie(String cookie) {
        return (SourceParams) put("ck", cookie);
    }

    public SourceParams setSource(String source) {
        return (SourceParams) put("src", source);
    }

    public SourceParams setTimestamp(String timestamp) {
        // String.valueOf turns a null timestamp into the text "null" rather than storing null.
        return (SourceParams) put("ts", String.valueOf(timestamp));
    }
}
