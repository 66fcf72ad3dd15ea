/*
 * Tracks caching progress for the broken-window videos by url, through one shared CacheListener
 * held by VideoCacheManager. Callers store a per-url percent listener, attach the shared listener
 * with registerVideoCacheListener, then start caching. Each progress callback records the percent,
 * forwards it to the url's listener and drops the record at 100. getCachePercent reads the
 * recorded percent, or asks the manager once nothing is recorded. unregisterCachePercentListener
 * clears both maps and detaches the shared listener.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.provider.VideoCacheManager;
import com.ixtavio.videocache.CacheListener;

import java.io.File;
import java.util.HashMap;

/**
 * 破屏开通过注册缓存回调的方式进行缓存，并在缓存回调中监听破屏视频缓存进度
 */
public class BrokenWindowVideoCacheUtils {

    private static final String TAG = "BrokenWindowVideoCacheUtils";
    /**
     * Last reported percent per url while caching runs; entries are removed at 100 or on
     * unregister.
     */
    private static final HashMap<String, Integer> cacheMap = new HashMap<>();
    /**
     * At most one listener per url; registering again replaces it.
     */
    private static final HashMap<String, CachePercentListener> listenerHashMap = new HashMap<>();

    /**
     * 获取缓存百分比，初始化是 -1
     */
    public static int getCachePercent(Context context,String videoUrl) {
        // Example: after a 40 callback this returns 40; after 100 the entry is gone, so it returns
        // 100 if the manager reports the file cached, else -1.
        int cachePercent = -1;
        if (cacheMap.containsKey(videoUrl)) {
            cachePercent = cacheMap.get(videoUrl) == null ? -1 : cacheMap.get(videoUrl);
        } else {
            if (VideoCacheManager.getInstance(context).isVideoCached(videoUrl)) {
                cachePercent = 100;
            }
        }
        return cachePercent;
    }

    public static void unregisterCachePercentListener(Context context,String videoUrl) {
        listenerHashMap.remove(videoUrl);
        cacheMap.remove(videoUrl);
        // Detaches the shared listener for this url only; other urls keep receiving progress.
        VideoCacheManager.getInstance(context).unregisterVideoCacheListener(cacheListener,videoUrl);
    }

    public static void cacheVideo(Context context,String videoUrl){
        VideoCacheManager.getInstance(context).cacheVideo(videoUrl);
    }

    public static boolean isVideoCached(Context context,String videoUrl) {
        return VideoCacheManager.getInstance(context).isVideoCached(videoUrl);
    }

    /**
     * Only stores the listener; progress arrives only after registerVideoCacheListener attaches
     * the shared listener for the same url.
     */
    public static void registerCachePercentListener(CachePercentListener listener,String videoUrl) {
        listenerHashMap.put(videoUrl,listener);
    }

    public static void registerVideoCacheListener(Context context,String videoUrl) {
        VideoCacheManager.getInstance(context).registerVideoCacheListener(cacheListener,videoUrl);
    }

    public static final CacheListener cacheListener =  new CacheListener() {
        @Override
        public void onCacheAvailable(File file, String url, int percent) {
            // The percent is stored before notifying so a listener that calls getCachePercent sees
            // the new value.
            cacheMap.put(url, percent);
            CachePercentListener listener = listenerHashMap.get(url);
            if (listener != null) {
                listener.onCacheAvailable(percent);
            }
            // 缓存完成后移除map中该缓存路径
            if (percent == 100) {
                cacheMap.remove(url);
            }
        }
    };


    public interface CachePercentListener {
        /**
         * 破屏开缓存数据
         * @param percentsAvailable 百分比
         */
        void onCacheAvailable(int percentsAvailable);
    }

}
