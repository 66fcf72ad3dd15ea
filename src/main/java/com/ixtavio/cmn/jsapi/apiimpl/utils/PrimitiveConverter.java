/*
 * Converts a string into a boxed value for a reflected parameter type. A static table keyed by
 * primitive classes decides whether parseValue converts at all. Matching types go through the
 * wrapper's valueOf, and any other type gets the string back unchanged.
 */
package com.ixtavio.cmn.jsapi.apiimpl.utils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * description: 基础数据类型转换类
 */
public final class PrimitiveConverter {

    /**
     * Maps each primitive class, void included, to its wrapper; it is unmodifiable after static
     * init.
     */
    private static final Map<Class<?>, Class<?>> wrapperTypes;

    static {
        Map<Class<?>, Class<?>> wrappers = new HashMap<>(16);
        Map<Class<?>, Class<?>> primitiveTypes = new HashMap<>(16);
        registerPair(wrappers, primitiveTypes, Boolean.TYPE, Boolean.class);
        registerPair(wrappers, primitiveTypes, Byte.TYPE, Byte.class);
        registerPair(wrappers, primitiveTypes, Character.TYPE, Character.class);
        registerPair(wrappers, primitiveTypes, Double.TYPE, Double.class);
        registerPair(wrappers, primitiveTypes, Float.TYPE, Float.class);
        registerPair(wrappers, primitiveTypes, Integer.TYPE, Integer.class);
        registerPair(wrappers, primitiveTypes, Long.TYPE, Long.class);
        registerPair(wrappers, primitiveTypes, Short.TYPE, Short.class);
        registerPair(wrappers, primitiveTypes, Void.TYPE, Void.class);
        wrapperTypes = Collections.unmodifiableMap(wrappers);
        Collections.unmodifiableMap(primitiveTypes);
    }

    /**
     * Fills both directions at once: primitive to wrapper, and wrapper to primitive.
     */
    private static void registerPair(Map<Class<?>, Class<?>> wrapperTypes, Map<Class<?>, Class<?>> primitiveTypes, Class<?> primitive, Class<?> wrapper) {
        wrapperTypes.put(primitive, wrapper);
        primitiveTypes.put(wrapper, primitive);
    }


    /**
     * Is <code>type</code> a primitive type?
     *
     * @param type the type to check
     * @return boolean
     */
    public static boolean isPrimitiveOrWrapper(Type type) {
        // The keys are the primitive classes such as int.class, so this is true for those nine,
        // void included.
        return wrapperTypes.containsKey(type);
    }

    /**
     * Given a String value to represent the value
     * of a {@link Type}, convert the String value to the
     * Type rather than a Bean.
     *
     * @param value JSON value
     * @param type  Object type
     * @return Object
     */
    public static Object parseValue(String value, Type type) {
        if (isPrimitiveOrWrapper(type)) {
            if (type == Float.TYPE || type == Float.class) {
                return Float.valueOf(value);
            }
            if (type == Integer.TYPE || type == Integer.class) {
                // valueOf throws NumberFormatException on text that doesn't parse, e.g. "4x" for
                // int, and this method does not catch it.
                return Integer.valueOf(value);
            }
            if (type == Boolean.TYPE || type == Boolean.class) {
                // Boolean.valueOf gives true only for "true" ignoring case, so "yes" or "1" give
                // false.
                return Boolean.valueOf(value);
            }
            if (type == Long.TYPE || type == Long.class) {
                return Long.valueOf(value);
            }
            if (type == Double.TYPE || type == Double.class) {
                return Double.valueOf(value);
            }
            if (type == Short.TYPE || type == Short.class) {
                return Short.valueOf(value);
            }
            if (type == Byte.TYPE || type == Byte.class) {
                return Byte.valueOf(value);
            }
            if (type == Character.TYPE || type == Character.class) {
                // An empty value comes back as the empty String; otherwise the result is the first
                // char, e.g. "abc" gives 'a'.
                return value.length() == 0 ? "" : value.charAt(0);
            }
        }
        // void passes the table check but matches no branch, so it, like every unlisted type,
        // returns value unchanged.
        return value;
    }
}
