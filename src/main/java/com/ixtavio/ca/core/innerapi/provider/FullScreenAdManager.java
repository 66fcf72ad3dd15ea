/*
 * Process-wide registry that maps string keys to feed ads and recycler ad helpers. Both are held
 * only weakly, so registering them does not keep them alive. The instance is created lazily with
 * double-checked locking on a volatile field. Puts ignore empty keys and null values and overwrite
 * any earlier entry for the same key; gets return null for an empty key, an unknown key or a
 * collected object. Entries whose object has been collected stay in the maps.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.feed.api.RecyclerAdHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FullScreenAdManager {
    private static volatile FullScreenAdManager sFullScreenAdManager;

    private final HashMap<String, WeakReference<RecyclerAdHelper>> mRecyclerAdHelpers = new HashMap<>();

    private final HashMap<String, WeakReference<FeedAdImpl>> mFeedAds = new HashMap<>();

    private FullScreenAdManager() {
    }

    public static FullScreenAdManager getInstance() {
        if (sFullScreenAdManager == null) {
            synchronized (FullScreenAdManager.class) {
                if (sFullScreenAdManager == null) {
                    sFullScreenAdManager = new FullScreenAdManager();
                }
            }
        }
        return sFullScreenAdManager;

    }

    @Nullable
    public FeedAdImpl getFeedAd(@Nullable String key) {

        // An empty or null key returns null before any map lookup.
        WeakReference<FeedAdImpl> ref = TextUtils.isEmpty(key) ? null : mFeedAds.get(key);

        return ref != null ? ref.get() : null;
    }

    @Nullable
    public RecyclerAdHelper getRecyclerAdHelper(@Nullable String key) {
        WeakReference<RecyclerAdHelper> ref = TextUtils.isEmpty(key) ? null : mRecyclerAdHelpers.get(key);

        return ref != null ? ref.get() : null;
    }

    public void putFeedAd(String key, FeedAdImpl feedAd) {
        if (TextUtils.isEmpty(key) || feedAd == null) {
            return;
        }


        mFeedAds.put(key, new WeakReference<>(feedAd));
    }

    public void putRecyclerAdHelper(String key, RecyclerAdHelper recyclerAdHelper) {
        if (TextUtils.isEmpty(key) || recyclerAdHelper == null) {
            return;
        }


        mRecyclerAdHelpers.put(key, new WeakReference<>(recyclerAdHelper));
    }
}
