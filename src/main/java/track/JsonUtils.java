package track;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Null-safe reads of org.json values, and JSON objects turned into string maps (the track
 * parameters of an article travel as a JSON object string). A missing key or a null object gives
 * the default (null for strings, 0 or false otherwise); nested values become their JSON text.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, null);
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static int getInt(JSONObject json, String key) {
        return getIntOrDefault(json, key, 0);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optInt(key, defaultValue);
    }

    public static long getLong(JSONObject json, String key) {
        return getLongOrDefault(json, key, 0L);
    }

    public static long getLongOrDefault(JSONObject json, String key, long defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optLong(key, defaultValue);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return getBooleanOrDefault(json, key, false);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        return getBooleanOrDefault(json, key, defaultValue);
    }

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optBoolean(key, defaultValue);
    }

    /** The element at index when it is a JSON object, else null. */
    public static JSONObject getJSONObject(JSONArray array, int index) {
        if (array == null || index < 0 || index >= array.length()) {
            return null;
        }
        return array.optJSONObject(index);
    }

    /** The entries of a JSON object string; empty for blank or malformed text. */
    public static Map<String, String> parseToMap(String json) {
        Map<String, String> map = new HashMap<>();
        parseToMap(json, map);
        return map;
    }

    /** Puts the entries of a JSON object string into map (blank or malformed text adds nothing). */
    public static Map<String, String> parseToMap(String json, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    map.put(key, String.valueOf(value));
                }
            }
        } catch (JSONException ignored) {
            // not a JSON object: nothing to add
        }
        return map;
    }

    public static Map<String, String> parseJsonToMap(String json, Map<String, String> map) {
        return parseToMap(json, map);
    }

    public static Map<String, String> jsonToMap(String json, Map<String, String> map) {
        return parseToMap(json, map);
    }

    public static Map<String, String> toMap(String json, Map<String, String> map) {
        return parseToMap(json, map);
    }

    public static Map<String, String> toStringMap(String json, Map<String, String> map) {
        return parseToMap(json, map);
    }
}
