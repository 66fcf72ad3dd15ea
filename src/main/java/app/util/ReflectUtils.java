package app.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/** Turns a report entity into the name-to-value map that a report sends. */
public class ReflectUtils {

    /**
     * The entity's instance fields of type String (its own and its superclasses'), by field name;
     * null values are left out. Null for a null entity.
     */
    public static HashMap<String, String> extractStringFields(Object obj) {
        if (obj == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() != String.class || Modifier.isStatic(f.getModifiers()) || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object v = f.get(obj);
                    if (v != null) {
                        map.put(f.getName(), (String) v);
                    }
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // a field that cannot be read is left out
                }
            }
        }
        return map;
    }
}
