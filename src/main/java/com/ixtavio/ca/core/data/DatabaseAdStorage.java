/*
 * Stores ads persistently by forwarding each AdStorage call to the ad table handed out by
 * FeedDatabaseHelper, which is fetched on first use and then reused. Null or empty inputs to the
 * put and bulk-removal calls are dropped here before they reach the table.
 */
package com.ixtavio.ca.core.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseAdStorage implements AdStorage {
    private final Context context;
    private FeedAdDatabase database;

    public DatabaseAdStorage(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls fetch the table once; later calls return the
     * cached instance.
     */
    private synchronized FeedAdDatabase getDatabase() {
        if (database == null) {
            database = FeedDatabaseHelper.getInstance(context).getAdTable();
        }
        return database;
    }

    @Nullable
    @Override
    public FeedAdImpl getAd(String adUid) {
        return getDatabase().getFeedAd(adUid);
    }

    @Override
    public void putAd(FeedAdImpl ad) {
        if (ad == null) {
            return;
        }
        getDatabase().addFeedAd(ad);
    }

    @Override
    public boolean removeAd(String uid) {
        return getDatabase().deleteFeedAd(uid) > 0;
    }

    @Override
    public int removeExclude(ArrayList<String> adUids) {
        int size = 0;
        // A null or empty list deletes nothing here and returns 0.
        if (adUids != null && !adUids.isEmpty()) {
            size = getDatabase().deleteFeedAdsExclude(adUids);
        }
        return size;
    }

    @Nullable
    @Override
    public Map<String, FeedAdImpl> getAds(List<String> adUids) {
        // Both flags are false, so group heads come back with their group linked and rows come
        // back with their sub items resolved.
        return getDatabase().getFeedAdsByUids(adUids, false, false);
    }

    @Override
    public int removeAds(List<FeedAdImpl> ads) {
        if (ads != null && !ads.isEmpty()) {
            return getDatabase().deleteFeedAds(ads);
        }
        return 0;
    }
}
