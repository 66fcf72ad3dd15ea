/*
 * Calls the platform's hidden SystemProperties class through reflection, so code can read and
 * write system properties without compile-time access to it. The class is resolved once at load
 * time; if it cannot be found, each getter returns null or the caller's default and set does
 * nothing.
 */
package com.heytap.browser.tools.util;

import java.lang.reflect.Method;

public class SystemPropertiesReflect {

    /**
     * Null when the class is absent, which every method checks first.
     */
    private static final Class<?> sClassSystemProperties;
    static {
        sClassSystemProperties = findClass("android.os.SystemProperties");
    }

    private static Class<?> findClass(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }

    public static String get(String key) {
        if (sClassSystemProperties == null) {
            return null;
        }
        String ret = null;
        try {
            // The Method is looked up on every call; any reflective or invoked failure yields
            // null.
            Method method = sClassSystemProperties.getMethod("get", String.class);
            ret = (String) method.invoke(null, key);
        } catch (Throwable e) {
            ret = null;
        }
        return ret;
    }

    public static boolean getBoolean(String key, boolean def) {
        if (sClassSystemProperties == null) {
            // Returns def here and on failure, so callers can rely on their default
            // being used.
            return def;
        }
        boolean ret = false;
        try {
            Method method = sClassSystemProperties.getMethod(
                    "getBoolean", String.class, boolean.class);
            // Unboxes the returned Boolean; a failure lands in the catch and returns def.
            ret = (Boolean) method.invoke(null, key, def);
        } catch (Throwable e) {
            ret = def;
        }
        return ret;
    }

    public static void set(String key, String val) {
        if (sClassSystemProperties == null) {
            return;
        }
        try {
            Method method = sClassSystemProperties.getMethod("set", String.class, String.class);
            // Any failure is swallowed, so callers get no indication whether the property was set.
            method.invoke(null, key, val);
        } catch (Throwable e) {
        }
    }

    public static String get(String key, String def) {
        if (sClassSystemProperties == null) {
            return def;
        }
        String ret = "";
        try {
            Method method = sClassSystemProperties.getMethod("get", String.class, String.class);
            // Passes def through to the platform getter, which supplies it when the key is unset;
            // def is also returned on failure.
            ret = (String) method.invoke(null, key, def);
        } catch (Throwable e) {
            ret = def;
        }
        return ret;
    }
}
