package com.oplus.utils.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Binds the static {@link RefMethod} and {@link RefConstructor} fields of a mirror class to the
 * members of a target class, by field name (or {@link MethodName}). A target class or member
 * that does not exist on this device leaves its field null, which callers take as "feature
 * absent".
 */
public final class RefClass {

    private RefClass() {
    }

    /** Looks the target class up by name; null (and nothing bound) when the device lacks it. */
    public static Class<?> load(Class<?> mirror, String className) {
        Class<?> target;
        try {
            target = Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
        return load(mirror, target);
    }

    public static Class<?> load(Class<?> mirror, Class<?> target) {
        if (mirror == null || target == null) {
            return target;
        }
        for (Field field : mirror.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Class<?> type = field.getType();
            if (type != RefMethod.class && type != RefConstructor.class) {
                continue;
            }
            try {
                Constructor<?> maker = type.getDeclaredConstructor(Class.class, Field.class);
                maker.setAccessible(true);
                Object ref = maker.newInstance(target, field);
                field.setAccessible(true);
                field.set(null, ref);
            } catch (Throwable ignored) {
                // the member is absent on this device: the field stays null
            }
        }
        return target;
    }
}
