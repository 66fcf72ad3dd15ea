/*
 * Pre-caches playables and forwards cache results to one registered listener. addCache turns a
 * playable into a PlaySource through the player listener, rewrites its URL, and records the URL,
 * business id and playable in a pending list. It then picks a PlayerCache per player type, created
 * on first use, and starts caching. Every cache reports through one shared callback keyed by URL,
 * which finds the pending entry, drops it on error or finish, and notifies the listener. The
 * player listener must be set before addCache or removeCache run; the constructor sets it.
 */
package com.heytap.browser.player.core.impl;

import android.text.TextUtils;
import android.util.SparseArray;

import com.heytap.browser.player.common.PlayerConfig;
import com.heytap.browser.player.common.constant.Const;

import java.util.ArrayList;
import java.util.List;

import config6.PlayerConfigKeys;
import app.media4.PlayUrlInterceptor;
import kotlin.Triple;
import listener.CacheCallback;
import listener.CacheListener;
import listener.CacheService;
import listener.PlayerCache;
import app.media3.PlaySource;
import app.player5.PlayerFactoryParam;
import player.api.Converter2;
import player.api.PlaybackFactory;
import player.api.Playable;
import app.log2.MapUtils;

public class CacheManager implements CacheService {
    public static String TAG = "PlayerCacheManager";
    // entries of (url, business id, playable)
    private final List<Triple<String, String, Playable>> pendingEntries = new ArrayList<>();
    /**
     * One parameter object reused for every cache creation; reset refills it before each
     * conversion.
     */
    private final PlayerFactoryParam cacheUtil = new PlayerFactoryParam();
    private final Converter2<PlayerCache, PlayerFactoryParam> factory;
    private final PlayerConfig config;
    private CacheListener cacheListener;
    private PlaybackFactory listener;
    /**
     * Null until the first addCache creates a slot; keys are player types, so one cache serves
     * every business id that maps to the same type.
     */
    private SparseArray<CacheSlot> cacheSlots;
    /**
     * Shared by every cache created here, so results are matched to entries only by URL, which
     * must be the rewritten URL stored by addCache.
     */
    private final CacheCallback cacheCallback = new CacheCallback() {
        @Override
        public void onCacheError(String url, int code, String reason) {
            Triple<String, String, Playable> triple = findEntry(url);
            // URLs with no pending entry, such as after removeCache or stopAllCache, are ignored.
            if (triple == null) {
                return;
            }
            // The entry is dropped even with no listener, so a later addCache for the same URL
            // starts caching again.
            removeEntry(triple);
            if (cacheListener == null) {
                return;
            }

            // Runs only when a listener is registered, because the return above comes first;
            // without a listener the playable's flag is left unchanged.
            triple.getThird().setHasCacheData(false);
            cacheListener.onCacheError(triple.getThird(), code, reason, null);
        }

        @Override
        public void onCacheAvailable(String url) {
            // Unlike error and finish, availability keeps the entry pending.
            Triple<String, String, Playable> triple = findEntry(url);
            if (triple == null) {
                return;
            }
            if (cacheListener == null) {
                return;
            }
            triple.getThird().setHasCacheData(true);
            cacheListener.onCacheAvailable(triple.getThird());
        }

        @Override
        public void onCacheFinished(String url, long position, long duration, long speed, long cacheTime) {
            Triple<String, String, Playable> triple = findEntry(url);
            if (triple == null) {
                return;
            }
            removeEntry(triple);
            if (cacheListener == null) {
                return;
            }
            cacheListener.onCacheFinished(triple.getThird(), position, duration, speed, cacheTime);
        }
    };

    public CacheManager(Converter2<PlayerCache, PlayerFactoryParam> factory, PlayerConfig config, PlaybackFactory playerListener) {
        this.factory = factory;
        this.config = config;
        setPlayerListener(playerListener);
    }

    /**
     * Registers the shared callback on each new cache, so its results come back to this manager.
     */
    private CacheSlot createCache(String businessId, int playerType) {
        CacheSlot slot = new CacheSlot();
        slot.cache = factory.convert(cacheUtil.reset(businessId, playerType, config));
        slot.playerType = playerType;
        slot.cache.setCacheCallback(cacheCallback);
        return slot;
    }

