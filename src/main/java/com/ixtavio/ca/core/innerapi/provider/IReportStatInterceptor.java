/*
 * Gives subclasses optional points at which to observe statistics as they are produced. Neither
 * method is abstract, so a subclass overrides only the hooks it needs.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hooks for intercepting statistics reporting; the default implementations do nothing.
 */
public abstract class IReportStatInterceptor {
    /**
     * Receives the request, the ad info and a score together; the unique ad and the extras may be
     * null.
     */
    public void statAddFeedAd(Context context, @NonNull BaseRequest baseRequest, @NonNull FeedAdNative.AdInfo adInfo, @Nullable UniqueAd uniqueAd, @Nullable JSONObject extras, int score) {

    }


    /**
     * Receives the view, native ad, monitor data, column positions and event together for a single
     * monitor report.
     */
    public void reportStatisticMonitor(Context context, View view, FeedNativeAdImpl feedNativeAd, StatisticMonitorImpl statisticMonitor,
                                       Map<String, String> columnPos, MonitorEvent monitorEvent) {

    }
}
