package com.oplus.utils.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** A constructor of a class bound by {@link RefClass#load}, picked by {@link MethodName#params()}. */
public class RefConstructor<T> {

    private final Constructor<?> constructor;

    RefConstructor(Class<?> cls, Field field) throws NoSuchMethodException {
        MethodName annotation = field.getAnnotation(MethodName.class);
        Constructor<?> found;
        if (annotation != null) {
            found = cls.getDeclaredConstructor(annotation.params());
        } else {
            Constructor<?>[] all = cls.getDeclaredConstructors();
            if (all.length == 0) {
                throw new NoSuchMethodException(cls.getName() + ".<init>");
            }
            found = all[0];
        }
        found.setAccessible(true);
        constructor = found;
    }

    /** The new object, or null when construction fails. */
    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            return (T) constructor.newInstance(args);
        } catch (Throwable e) {
            return null;
        }
    }
}
