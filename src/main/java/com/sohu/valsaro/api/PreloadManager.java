/*
 * Preloads the start of online videos through static calls only. addPreloadItem and
 * addPreloadItems trim the media cache and queue one background task per item on TaskExecutor.
 * Each task resolves the play info, picks the URL for the preferred definition and, for MP4 URLs
 * with caching enabled, pushes a SofaPreloadItem to the player's preload queue. Each pushed
 * PlayItem is remembered in playItemLruCache under its timed cache path prefix, which
 * addPreloadItems uses to skip repeats and getPlayItem exposes to readers. startPreloadTask and
 * stopPreloadTask control the player's preload workers, and flushPreloadTask empties the queue,
 * the PlayItem cache and the media cache together.
 */
package com.sohu.valsaro.api;

import player2.MediaCache;

import android.util.LruCache;

import app.util10.ListUtils;
import app.util10.StringUtils2;

import com.sohu.sofa.sofaplayer_java.SofaMediaPlayer;
import com.sohu.sofa.sofaplayer_java.SofaPreloadItem;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.sohuvideo.sdk.playmanager.datasource.OnlinePlayItem;
import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.util.CdnUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.util.List;

public class PreloadManager {
    private static String TAG = "PreloadManager";
    /**
     * Shared by callers and background tasks; android.util.LruCache synchronizes internally and,
     * with its default entry size of one, holds at most 50 PlayItems, evicting the least recently
     * used.
     */
    private static LruCache<String, PlayItem> playItemLruCache;
    private static int MAX_PLAYINFO_CACHE_SIZE = 50;

    /**
     * Worker thread count and queue limit passed to the player when preloading starts.
     */
    private static int THREAD_COUNT = 2;
    private static int MAX_QUEUE_SIZE = 50;

    static {
        playItemLruCache = new LruCache<>(MAX_PLAYINFO_CACHE_SIZE);
    }

    public static void addPreloadItem(PreloadItem preloadItem) {
        LogManager.i(TAG, "addPreloadItem");
        if (null != preloadItem) {
            // Unlike addPreloadItems, a single item is queued without consulting playItemLruCache,
            // so an already preloaded vid is loaded again.
            MediaCache.checkAndRemoveCacheImmediately(ContextManager.getAppContext(), 104857600L, 0.8f);
            doVidPreloadTask(preloadItem);
        }
    }

    public static void addPreloadItems(List<PreloadItem> preloadItems) {
        LogManager.i(TAG, "addPreloadItems");
        if (ListUtils.isNotEmpty(preloadItems)) {
            MediaCache.checkAndRemoveCacheImmediately(ContextManager.getAppContext(), 104857600L, 0.8f);
            for (PreloadItem preloadItem : preloadItems) {
                if (null != preloadItem) {
                    // The key is computed from vid and site the same way the task computes it, so
                    // a hit means that pair was already pushed; an empty prefix skips the item
                    // entirely.
                    String cachePathPrefix = MediaCache.buildTimedCachePath(ContextManager.getAppContext(), preloadItem.getVid(), preloadItem.getSite());
                    if (StringUtils2.isNotEmpty(cachePathPrefix)) {
                        PlayItem playItem = playItemLruCache.get(cachePathPrefix);
                        if (null == playItem) {
                            LogManager.d(TAG, "not cached " + cachePathPrefix);
                            doVidPreloadTask(preloadItem);
                        } else {
                            LogManager.d(TAG, "has cached " + cachePathPrefix);
                        }

                    }
                }
            }
        }
    }

    private static void clearPlayItemCache() {
        LogManager.d(TAG, "clearPlayItemCache");
        playItemLruCache.evictAll();
    }

