/*
 * Holds one loaded kit's class loader, contexts, name and version code, and creates objects from
 * the kit's classes by reflection. getKitClassInstance resolves the class through getKitClass,
 * then calls the public constructor that matches the given types. When a step fails, both methods
 * log the error and return null instead of throwing.
 */
package com.heytap.msp.kit.load.sdk;

import android.content.Context;

import com.heytap.mspsdk.log.MspLog;

public class Kit {

    private Context hostContext;
    private ClassLoader kitClassLoader;
    private KitContext kitContext;
    private final String kitName;
    private final int kitVersionCode;

    public Kit(Context hostContext, ClassLoader kitClassLoader, KitContext kitContext, String kitName,
               int kitVersionCode) {
        this.hostContext = hostContext;
        this.kitClassLoader = kitClassLoader;
        this.kitContext = kitContext;
        this.kitName = kitName;
        this.kitVersionCode = kitVersionCode;
    }

    /**
     * Returns null when the class cannot be loaded; the error is logged, not rethrown.
     */
    public Class<?> getKitClass(String className) {
        Class clazz = null;
        try {
            clazz = kitClassLoader.loadClass(className);
        } catch (Exception e) {
            MspLog.e("Kit", "getKitClass", e);
        }
        return clazz;
    }

    public <T> T getKitClassInstance(String className) {
        return getKitClassInstance(className, null, null);
    }

    /**
     * Null parameterTypes and initargs select the public no-argument constructor. The cast is
     * unchecked, so a type mismatch only shows up where the caller assigns the result.
     */
    public <T> T getKitClassInstance(String className, Class<?>[] parameterTypes, Object[] initargs) {
        T object = null;
        Class<?> kitClass = getKitClass(className);
        if (kitClass != null) {
            try {
                object = (T) kitClass.getConstructor(parameterTypes).newInstance(initargs);
            } catch (Exception e) {
                MspLog.e("Kit", "getKitClassInstance", e);
            }
        }
        return object;
    }

    public KitContext getKitContext() {
        return kitContext;
    }

    public String getKitName() {
        return kitName;
    }

    public int getKitVersionCode() {
        return kitVersionCode;
    }

    @Override
    public String toString() {
        return "Kit{" +
                "kitName='" + kitName + '\'' +
                ", kitVersionCode=" + kitVersionCode +
                '}';
    }
}
