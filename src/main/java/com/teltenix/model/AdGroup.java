/*
 * Collects the ads of one group in insertion order, plus tracking URL lists keyed by name.
 * addTrackingUrl uses getOrCreateList to find or create the list for each key. A version (default
 * 1), an order and a count are stored alongside.
 */
package com.teltenix.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdGroup {

    private int version = 1;
    private int order;
    private int count;

    private List<BaseAdInfo> ads = new ArrayList<>();
    private Map<String, List<String>> trackingUrls = new HashMap<>();

    /**
     * Returns null only for a null map. A null or empty key is stored under "[DEFAULT]", so
     * addTrackingUrl(null, u) and addTrackingUrl("", u) share one list.
     */
    private List<String> getOrCreateList(Map<String, List<String>> keyedUrls, String key) {
        if (keyedUrls == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            key = "[DEFAULT]";
        }
        List<String> list = keyedUrls.get(key);
        if (list != null) {
            return list;
        }

        list = new ArrayList<>();
        keyedUrls.put(key, list);
        return list;
    }

    public List<BaseAdInfo> getAds() {
        return ads;
    }

    public int getVersion() {
        return version;
    }


    public int getCount() {
        return count;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addAd(BaseAdInfo ad) {
        ads.add(ad);
    }

    public void addTrackingUrl(String key, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        List<String> list = getOrCreateList(trackingUrls, key);
        // Repeats under one key are dropped, so adding "u" twice leaves a single entry.
        if (list != null && !list.contains(url)) {
            list.add(url);
        }
    }
}
