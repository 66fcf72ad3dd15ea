/*
 * Keeps ads in a concurrent map keyed by ad uid, so entries last only as long as this instance.
 * Each removal path here also calls onFreed on the removed ad's exposure stat. Lookups return only
 * what was put, with no expiry or validity filtering.
 */
package com.ixtavio.ca.core.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryAdStorage implements AdStorage {
    private static final String TAG = "MemoryAdStorage";

    private final Map<String, FeedAdImpl> ads = new ConcurrentHashMap<>();

    public MemoryAdStorage(Context context) {
    }

    @Nullable
    @Override
    public FeedAdImpl getAd(String adUid) {
        if (adUid == null) return null;
        return ads.get(adUid);
    }

    @Override
    public void putAd(FeedAdImpl value) {
        if (value == null) {
            return;
        }
        // A later put with the same uid replaces the earlier entry. A null uid makes
        // ConcurrentHashMap throw NullPointerException.
        ads.put(value.getAdUid(), value);
    }

    @Override
    public boolean removeAd(String uid) {
        if (uid != null) {
            FeedAdImpl remove = ads.remove(uid);
            if (remove != null) {
                // onFreed runs only when an entry was actually removed.
                remove.getNativeAd().getMutableInfo().getExposeStat().onFreed();
                return true;
            }
        }
        return false;
    }

    @Override
    public int removeExclude(ArrayList<String> adUids) {
        LogTool.d(TAG, "removeExclude: adUids = " + adUids);
        int count = 0;
        if (adUids != null) {
            for (Iterator<Map.Entry<String, FeedAdImpl>> iterator = ads.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, FeedAdImpl> feedAdImplEntry = iterator.next();
                if (!adUids.contains(feedAdImplEntry.getKey())) {
                    iterator.remove();
                    count++;

                    FeedAdImpl value = feedAdImplEntry.getValue();
                    if (value != null) {
                        value.getNativeAd().getMutableInfo().getExposeStat().onFreed();
                    }
                }
            }
        }
        return count;
    }

    @Nullable
    @Override
    public Map<String, FeedAdImpl> getAds(List<String> adUids) {
        // Never returns null; unknown or null uids are simply absent from the result.
        Map<String, FeedAdImpl> result = new HashMap<>();
        if (adUids != null) {
            for (String adUid : adUids) {
                FeedAdImpl ad = getAd(adUid);
                if (ad != null) {
                    result.put(adUid, ad);
                }
            }
        }
        return result;
    }

    @Override
    public int removeAds(List<FeedAdImpl> ads) {
        ArrayList<String> uids = new ArrayList<>();
        if (ads != null) {
            for (FeedAd ad : ads) {
                uids.add(ad.getAdUid());
            }
        }
        return removeExclude(uids);
    }
}
