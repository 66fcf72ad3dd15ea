/*
 * Keeps feed ads in a memory store and, when sync is enabled, mirrors writes and removals to a
 * database store on a background executor. Writes always reach memory synchronously and return
 * memory results; the matching database operation is queued afterwards, so the database lags
 * behind memory. Reads through the AdStorage methods look only in memory. queryInternal and
 * queryAllInternal can instead fall back to the database and copy any hits back into memory.
 * Storing and removing expand each ad into its relevant ads.
 */
package com.ixtavio.ca.core.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 同步feedAd存储
 */
public class SyncFeedAdStore implements AdStorage {
    private final AdStorage localStore;
    private final AdStorage remoteStore;

    /**
     * When false, the database store is never touched and the instance works from memory only.
     */
    private final boolean syncEnabled;
    private final Executor executor;

    /**
     * 构造函数
     */
    public SyncFeedAdStore(Context context, boolean enableSync) {
        this.localStore = new MemoryAdStorage(context);
        this.remoteStore = new DatabaseAdStorage(context);
        this.syncEnabled = enableSync;
        // All database work runs on the executor from ThreadPoolTool.single(), off the caller's
        // thread.
        this.executor = ThreadPoolTool.single();
    }

    public void saveAd(final FeedAdImpl ad) {
        localStore.putAd(ad);
        if (syncEnabled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteStore.putAd(ad);
                }
            });
        }
    }

    /**
     * Removes the given ads from memory at once and queues the same removal for the database;
     * returns only the memory removal count.
     */
    private int saveAds(final List<FeedAdImpl> ads) {
        int removeCount = localStore.removeAds(ads);
        if (syncEnabled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteStore.removeAds(ads);
                }
            });
        }
        return removeCount;
    }

    @Override
    public void putAd(FeedAdImpl ad) {
        if (ad == null) {
            return;
        }
        // Saves each relevant ad that is a FeedAdImpl separately, to memory and to the database
        // queue; other UniqueAd types are skipped.
        List<UniqueAd> uniqueAds = ad.getRelevantAds();
        for (UniqueAd uniqueAd : uniqueAds) {
            if (uniqueAd instanceof FeedAdImpl) {
                saveAd((FeedAdImpl) uniqueAd);
            }
        }
    }

    /**
     * same as {@link #putAd(FeedAdImpl)}, but don't save to persistent layer, only in memory cache.
     */
    private void cacheAd(FeedAdImpl ad) {
        // Accepts null so that queryInternal can pass a database miss straight through.
        if (ad == null) {
            return;
        }
        List<UniqueAd> uniqueAds = ad.getRelevantAds();
        for (UniqueAd uniqueAd : uniqueAds) {
            if (uniqueAd instanceof FeedAdImpl) {
                localStore.putAd((FeedAdImpl) uniqueAd);
            }
        }
    }

    /**
     * 从磁盘存储和内存存储两个层面删除广告
     */
    @Override
    public boolean removeAd(final String adUid) {
        // The result reflects only the memory store; the database removal runs later.
        boolean result = localStore.removeAd(adUid);
        if (syncEnabled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteStore.removeAd(adUid);
                }
            });
        }
        return result;
    }

    /**
     * return a number which is count of items removed actually.
     * 删除广告
     */
    @Override
    public int removeExclude(ArrayList<String> excludeKeys) {
        // Resolves the keys to ads in memory so that removal also covers their relevant ads. If
        // the list is null or empty, or no key resolves, the keys go straight to the stores'
        // removeExclude.
        if (excludeKeys != null && !excludeKeys.isEmpty()) {
            List<FeedAdImpl> ads = new ArrayList<>();
            for (String key : excludeKeys) {
                FeedAdImpl innerFeedAd = queryInternal(key, false);
                if (innerFeedAd != null) {
                    ads.add(innerFeedAd);
                }
            }
            if (!ads.isEmpty()) {
                return removeAds(ads);
            }
        }

        return removeAds(excludeKeys);
    }

    private int removeAds(final ArrayList<String> excludeKeys) {
        // Passes the key list unchanged to the memory store, and also to the database store when
        // syncing.
        int removeCount = localStore.removeExclude(excludeKeys);
        if (syncEnabled) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteStore.removeExclude(excludeKeys);
                }
            });
        }
        return removeCount;
    }

    @Nullable
    @Override
    public Map<String, FeedAdImpl> getAds(List<String> keys) {
        return queryAllInternal(keys, false);
    }

    @Override
    public int removeAds(List<FeedAdImpl> skipAds) {
        // Expands each ad into its relevant ads; for example, one ad with two relevant FeedAdImpl
        // entries adds both. A null list leads to an empty list being passed on.
        ArrayList<FeedAdImpl> ads = new ArrayList<>();
        if (skipAds != null) {
            for (FeedAdImpl ad : skipAds) {
                for (UniqueAd uniqueAd : ad.getRelevantAds()) {
                    if (uniqueAd instanceof FeedAdImpl) {
                        ads.add((FeedAdImpl) uniqueAd);
                    }
                }
            }
        }

        return saveAds(ads);
    }

    /**
     * 根据key值来获取ad
     *
     * @param key key值
     * @return FeedAd 对象
     */
    @Nullable
    @Override
    public FeedAdImpl getAd(String key) {
        // Reads memory only; a database fallback needs queryInternal with queryDb set to true.
        return queryInternal(key, false);
    }

    /**
     * 根据key值来查询广告
     *
     * @param keys    广告的key值集合
     * @param queryDb true,优先查询内存，其次再查询磁盘,false,只查询内存
     * @return Map<Key, FeedAd> 返回结果
     */
    @Nullable
    public Map<String, FeedAdImpl> queryAllInternal(List<String> keys, boolean queryDb) {
        Map<String, FeedAdImpl> result = new HashMap<>();

        // Returns an empty map, not null, when the keys are null or empty.
        if (keys == null || keys.isEmpty()) {
            return result;
        }

        // first from memory, if not found, try from db
        Map<String, FeedAdImpl> localResult = localStore.getAds(keys);
        if (localResult != null) {
            result.putAll(localResult);
        }

        if (syncEnabled && queryDb) {
            // Only keys missing from memory are looked up: for keys a, b and c with only a in
            // memory, the database is asked for b and c.
            List<String> realKeys = new ArrayList<>(keys);
            try {
                realKeys.removeAll(result.keySet());
            } catch (Exception ignore) {
            }
            if (!realKeys.isEmpty()) {
                Map<String, FeedAdImpl> dbResult = remoteStore.getAds(realKeys);
                if (dbResult != null) {
                    result.putAll(dbResult);
                    List<FeedAdImpl> dbAdList = new ArrayList<>(dbResult.values());
                    for (FeedAdImpl feedAdImpl : dbAdList) {
                        // Database hits are put back into memory together with their relevant ads,
                        // so the next lookup finds them there.
                        cacheAd(feedAdImpl);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 根据key值来查询ad
     *
     * @param adKey   ad的key值
     * @param queryDb true,内存未命中时查询db,false,只查询内存
     * @return FeedAd 对象
     */
    @Nullable
    public FeedAdImpl queryInternal(String adKey, boolean queryDb) {
        FeedAdImpl result = localStore.getAd(adKey);
        if (result == null && syncEnabled && queryDb) {
            // A miss in both stores leaves the result null, which cacheAd ignores.
            result = remoteStore.getAd(adKey);
            cacheAd(result);
        }
        return result;
    }
}
