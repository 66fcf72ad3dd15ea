package com.sohu.sofa.sofaplayer_java;

/**
 * One preload task handed to the player's preload queue (SofaMediaPlayer.pushPreloadTask): the url
 * to fetch, the cache path prefix the fetched bytes are stored under, and how many bytes to fetch.
 * The native queue reads the fields directly.
 */
public class SofaPreloadItem {
    public String path;
    public String cachePathPrefix;
    public long cacheSize;
}