    /**
     * With created false a missing slot yields null, so removeCache can never create a cache just
     * to stop it.
     */
    private PlayerCache getCache(String businessId, int playerType, boolean created) {
        CacheSlot slot = cacheSlots != null ? cacheSlots.get(playerType) : null;
        if (slot == null && created) {
            slot = createCache(businessId, playerType);
            if (cacheSlots == null) {
                cacheSlots = new SparseArray<>();
            }
            cacheSlots.put(playerType, slot);
        }
        return slot != null ? slot.cache : null;
    }

    /**
     * Linear scan returning the first entry whose URL matches; TextUtils.equals treats two nulls
     * as equal.
     */
    private Triple<String, String, Playable> findEntry(String key) {
        synchronized (pendingEntries) {
            for (Triple<String, String, Playable> triple : pendingEntries) {
                if (triple != null && TextUtils.equals(triple.getFirst(), key)) {
                    return triple;
                }
            }
        }
        return null;
    }

    /**
     * Example: no nested config for the id gives 0; a nested config whose player type is 0 or
     * absent falls back to the top-level player type, default 1; a nonzero nested type is used
     * directly.
     */
    private int getCacheType(String businessType) {
        PlayerConfig playerConfig = MapUtils.getTyped(config, businessType, PlayerConfig.class, null);
        if (playerConfig == null) {
            return 0;
        }
        int playerType = MapUtils.getTyped(playerConfig, PlayerConfigKeys.playerTypeKey, Integer.class, 0).intValue();
        if (playerType != 0) {
            return playerType;
        }
        return MapUtils.getTyped(config, PlayerConfigKeys.playerTypeKey, Integer.class, 1).intValue();
    }

    /**
     * Takes the list lock and removes the first entry equal to the given triple.
     */
    private void removeEntry(Triple<String, String, Playable> triple) {
        synchronized (pendingEntries) {
            if (triple != null) {
                Playable playable = triple.component3();
                if (playable != null) {
                    new StringBuilder().append("removePlayable playable  = ").append(playable.getPlayUrl());
                }
            }
            pendingEntries.remove(triple);
        }
    }

    @Override
    public void removeCache(Playable playable) {
        if (playable == null) {
            return;
        }
        // The URL is derived exactly as in addCache (callback, then rewrite), otherwise the lookup
        // key would not match.
        PlaySource callback = listener.createCallback(playable);
        PlayUrlInterceptor.rewriteUrl(callback, true);
        Triple<String, String, Playable> triple = findEntry(callback.getUrl());
        if (triple == null) {
            return;
        }
        removeEntry(triple);
        String businessId = triple.component2();
        // Recomputes the player type from the stored business id to find the same slot used when
        // caching began.
        PlayerCache cache = getCache(businessId, getCacheType(businessId), false);
        if (cache != null) {
            cache.stopCache(callback.getUrl());
        }
    }

    @Override
    public void addCache(String businessId, Playable playable, long start, long end) {
        if (playable == null) {
            return;
        }
        PlaySource callback = listener.createCallback(playable);
        PlayUrlInterceptor.rewriteUrl(callback, true);
        // A URL already pending is skipped, even if the business id differs.
        if (findEntry(callback.getUrl()) != null) {
            return;
        }
        synchronized (pendingEntries) {
            Triple<String, String, Playable> triple = new Triple<>(callback.getUrl(), businessId, playable);
            pendingEntries.add(triple);
        }
        // created is true here, so the first request for a player type builds its cache.
        PlayerCache cache = getCache(businessId, getCacheType(businessId), true);
        if (cache != null) {
            cache.startCache(callback, start, end);
        }
    }

    @Override
    public void stopAllCache() {
        // Clearing entries first makes callbacks that arrive later for these URLs fall through as
        // unknown.
        synchronized (pendingEntries) {
            pendingEntries.clear();
        }
        if (cacheSlots != null) {
            for (int i = 0; i < cacheSlots.size(); i++) {
                CacheSlot slot = cacheSlots.valueAt(i);
                // Slots stay in place after stopping, so later addCache calls reuse them.
                slot.cache.stopAllCache();
            }
        }
    }

    @Override
    public void setCacheListener(CacheListener l) {
        cacheListener = l;
    }

    @Override
    public void clearCacheListener(CacheListener l) {
        cacheListener = null;
    }

    @Override
    public void setPlayerListener(PlaybackFactory l) {
        listener = l;
    }

    /**
     * Pairs a created cache with the player type it was built for.
     */
    public static class CacheSlot {
        @Const.PlayerType
        public int playerType;
        public PlayerCache cache;
    }
}
