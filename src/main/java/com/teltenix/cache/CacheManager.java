/*
 * Process-wide singleton over one DiskCache that stores string values, such as file paths, by key.
 * init must run before put and get have any effect.
 */
package com.teltenix.cache;

import android.content.Context;

public class CacheManager {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    private CacheManager() {

    }

    private DiskCache diskCache;

    public void init(Context context, String name) {
        try{
            // On failure the exception is swallowed and diskCache stays null. Later puts are then
            // ignored and gets return "".
            diskCache = DiskCache.openForContext(context, name);
        }catch (Exception e){
        }
    }

    public void put(String key, String filePath) {
        if (diskCache != null && key != null) {
            diskCache.put3(key, filePath);
        }
    }

    public String get(String key) {
        if (diskCache != null && key != null) {
            return diskCache.get(key);
        }
        // Returns "" when uninitialized or the key is null, while DiskCache.get returns null for a
        // missing or expired entry.
        return "";
    }
}
