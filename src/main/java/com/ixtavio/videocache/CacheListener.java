package com.ixtavio.videocache;

import java.io.File;

/**
 * Told how much of a video the local proxy cache holds.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
