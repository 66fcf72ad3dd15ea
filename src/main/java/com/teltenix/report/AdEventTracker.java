/*
 * Fires tracking URLs for the click, favor, start and close events of a BaseAdInfo, and the
 * click-tracking URL of a WeightedAd. It hands them to the shared request client's onUrlsEvent or
 * onUrlEvent.
 */
package com.teltenix.report;

import android.content.Context;
import android.text.TextUtils;

import com.teltenix.model.BaseAdInfo;
import com.teltenix.model.WeightedAd;
import com.teltenix.net.AdNetManager;

/**
 * 广告事件的监测
 *
 */

public class AdEventTracker {
    private EventDispatcher dispatcher;

    public AdEventTracker(Context context) {
        // The dispatcher is taken from the AdNetManager singleton once, at construction.
        dispatcher = AdNetManager.getInstance().getRequestClient();
    }

    public void reportClick(BaseAdInfo info) {
        // A null info or a null URL list for the key sends nothing, but an empty list is still
        // passed on; the next three methods follow the same pattern with their own key.
        if (info != null && info.getTrackingUrls("click") != null) {
            dispatcher.onUrlsEvent(info.getTrackingUrls("click"));
        }
    }

    public void reportFavor(BaseAdInfo info) {
        if (info != null && info.getTrackingUrls("favor") != null) {
            dispatcher.onUrlsEvent(info.getTrackingUrls("favor"));
        }
    }

    public void reportStart(BaseAdInfo info) {
        if (info != null && info.getTrackingUrls("start") != null) {
            dispatcher.onUrlsEvent(info.getTrackingUrls("start"));
        }
    }

    public void reportClose(BaseAdInfo info) {
        if (info != null && info.getTrackingUrls("close") != null) {
            dispatcher.onUrlsEvent(info.getTrackingUrls("close"));
        }
    }

    public void reportTrackingUrl(WeightedAd weightedAd) {
        // weightedAd is read without a null check, so it must be non-null; a null or empty
        // click-tracking string sends nothing.
        if (!TextUtils.isEmpty(weightedAd.getClickTracking())) {
            dispatcher.onUrlEvent(weightedAd.getClickTracking());
        }
    }
}
