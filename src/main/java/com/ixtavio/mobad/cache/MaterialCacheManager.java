package com.ixtavio.mobad.cache;

import com.ixtavio.mobad.loader.MaterialLoader;

/**
 * The ad materials cache the templates load from. This build has no ad server, so the cache never
 * holds a material: a load finds none and hands nothing on (no ad).
 */
public final class MaterialCacheManager {

    private static final MaterialCacheManager INSTANCE = new MaterialCacheManager();

    private MaterialCacheManager() {
    }

    public static MaterialCacheManager getInstance() {
        return INSTANCE;
    }

    public void load(String slotID, String requestId, int index, int total, MaterialLoader.Callback listener) {
    }

    public void load(String slotID, String requestId, MaterialLoader.Callback listener) {
    }

    /** Whether the file at this address is cached: never, as the cache holds nothing. */
    public boolean isCached(String url) {
        return false;
    }
}
