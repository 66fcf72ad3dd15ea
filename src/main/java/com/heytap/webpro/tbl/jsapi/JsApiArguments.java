package com.heytap.webpro.tbl.jsapi;

import org.json.JSONObject;

/** The arguments a page passed with one bridge call: a JSON object, never null. */
public class JsApiArguments implements i_2 {

    private final JSONObject json;

    public JsApiArguments() {
        this(new JSONObject());
    }

    public JsApiArguments(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** Parses the page's argument text; text that is not a JSON object gives empty arguments. */
    public static JsApiArguments fromJson(String text) {
        try {
            return new JsApiArguments(new JSONObject(text));
        } catch (Exception e) {
            return new JsApiArguments();
        }
    }

    /** The same as {@link #fromJson(String)}. */
    public static JsApiArguments parse(String text) {
        return fromJson(text);
    }

    @Override
    public JSONObject a() {
        return json;
    }

    public JSONObject getJson() {
        return json;
    }

    /** The call's parameters: the argument object itself. */
    public JSONObject getParams() {
        return json;
    }

    public String getString(String key) {
        return json.optString(key, null);
    }

    public String getString(String key, String defValue) {
        return json.optString(key, defValue);
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public int getInt(String key, int defValue) {
        return json.optInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return json.optLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return json.optBoolean(key, defValue);
    }

    public JSONObject getJSONObject(String key) {
        return json.optJSONObject(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
