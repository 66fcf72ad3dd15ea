package track;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Null-safe reads of JSON values and conversion of a JSON object string (a track parameter) into
 * a string map. A missing key, a null object or a malformed string gives the default, never an
 * exception.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        return getStringOrDefault(json, key, defaultValue);
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        return json.optString(key, defaultValue);
    }

    public static int getInt(JSONObject json, String key) {
        return getIntOrDefault(json, key, 0);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        return json.optInt(key, defaultValue);
    }

    public static long getLong(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0L;
        }
        return json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return getBoolean(json, key, false);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        return json.optBoolean(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(JSONObject json, String key, boolean defaultValue) {
        return getBoolean(json, key, defaultValue);
    }

    /** The element at index when it is a JSON object, else null. */
    public static JSONObject getJSONObject(JSONArray array, int index) {
        if (array == null) {
            return null;
        }
        return array.optJSONObject(index);
    }

    /** The entries of a JSON object string as a new string map (empty when it does not parse). */
    public static Map<String, String> parseToMap(String json) {
        return fill(json, new HashMap<>());
    }

    /** Puts the entries of a JSON object string into target. */
    public static Map<String, String> parseToMap(String json, Map<String, String> target) {
        return fill(json, target);
    }

    public static Map<String, String> parseJsonToMap(String json, Map<String, String> target) {
        return fill(json, target);
    }

    public static Map<String, String> jsonToMap(String json, Map<String, String> target) {
        return fill(json, target);
    }

    public static Map<String, String> toMap(String json, Map<String, String> target) {
        return fill(json, target);
    }

    public static Map<String, String> toStringMap(String json, Map<String, String> target) {
        return fill(json, target);
    }

    private static Map<String, String> fill(String json, Map<String, String> target) {
        Map<String, String> map = target != null ? target : new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (object.isNull(key)) {
                    continue;
                }
                map.put(key, String.valueOf(object.opt(key)));
            }
        } catch (Exception ignored) {
            // not a JSON object: the map stays as it was
        }
        return map;
    }
}
