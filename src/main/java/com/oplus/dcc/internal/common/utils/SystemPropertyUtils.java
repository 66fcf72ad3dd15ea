/*
 * Reads Android system properties through reflection on SystemProperties. The string getters
 * return null on any reflection or invocation failure, while getBoolean falls back to its default.
 */
package com.oplus.dcc.internal.common.utils;

import android.os.SystemProperties;

import java.lang.reflect.Method;

public class SystemPropertyUtils {

    public static String get(final String key) {
        try {
            final Class<?> cls = SystemProperties.class;
            // Looked up on every call; nothing is cached between reads.
            final Method m = cls.getMethod("get", String.class);
            return (String) m.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null, not defaultValue, when the call fails, so callers must handle null themselves.
     */
    public static String get(final String key, final String defaultValue) {
        try {
            final Class<?> cls = SystemProperties.class;
            final Method m = cls.getMethod("get", String.class, String.class);
            return (String) m.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On failure this returns defaultValue.
     */
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        try {
            final Class<?> cls = SystemProperties.class;
            final Method m = cls.getMethod("getBoolean", String.class, boolean.class);
            return (boolean) m.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
