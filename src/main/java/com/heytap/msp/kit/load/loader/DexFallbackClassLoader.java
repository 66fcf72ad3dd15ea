/*
 * Loads classes from a dex file first, and falls back to a separate class loader for any class
 * that neither the normal parent chain nor the dex can supply.
 */
package com.heytap.msp.kit.load.loader;

import dalvik.system.DexClassLoader;

public class DexFallbackClassLoader extends DexClassLoader {

    public ClassLoader fallbackLoader;

    /**
     * 构造一个 DexFallbackClassLoader，该类加载器能够在找不到类的时候，从 fallbackLoader 加载。
     */
    public DexFallbackClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath,
                                  ClassLoader fallbackLoader) {
        // The parent is the fallback's own parent, so lookup goes parent, then this dex, then
        // fallbackLoader; a null fallbackLoader fails here.
        super(dexPath, optimizedDirectory, librarySearchPath, fallbackLoader.getParent());
        this.fallbackLoader = fallbackLoader;
    }

    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        try {
            Class clazz = super.loadClass(name, resolve);
            if (clazz != null) {
                return clazz;
            }
        } catch (Exception e) {
            // If the fallback also fails, the exception from super.loadClass is rethrown instead.
            try {
                return fallbackLoader.loadClass(name);
            } catch (Exception e1) {
                // throw exception of super.loadClass
                throw e;
            }
        }
        // should not be here
        return null;
    }
}
