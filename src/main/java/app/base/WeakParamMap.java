/*
 * Wraps a caller-owned map through a weak reference and offers put, lookup, typed conversion and
 * JSON export over it. Every operation first dereferences mapRef. Once the map is collected or
 * mapRef is null, writes are dropped and containsKey is false, while reads give null, a default or
 * NotContainsKeyException depending on the method. The typed getters sit on getOrThrow and accept
 * either a boxed value or its string form. Bulk copy and export skip the "scheme", "host" and
 * "path" keys.
 */
package app.base;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeakParamMap {
    /**
     * This field is public and non-final, so callers may replace it or set it to null; every
     * method checks it before use. Because the map is held only weakly, the caller must keep its
     * own strong reference for writes to persist.
     */
    public WeakReference<Map<String, Object>> mapRef;

    public WeakParamMap(Map<String, Object> map) {
        this.mapRef = new WeakReference<>(map);
    }

    //-----------------------------------------------------------//
    // 基本操作
    //-----------------------------------------------------------//
    public final boolean containsKey(String key) {

        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                return map.containsKey(key);
            }
        }

        return false;
    }

    /**
     * Returns this even when the write is dropped, so a chain of puts gives no sign that the map
     * is gone.
     */
    public final WeakParamMap put(String key, Object value) {
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                map.put(key, value);
            }
        }

        return this;
    }

    /**
     * Copies every entry through put except scheme, host and path. The source must be non-null,
     * since its entry set is iterated directly.
     */
    public final WeakParamMap putAllParams(Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            if (entry.getKey().equals("scheme")
                    || entry.getKey().equals("host")
                    || entry.getKey().equals("path")) {
                continue;
            }

            put(entry.getKey(), entry.getValue());
        }

        return this;
    }

    /**
     * Returns a fresh HashMap snapshot without scheme, host and path, empty when the map is gone.
     * Changes to it do not reach the wrapped map.
     */
    public final Map<String, Object> toMap() {
        Map<String, Object> remap = new HashMap<>();
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    if (entry.getKey().equals("scheme")
                            || entry.getKey().equals("host")
                            || entry.getKey().equals("path")) {
                        continue;
                    }

                    remap.put(entry.getKey(), entry.getValue());
                }
            }
        }

        return remap;
    }

    //-----------------------------------------------------------//
    // Value获取
    //-----------------------------------------------------------//


    public final Object getValue(String key, Object defaultValue) {
        // A live map with a missing or null-valued key yields defaultValue, but a cleared
        // reference yields null. So getValue("k", "x") returns null once the map is collected.
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                Object value = map.get(key);
                if (value == null) {
                    return defaultValue;
                }
                return value;
            }
        }

        return null;
    }

    @Deprecated
    public final Object getOrThrow(String key) throws NotContainsKeyException {
        // A key mapped to null counts as absent and throws. A cleared or null reference returns
        // null instead, which the typed getters then treat as a default or a failure.
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                Object o = map.get(key);
                if (o == null) {
                    throw new NotContainsKeyException(key);
                }

                return o;
            }
        }

        return null;
    }

    public final String getStringOr(String key, String defaultValue) {
        try {
            // Uses getValue rather than getOrThrow, so a missing key arrives here as null.
            // Non-string values go through String.valueOf, so 42 becomes "42".
            Object value = this.getValue(key, null);
            if (value == null) {
                return defaultValue;
            }

            if (value instanceof String) {
                return (String) value;
            } else {
                return String.valueOf(value);
            }

        } catch (Throwable ignore) {

        }

        return defaultValue;
    }

    public final float getFloatOr(String key, float defaultValue) {
        try {
            // A missing key and a parse failure both land in the catch below and give
            // defaultValue. Only a number or a parseable string succeeds; for example "1.5" gives
            // 1.5f.
            Object value = this.getOrThrow(key);
            if (value == null) {
                return defaultValue;
            }

            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else {
                return Float.parseFloat(value.toString());
            }
        } catch (Throwable ignore) {

        }

        return defaultValue;
    }

    public final boolean getBooleanOr(String key, boolean defaultValue) {
        try {
            // Boolean.parseBoolean never throws: only "true", in any letter case, gives true. So a
            // stored "yes" returns false, not defaultValue.
            Object value = this.getOrThrow(key);
            if (value == null) {
                return defaultValue;
            }

            if (value instanceof Boolean) {
                return (Boolean) value;
            } else {
                return Boolean.parseBoolean(value.toString());
            }
        } catch (Throwable ignore) {

        }

        return defaultValue;
    }

    public final int getIntOr(String key, int defaultValue) {
        try {
            // Numbers are narrowed by intValue, so 3.9 gives 3. Strings must parse exactly, so
            // "12" gives 12 while "12.0" or "abc" falls back to defaultValue.
            Object value = this.getOrThrow(key);
            if (value == null) {
                return defaultValue;
            }

            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else {
                return Integer.parseInt(value.toString());
            }
        } catch (Throwable ignore) {

        }

        return defaultValue;
    }

    public final long getLongOr(String key, long defaultValue) {
        try {
            // Same rules as getIntOr but widened to long, so "3000000000" parses here although
            // getIntOr would return its default for it.
            Object value = this.getOrThrow(key);
            if (value == null) {
                return defaultValue;
            }

            if (value instanceof Number) {
                return ((Number) value).longValue();
            } else {
                return Long.parseLong(value.toString());
            }
        } catch (Throwable ignore) {

        }

        return defaultValue;
    }

    @Deprecated
    public final boolean getBoolean(String key) throws NotContainsKeyException {
        try {
            // If the map is gone, getOrThrow returns null and toString throws. That case and a
            // missing key both end in the NotContainsKeyException below, while any present value
            // yields true or false.
            Object value = this.getOrThrow(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else {
                return Boolean.parseBoolean(value.toString());
            }
        } catch (Throwable ignore) {

        }

        throw new NotContainsKeyException(key);
    }

    @Deprecated
    public final short getShort(String key) throws NotContainsKeyException {
        try {
            // Number values wrap on narrowing, so 70000 becomes 4464. The string "70000" fails
            // parseShort and ends in NotContainsKeyException.
            Object value = this.getOrThrow(key);
            if (value instanceof Number) {
                return ((Number) value).shortValue();
            } else {
                return Short.parseShort(value.toString());
            }
        } catch (Throwable ignore) {

        }

        throw new NotContainsKeyException(key);
    }

    @Deprecated
    public final int getInt(String key) throws NotContainsKeyException {
        try {
            // A missing key, a cleared map and an unparseable string all surface as the same
            // NotContainsKeyException, so callers cannot tell them apart.
            Object value = this.getOrThrow(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else {
                return Integer.parseInt(value.toString());
            }
        } catch (Throwable ignore) {

        }

        throw new NotContainsKeyException(key);
    }

    @Deprecated
    public final float getFloat(String key) throws NotContainsKeyException {
        try {
            Object value = this.getOrThrow(key);
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else {
                return Float.parseFloat(value.toString());
            }
        } catch (Throwable ignore) {

        }

        throw new NotContainsKeyException(key);
    }

    @Deprecated
    public final long getLong(String key) throws NotContainsKeyException {
        try {
            Object value = this.getOrThrow(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            } else {
                return Long.parseLong(value.toString());
            }
        } catch (Throwable ignore) {

        }

        throw new NotContainsKeyException(key);
    }

    //-----------------------------------------------------------//
    // 其它方法
    //-----------------------------------------------------------//

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }

        // Each key in the JSON is written through put, so it adds to or overwrites an entry in the
        // weakly held map, and is dropped if that map is gone.
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // opt returns null only for a missing key. JSONObject.NULL is non-null and is stored
            // as its text "null".
            Object obj = json.opt(key);
            if (obj == null) {
                continue;
            }

            if (obj.getClass().isPrimitive()) {
                put(key, obj);
            } else {
                put(key, obj.toString());
            }
        }
    }

    public JSONObject toJson() {
        // Starts from toMap, so scheme, host and path never reach the JSON, and a cleared map
        // yields an empty object.
        Map<String, Object> map = toMap();

        JSONObject ret = new JSONObject();
        try {
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = map.get(key);
                if (value == null) {
                    continue;
                }

                if (value.getClass().isPrimitive()) {
                    ret.putOpt(key, value);
                } else {
                    ret.putOpt(key, value.toString());
                }
            }
        } catch (JSONException jsonException) {
            // On JSONException the trace is printed and the object built so far is still returned.
            jsonException.printStackTrace();
        }
        return ret;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Unlike toMap, this walks the live map and includes scheme, host and path. For example
        // {a=1, b=null} prints as "[a:1][b:null]", in the map's iteration order.
        if (mapRef != null) {
            Map<String, Object> map = mapRef.get();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    stringBuilder.append("[").append(entry.getKey()).append(":").append(String.valueOf(entry.getValue())).append("]");
                }
            }
        }

        return stringBuilder.toString();
    }

    public static WeakParamMap of(Map<String, Object> map) {
        return new WeakParamMap(map);
    }
}
