/*
 * Static map helpers: mergeInto copies entries between maps under a fill-missing or overwrite
 * rule, and getTyped reads a value only if it matches a requested type, accepting boxed values for
 * primitive types.
 */
package app.log2;

import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

public class MapUtils {
    // Returns the wrapper class for a primitive type.
    private static Class<?> boxedType(Class<?> cls) {
        if (cls.equals(Byte.TYPE)) {
            return Byte.class;
        }
        if (cls.equals(Short.TYPE)) {
            return Short.class;
        }
        if (cls.equals(Integer.TYPE)) {
            return Integer.class;
        }
        if (cls.equals(Long.TYPE)) {
            return Long.class;
        }
        if (cls.equals(Float.TYPE)) {
            return Float.class;
        }
        if (cls.equals(Double.TYPE)) {
            return Double.class;
        }
        if (cls.equals(Boolean.TYPE)) {
            return Boolean.class;
        }
        return cls.equals(Character.TYPE) ? Character.class : cls.getClass();
    }

    /**
     * Does nothing for a null source and throws NullPointerException for a null target. For
     * example, table {a=1, b=null} merged with by {a=2, b=3, c=4} and force false gives {a=1, b=3,
     * c=4}, because a null value counts as missing.
     */
    public static <K, V> void mergeInto(Map<K, V> table, Map<K, V> by, boolean force) {
        if (by == null) {
            return;
        }
        Objects.requireNonNull(table, "target map must not be null");
        for (Map.Entry<K, V> entry : by.entrySet()) {
            if (table.get(entry.getKey()) == null || force) {
                table.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A null or empty map, an empty key, a missing or null value, or a value of the wrong type all
     * yield the default. For example, with type int.class and a stored Integer 5, the direct check
     * fails but boxedType gives Integer.class, so 5 is returned.
     */
    public static <T> T getTyped(Map<String, Object> map, String key, Class<T> type, T defaultKey) {
        if (!(map == null || map.isEmpty() || TextUtils.isEmpty(key))) {
            Object value = map.get(key);
            if (!(value == null || (!type.isAssignableFrom(value.getClass()) && !boxedType(type).isAssignableFrom(value.getClass())))) {
                return (T) value;
            }
        }
        return defaultKey;
    }

    /** Same as getTyped. */
    public static <T> T safeGet(Map<String, Object> map, String key, Class<T> type, T defaultValue) {
        return getTyped(map, key, type, defaultValue);
    }

    private MapUtils() {
    }
}
