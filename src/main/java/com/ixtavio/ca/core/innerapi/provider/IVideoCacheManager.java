package com.ixtavio.ca.core.innerapi.provider;

import com.ixtavio.videocache.CacheListener;

/**
 * Video pre-cache of the ad SDK: ad videos are fetched through a local caching proxy so that
 * playback can start from disk.
 */
public interface IVideoCacheManager {
    void unregisterVideoCacheListener(CacheListener listener, String videoUrl);

    void unregisterVideoCacheListener(CacheListener listener);

    /** True when the video is cached or its caching was started. */
    boolean cacheVideo(String videoUrl);

    /** The url to play the video through (the proxy's, or the original one). */
    String getVideoProxyUrl(String videoUrl);

    boolean isVideoCached(String videoUrl);

    void registerVideoCacheListener(CacheListener listener, String videoUrl);

    void shutdown();
}
