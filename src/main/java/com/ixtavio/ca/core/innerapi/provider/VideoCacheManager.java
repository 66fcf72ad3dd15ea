/*
 * Process-wide facade over video caching that forwards each IVideoCacheManager call unchanged to
 * one VideoCacheManagerImpl, built from the context of the first getInstance call. It also offers
 * NONE_CACHE_LISTENER, a listener that only logs progress, for callers that need a listener but no
 * reaction.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.videocache.CacheListener;

import java.io.File;

public class VideoCacheManager implements IVideoCacheManager {
    private static final String TAG = "VideoCacheManager";
    private static volatile VideoCacheManager sVideoCacheManager;
    private IVideoCacheManager mIVideoCacheManager;
    public static final CacheListener NONE_CACHE_LISTENER = new CacheListener() {
        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // Logs only the file name, or an empty string when no file is given.
            LogTool.d(TAG, "NONE_CACHE_LISTENER.onCacheAvailable url="+url+" ,cacheFile="+(cacheFile!=null?cacheFile.getName():"")+
                    " ,percentsAvailable="+percentsAvailable);

        }
    };

    private VideoCacheManager(Context context) {
        // A null context is passed through; the implementation then has no proxy server, and its
        // methods fall back to uncached behavior.
        mIVideoCacheManager = new VideoCacheManagerImpl(context);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; contexts passed on later
     * calls are ignored.
     */
    public static VideoCacheManager getInstance(Context context) {
        if (sVideoCacheManager == null) {
            synchronized (VideoCacheManager.class) {
                if (sVideoCacheManager == null) {
                    sVideoCacheManager = new VideoCacheManager(context);
                }
            }
        }
        return sVideoCacheManager;
    }

    @Override
    public void unregisterVideoCacheListener(CacheListener listener, String videoUrl) {
        mIVideoCacheManager.unregisterVideoCacheListener(listener, videoUrl);

    }

    @Override
    public void unregisterVideoCacheListener(CacheListener listener) {
        mIVideoCacheManager.unregisterVideoCacheListener(listener);

    }

    @Override
    public boolean cacheVideo(String videoUrl) {
        return mIVideoCacheManager.cacheVideo(videoUrl);
    }

    @Override
    public String getVideoProxyUrl(String videoUrl) {
        return mIVideoCacheManager.getVideoProxyUrl(videoUrl);
    }

    @Override
    public boolean isVideoCached(String videoUrl) {
        return mIVideoCacheManager.isVideoCached(videoUrl);
    }

    @Override
    public void registerVideoCacheListener(CacheListener listener, String videoUrl) {
        mIVideoCacheManager.registerVideoCacheListener(listener, videoUrl);

    }

    @Override
    public void shutdown() {
        // The singleton is not cleared here, so later getInstance calls still return this instance
        // and its shut-down implementation.
        mIVideoCacheManager.shutdown();

    }

}
