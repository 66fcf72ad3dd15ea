// Stand-in for the account SDK's system property reader, which this build does not carry.
package com.platform.usercenter.common.util;

import java.lang.reflect.Method;

/** Reads an Android system property, or the default when it cannot be read. */
public final class AcSystemPropertyUtils {
    private AcSystemPropertyUtils() {
    }

    public static String get(String key, String def) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, def);
        } catch (Throwable t) {
            return def;
        }
    }
}
