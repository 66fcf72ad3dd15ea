package track;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Null-safe reads of org.json values, and flattening of a JSON object text into a map. A missing
 * key, a null object or a value of the wrong kind gives the default (0, false, "" or the given
 * one); text that is not a JSON object adds nothing to a map.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, "");
    }

    public static String getStringOrDefault(JSONObject json, String key, String defValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defValue;
        }
        return json.optString(key, defValue);
    }

    public static int getInt(JSONObject json, String key) {
        return getIntOrDefault(json, key, 0);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defValue;
        }
        return json.optInt(key, defValue);
    }

    public static long getLong(JSONObject json, String key) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return 0L;
        }
        return json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return getBooleanOrDefault(json, key, false);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defValue) {
        return getBooleanOrDefault(json, key, defValue);
    }

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defValue;
        }
        return json.optBoolean(key, defValue);
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        if (array == null || index < 0 || index >= array.length()) {
            return null;
        }
        return array.optJSONObject(index);
    }

    /**
     * The top-level entries of a JSON object text, values as org.json gives them (nested objects and
     * arrays as JSONObject / JSONArray); empty when the text is not a JSON object.
     */
    public static Map<String, Object> toMap(String json) {
        Map<String, Object> result = new HashMap<>();
        JSONObject object = parse(json);
        if (object == null) {
            return result;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            result.put(key, value == JSONObject.NULL ? null : value);
        }
        return result;
    }

    /**
     * Adds the top-level entries of a JSON object text to {@code target} as strings (a JSON null
     * as "null"), and returns {@code target}, or a new map when it is null.
     */
    public static Map<String, String> toMap(String json, Map<String, String> target) {
        Map<String, String> result = target != null ? target : new HashMap<>();
        JSONObject object = parse(json);
        if (object == null) {
            return result;
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, String.valueOf(object.opt(key)));
        }
        return result;
    }

    public static Map<String, String> jsonToMap(String json, Map<String, String> target) {
        return toMap(json, target);
    }

    public static Map<String, String> parseJsonToMap(String json, Map<String, String> target) {
        return toMap(json, target);
    }

    public static Map<String, String> parseToMap(String json, Map<String, String> target) {
        return toMap(json, target);
    }

    public static Map<String, String> parseToMap(String json) {
        return toMap(json, new HashMap<>());
    }

    public static Map<String, String> toStringMap(String json, Map<String, String> target) {
        return toMap(json, target);
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
