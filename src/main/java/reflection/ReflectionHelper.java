package reflection;

import java.lang.reflect.Field;

/** Reads fields that a class does not expose, by reflection. */
public class ReflectionHelper {

    /**
     * The value of the field {@code fieldName} declared by {@code cls} (or by one of its
     * superclasses) in {@code target}; {@code target} is null for a static field.
     *
     * @throws NoSuchFieldException   when no class in the chain declares the field
     * @throws IllegalAccessException when the field cannot be made accessible
     */
    public static Object getFieldValue(Class<?> cls, String fieldName, Object target)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> c = cls;
        while (c != null) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(cls.getName() + "." + fieldName);
    }
}
