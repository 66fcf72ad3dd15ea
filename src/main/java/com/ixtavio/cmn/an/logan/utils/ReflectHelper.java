package com.ixtavio.cmn.an.logan.utils;

import java.lang.reflect.Method;

/**
 * Looks up methods of one class by name and parameter types, its own (any visibility) first,
 * then public ones it inherits.
 */
public class ReflectHelper {
    private final Class<?> mClazz;

    public ReflectHelper(Class<?> clazz) {
        mClazz = clazz;
    }

    /**
     * The method, made accessible, or null when the class has none with that signature.
     */
    public Method findMethod(String name, Class<?>... parameterTypes) {
        if (mClazz == null || name == null) {
            return null;
        }
        Method method = null;
        try {
            method = mClazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                method = mClazz.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException ignore) {
                return null;
            }
        }
        method.setAccessible(true);
        return method;
    }
}
