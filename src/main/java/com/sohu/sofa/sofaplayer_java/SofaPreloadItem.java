package com.sohu.sofa.sofaplayer_java;

/**
 * One preload task for the player engine: the url to read ahead, the cache file prefix it goes to
 * and how many bytes to cache.
 */
public class SofaPreloadItem {
    public String path;
    public String cachePathPrefix;
    public long cacheSize;
}
