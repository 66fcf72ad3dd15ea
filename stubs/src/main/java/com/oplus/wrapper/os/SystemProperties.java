// Stand-in for com.oplus.wrapper.os.SystemProperties, the device maker's framework wrapper around
// the hidden android.os.SystemProperties (shipped on its phones, served by no registry). It reads
// and writes the platform's system properties through reflection and answers the defaults where
// the platform class is not reachable.
package com.oplus.wrapper.os;

import java.lang.reflect.Method;

public final class SystemProperties {
    private static final String PLATFORM_CLASS = "android.os.SystemProperties";

    private SystemProperties() {
    }

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        try {
            Method m = Class.forName(PLATFORM_CLASS).getMethod("get", String.class, String.class);
            Object value = m.invoke(null, key, def);
            return value == null ? def : (String) value;
        } catch (Throwable e) {
            return def;
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        try {
            Method m = Class.forName(PLATFORM_CLASS).getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) m.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            Method m = Class.forName(PLATFORM_CLASS).getMethod("getInt", String.class, int.class);
            return (Integer) m.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    public static void set(String key, String value) {
        try {
            Method m = Class.forName(PLATFORM_CLASS).getMethod("set", String.class, String.class);
            m.invoke(null, key, value);
        } catch (Throwable e) {
            // not writable here
        }
    }
}