    /**
     * Runs synchronously on the calling thread and catches every Exception and Error after
     * logging, so a failed load, a PlayItem failing the OnlinePlayItem cast, or a player fault
     * never reaches the caller.
     */
    public static void doVidPreloadRunnable(PreloadItem preloadItem) {
        try {
            PlayItem playItem = PlayItem.transformJson(preloadItem.getVid(), preloadItem.getSite());
            LogManager.i(TAG, "doVidPreloadRunnable(), preloadItem.getVid() ? " + preloadItem.getVid());
            int loadCode = playItem.loadInfo();
            LogManager.i(TAG, "doVidPreloadRunnable(), loadCode ? " + loadCode);
            // Only load code 4001 proceeds; any other code ends the task without caching anything.
            if (4001 == loadCode) {
                // 加载预览地址
                ((OnlinePlayItem) playItem).loadPreviewPath();

                String playUrl = "";
                PathItem pathItem = playItem.getPathItem(PlayerSettings.getPreferDefinition());
                if (null != pathItem) {
                    playUrl = pathItem.getUrl();
                } else {
                    LogManager.i(TAG, "doVidPreloadTask(), but pathItem is null");
                    return;
                }

                // If the URL is not MP4 or MediaCache is disabled, the PlayItem is not cached, so
                // a later addPreloadItems call tries it again; CDN parameters are added only after
                // this check.
                if (MediaCache.enabled && MediaCache.isMp4Path(playUrl)) {
                    playUrl = CdnUtil.fillCdnparameter(playUrl, false);
                    String cachePathPrefix = MediaCache.buildTimedCachePath(ContextManager.getAppContext(), preloadItem.getVid(), preloadItem.getSite());
                    LogManager.d(TAG, "cachePathPrefix ? " + cachePathPrefix);
                    if (StringUtils2.isNotEmpty(cachePathPrefix)) {
                        SofaPreloadItem pr = new SofaPreloadItem();
                        pr.path = playUrl;
                        LogManager.d(TAG, "playUrl ? " + playUrl);
                        pr.cachePathPrefix = cachePathPrefix;
                        pr.cacheSize = 524288L;
                        SofaMediaPlayer.pushPreloadTask(pr);
                        // The PlayItem is cached only after the push, under the same prefix the
                        // player was given, so getPlayItem can find it by that prefix.
                        playItemLruCache.put(cachePathPrefix, playItem);
                        LogManager.d(TAG, "playItemLruCache.size() ? " + playItemLruCache.size());
                    }
                }
            }
        } catch (Exception e) {
            LogManager.d(TAG, "e ? " + e);
        } catch (Error error) {
            LogManager.d(TAG, "error ? " + error);
        }
    }

    private static void doVidPreloadTask(final PreloadItem preloadItem) {
        // Dereferences preloadItem immediately, so callers filter out null first; the load itself
        // runs later on TaskExecutor's preload executor.
        LogManager.d(TAG, "doVidPreloadTask preloadItem.getVid() ? " + preloadItem.getVid()
                + "|" + "preloadItem.getSite() ? " + preloadItem.getSite());
        Runnable preloadTask = new Runnable() {
            @Override
            public void run() {
                doVidPreloadRunnable(preloadItem);
            }
        };
        TaskExecutor.getInstance().executePreloadTask(preloadTask);
    }


    public static void flushPreloadTask() {
        LogManager.i(TAG, "flushPreloadTask");
        try {
            // The player queue is flushed before the PlayItem cache is cleared and the media cache
            // is trimmed with zero limits; an exception in an earlier step skips the later ones.
            SofaMediaPlayer.flushPreloadTask();
            clearPlayItemCache();
            MediaCache.checkAndRemoveCacheImmediately(ContextManager.getAppContext(), 0L, 0.0f);
        } catch (Exception e) {
            LogManager.d(TAG, "e ? " + e);
        } catch (Error error) {
            LogManager.d(TAG, "error ? " + error);
        }
    }

    public static PlayItem getPlayItem(String cachePathPrefix) {
        LogManager.d(TAG, "getPlayItem cachePathPrefix ? " + cachePathPrefix);
        // Returns null when the prefix was never cached or has been evicted or flushed; a hit
        // counts as a use for LRU ordering.
        return playItemLruCache.get(cachePathPrefix);
    }

    public static void startPreloadTask() {
        LogManager.i(TAG, "startPreloadTask");
        try {
            // Failures are logged and not rethrown, so callers cannot tell whether the workers
            // started.
            SofaMediaPlayer.startPreloadTask(THREAD_COUNT, MAX_QUEUE_SIZE);
        } catch (Exception e) {
            LogManager.d(TAG, "e ? " + e);
        } catch (Error error) {
            LogManager.d(TAG, "error ? " + error);
        }
    }

    public static void stopPreloadTask() {
        LogManager.i(TAG, "stopPreloadTask");
        try {
            // As with startPreloadTask, failures are only logged.
            SofaMediaPlayer.stopPreloadTask();

        } catch (Exception e) {
            LogManager.d(TAG, "e ? " + e);
        } catch (Error error) {
            LogManager.d(TAG, "error ? " + error);
        }
    }
}
