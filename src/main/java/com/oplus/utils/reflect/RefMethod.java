package com.oplus.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A method of a class bound by {@link RefClass#load}; call it on a receiver (null for static). */
public class RefMethod<T> {

    private final Method method;

    RefMethod(Class<?> cls, Field field) throws NoSuchMethodException {
        MethodName annotation = field.getAnnotation(MethodName.class);
        String name = annotation != null && annotation.name().length() > 0 ? annotation.name() : field.getName();
        Method found = null;
        if (annotation != null && annotation.params().length > 0) {
            found = cls.getDeclaredMethod(name, annotation.params());
        } else {
            for (Method m : cls.getDeclaredMethods()) {
                if (m.getName().equals(name)) {
                    found = m;
                    break;
                }
            }
            if (found == null) {
                for (Method m : cls.getMethods()) {
                    if (m.getName().equals(name)) {
                        found = m;
                        break;
                    }
                }
            }
        }
        if (found == null) {
            throw new NoSuchMethodException(name);
        }
        found.setAccessible(true);
        method = found;
    }

    /** The result, or null when the call fails. */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            return (T) method.invoke(receiver, args);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The result; what the method throws is thrown on. */
    @SuppressWarnings("unchecked")
    public T callWithException(Object receiver, Object... args) throws Throwable {
        try {
            return (T) method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    public Class<?>[] paramList() {
        return method.getParameterTypes();
    }
}
