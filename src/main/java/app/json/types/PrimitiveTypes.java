/*
 * Two-way lookup between the nine primitive classes, void included, and their wrapper classes,
 * plus text-to-value conversion for those types. A static block fills two inverse maps once,
 * through a helper that writes each pair into both, and then freezes them. The isPrimitive,
 * isWrapper, wrap and unwrap methods read those maps, and parseValue uses the two checks to decide
 * whether to convert at all. The maps are fixed after class load, so no call order matters.
 */
package app.json.types;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 基本类型与包装类型的对应关系
 *
 */
public final class PrimitiveTypes {

    /**
     * Keyed by primitive class, such as int.class mapping to Integer.class; the exact inverse of
     * WRAPPER_TO_PRIMITIVE.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        // Nine entries fit without resizing: capacity 16 with the default load factor of 0.75
        // gives a threshold of 12.
        Map<Class<?>, Class<?>> primitiveToWrapper = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitive = new HashMap<>(16);
        putPair(primitiveToWrapper, wrapperToPrimitive, boolean.class, Boolean.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, byte.class, Byte.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, char.class, Character.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, double.class, Double.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, float.class, Float.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, int.class, Integer.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, long.class, Long.class);
        putPair(primitiveToWrapper, wrapperToPrimitive, short.class, Short.class);
        // Because void is listed, isPrimitive(void.class) is true and wrap(void.class) returns
        // Void.class, although parseValue has no branch for it.
        putPair(primitiveToWrapper, wrapperToPrimitive, void.class, Void.class);
        // The maps are wrapped only after all nine pairs are written, so every later write through
        // the public fields' views fails.
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Writing both directions in one place keeps the two maps exact inverses of each other.
     */
    private static void putPair(Map<Class<?>, Class<?>> primitiveToWrapper,
                                Map<Class<?>, Class<?>> wrapperToPrimitive,
                                Class<?> primitive, Class<?> wrapper) {
        primitiveToWrapper.put(primitive, wrapper);
        wrapperToPrimitive.put(wrapper, primitive);
    }

    private PrimitiveTypes() {
        // Throwing rather than leaving the constructor empty also blocks instantiation through
        // reflection.
        throw new UnsupportedOperationException();
    }


    /**
     * Converts text to the boxed value of valueType. Primitive and wrapper class types are
     * converted; any other Type returns the string unchanged.
     */
    public static Object parseValue(String string, Type valueType) {

        // isPrimitive compares the Type as given, while isWrapper passes it through
        // ValueChecks.normalize first.
        if (!isPrimitive(valueType) && !isWrapper(valueType)) {
            return string;
        }
        if (valueType == int.class || valueType == Integer.class) {
            // The valueOf calls throw NumberFormatException on malformed text, for example "12a"
            // for int; Boolean.valueOf never throws and gives false for anything but "true" in any
            // case.
            return Integer.valueOf(string);
        } else if (valueType == float.class || valueType == Float.class) {
            return Float.valueOf(string);
        } else if (valueType == boolean.class || valueType == Boolean.class) {
            return Boolean.valueOf(string);
        } else if (valueType == long.class || valueType == Long.class) {
            return Long.valueOf(string);
        } else if (valueType == double.class || valueType == Double.class) {
            return Double.valueOf(string);
        } else if (valueType == short.class || valueType == Short.class) {
            return Short.valueOf(string);
        } else if (valueType == byte.class || valueType == Byte.class) {
            return Byte.valueOf(string);
        } else if (valueType == char.class || valueType == Character.class) {
            // Only the first character is kept, so "abc" gives 'a'; empty text returns an empty
            // String instead of a Character.
            if (string.length() != 0) {
                return string.charAt(0);
            }
            return "";
        } else {
            // void and Void pass the check above but match no branch, so their text comes back
            // unchanged.
            return string;
        }
    }

    /**
     * True when the two classes are identical, or when aClass1 is a primitive and aClass is its
     * wrapper; void is not paired here.
     */
    private boolean isPrimitiveMatch(Class<?> aClass, Class<?> aClass1) {
        if (aClass1 == aClass) {
            return true;
        }
        // Rejecting non-primitives first means a wrapper in aClass1 matches only itself.
        if (!aClass1.isPrimitive()) {
            return false;
        }
        if (aClass1 == float.class && aClass == Float.class

                || aClass1 == int.class && aClass == Integer.class

                || aClass1 == boolean.class && aClass == Boolean.class

                || aClass1 == long.class && aClass == Long.class

                || aClass1 == double.class && aClass == Double.class

                || aClass1 == short.class && aClass == Short.class

                || aClass1 == byte.class && aClass == Byte.class

                || aClass1 == char.class && aClass == Character.class
        ) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if {@code type} is one of the nine primitive types, such as {@code int}.
     *
     * @see java.lang.Class#isPrimitive
     */
    public static boolean isPrimitive(Type type) {
        // A plain key lookup, so any Type that is not one of the nine primitive Class objects,
        // such as a parameterized type, gives false.
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }

    /**
     * Returns true if {@code type} is one of the wrapper types, such as {@link Integer}.
     *
     * Java Type 标识 Class，包含标准类型，泛型类型，变长数组，类型变量，泛型类型的上下界
     *
     * @see PrimitiveTypes#wrap(Class)
     */
    public static boolean isWrapper(Type type) {
        return WRAPPER_TO_PRIMITIVE.containsKey(ValueChecks.normalize(type));
    }

    /**
     * Returns the primitive type corresponding to {@code type}.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> unwrap(Class<T> type) {
        // A type with no mapping comes back as given, so unwrap(String.class) returns String.class
        // and unwrap(int.class) returns int.class.
        Class<T> unwrapped = (Class<T>) WRAPPER_TO_PRIMITIVE.get(ValueChecks.normalize(type));
        return (unwrapped != null) ? unwrapped : type;
    }

    /**
     * Returns the wrapper type corresponding to {@code type}.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrap(Class<T> type) {
        // Likewise, wrap(int.class) returns Integer.class and an unmapped class returns itself.
        Class<T> wrapped = (Class<T>) PRIMITIVE_TO_WRAPPER.get(ValueChecks.normalize(type));
        return (wrapped != null) ? wrapped : type;
    }
}
