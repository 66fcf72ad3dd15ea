// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.cache;

import android.content.Context;

import com.oplus.tblplayer.misc.MediaUrl;

import java.util.concurrent.CopyOnWriteArrayList;

/** Pre-caching of media: with no network engine behind it, every request ends as an error. */
public final class TBLCacheManager {
    /** Reported to listeners for every cache request: nothing can be fetched here. */
    public static final int ERROR_UNSUPPORTED = -1;
    private static TBLCacheManager instance;
    private final CopyOnWriteArrayList<ICacheListener> listeners = new CopyOnWriteArrayList<>();

    private TBLCacheManager() {
    }

    public static synchronized TBLCacheManager getCacheManager(Context context, boolean debug) {
        if (instance == null) {
            instance = new TBLCacheManager();
        }
        return instance;
    }

    public void registerCacheListener(ICacheListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterCacheListener(ICacheListener listener) {
        listeners.remove(listener);
    }

    public void startCache(MediaUrl url, long expectLength, long incrementLength) {
        for (ICacheListener l : listeners) {
            l.onCacheError(url, ERROR_UNSUPPORTED, "no cache engine");
        }
    }

    public void stopCache(String url) {
    }

    public void stopAllCache() {
    }
}
