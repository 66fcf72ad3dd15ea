/*
 * Reflection helpers that find constructors, fields and methods by walking a class and its
 * superclasses and making each member they find accessible, then read or write fields through
 * them. Lookups return null when nothing matches. readField and writeField log
 * IllegalAccessException instead of throwing it. The Object overloads start from
 * target.getClass(), so they search the runtime type.
 */
package tbl;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtil2 {

    public static Object getFieldValue(Class<?> cls, Object target, String name) {
        // findField can return null, and readField then throws NullPointerException instead of
        // returning null.
        return readField(findField(cls, name), target);
    }

    public static Object readField(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            LogUtil2.error("TBLSdk.ReflectUtils", "readField failed", e);
            return null;
        }
    }

    /**
     * Searches cls and then each superclass for a constructor with exactly these parameter types.
     * It returns the first match, made accessible, or null if none is found.
     */
    public static Constructor<?> findConstructor(Class<?> cls, Class<?>... parameterTypes) {
        while (cls != null) {
            try {
                Constructor<?> declaredConstructor = cls.getDeclaredConstructor(parameterTypes);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                return declaredConstructor;
            } catch (NoSuchMethodException e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    public static Field findField(Class<?> cls, String name) {
        Class<?> current = cls;
        while (current != null) {
            try {
                Field declaredField = current.getDeclaredField(name);
                setAccessible(declaredField, true);
                return declaredField;
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        Field field = null;
        // Interfaces are checked only for the starting class cls, not for the superclasses walked
        // above, and only for public fields through getField.
        for (Class<?> iface : cls.getInterfaces()) {
            try {
                Field interfaceField = iface.getField(name);
                // If a second interface has a field with the same name, this throws
                // IllegalArgumentException rather than picking one.
                if (field != null) {
                    throw new IllegalArgumentException(String.format("Reference to field %s is ambiguous relative to %s; a matching field exists on two or more implemented interfaces.", new Object[]{name, cls}));
                }
                field = interfaceField;
            } catch (NoSuchFieldException e) {
            }
        }
        return field;
    }

    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        Class<?> current = cls;
        while (current != null) {
            try {
                Method declaredMethod = current.getDeclaredMethod(name, parameterTypes);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        }
        Method method = null;
        // Unlike findField, a match on several interfaces raises no error, and the last interface
        // that has the method wins.
        for (Class<?> iface : cls.getInterfaces()) {
            try {
                method = iface.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
            }
        }
        return method;
    }

    public static void setFieldValue(Class<?> cls, Object target, String name, Object value) {
        writeField(findField(cls, name), target, value);
    }

    public static void setAccessible(AccessibleObject accessibleObject, boolean accessible) {
        // setAccessible is called only when the flag differs, so a member already in the wanted
        // state is left as it is.
        if (accessibleObject.isAccessible() != accessible) {
            accessibleObject.setAccessible(accessible);
        }
    }

    /**
     * Clears the FINAL bit through Field's own modifiers field and restores that field's
     * accessibility afterwards. -17 is the complement of Modifier.FINAL, which is 16. A null field
     * throws, while a missing modifiers field or denied access is ignored, in which case the call
     * changes nothing.
     */
    public static void removeFinalModifier(Field field) {
        if (field == null) {
            throw new IllegalArgumentException("The field must not be null");
        }
        try {
            if (Modifier.isFinal(field.getModifiers())) {
                Field declaredField = Field.class.getDeclaredField("modifiers");
                boolean madeAccessible = !declaredField.isAccessible();
                if (madeAccessible) {
                    declaredField.setAccessible(true);
                }
                try {
                    declaredField.setInt(field, field.getModifiers() & -17);
                } finally {
                    if (madeAccessible) {
                        declaredField.setAccessible(false);
                    }
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public static void writeField(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            LogUtil2.error("TBLSdk.ReflectUtils", "writeField failed", e);
        }
    }

    public static Object getFieldValue(Object target, String name) {
        // Uses target's runtime class, so a null target throws NullPointerException.
        return getFieldValue(target.getClass(), target, name);
    }

    public static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        return findMethod(target.getClass(), name, parameterTypes);
    }

    public static void setFieldValue(Object target, String name, Object value) {
        setFieldValue(target.getClass(), target, name, value);
    }
}
