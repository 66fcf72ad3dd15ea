package com.heytap.webpro.jsapi;

import org.json.JSONObject;

/** The arguments a page passed with one bridge call: a JSON object, never null. */
public class JsApiParams implements i_2 {

    private final JSONObject json;

    public JsApiParams() {
        this(new JSONObject());
    }

    public JsApiParams(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** Parses the page's argument text; text that is not a JSON object gives empty arguments. */
    public static JsApiParams fromJson(String text) {
        try {
            return new JsApiParams(new JSONObject(text));
        } catch (Exception e) {
            return new JsApiParams();
        }
    }

    @Override
    public JSONObject a() {
        return json;
    }

    public JSONObject getJsonObject() {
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
