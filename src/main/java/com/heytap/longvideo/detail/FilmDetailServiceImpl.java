/*
 * Detail service exposed to ARouter at the route path on the class, holding preloaded detail info
 * keyed by video id and a registry of lifecycle listeners. init must run first: it creates both
 * the map and the registry, and putDetailInfo and registerDetailCallback dereference them without
 * a null check. Lookups are gated by a framework config flag that is read on each call, while
 * intent creation and activity checks are tied to FilmDetailActivity.
 */
package com.heytap.longvideo.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import analytics.CompositeAnalyticsListener;

import app.log4.YoliLog;
import app.player2.LifecycleListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.longvideo.detail.utils.LongVideoIntentFactory;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.framework.IFrameworkService;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/detail/service/film_detail")
public class FilmDetailServiceImpl implements IDetailService {

    private static final String TAG = "FilmDetailServiceImpl";

    /**
     * Null until init runs; getDetailInfo tolerates that and returns null, but putDetailInfo does
     * not.
     */
    private Map<String, DetailInfo> preloadedDetails;
    private CompositeAnalyticsListener listenerRegistry;

    public FilmDetailServiceImpl() {

    }

    @Override
    public DetailInfo getDetailInfo(String videoId) {
        // Reads the preload switch from the framework config service on every lookup, so turning
        // it off hides cached entries without clearing them.
        boolean enable = ((IFrameworkService)ARouter.getInstance().build("/framework/service/config").navigation()).isPreloadDetailEnabled();
        if (!enable) {
            YoliLog.info(TAG,"preloadDetailEnable is false");
            return null;
        }
        YoliLog.debug(TAG,"preloadDetailEnable is true");
        DetailInfo info = null;
        if (preloadedDetails != null) {
            info = preloadedDetails.get(videoId);
        }
        // Null when the id is absent, was stored with a null value, or init has not run.
        return info;
    }

    @Override
    public void init(Context context) {
        preloadedDetails = new HashMap<>();
        listenerRegistry = new CompositeAnalyticsListener();
    }

    @Override
    public Class<?> getDetailClass() {
        return FilmDetailActivity.class;
    }

    @Override
    public void registerDetailCallback(LifecycleListener analyticsListener) {
        listenerRegistry.addListener(analyticsListener);
    }

    @Override
    public Intent createDetailIntent(Context context, String videoId, String videoDomain, String videoName) {
        // Builds the splash-screen intent rather than one aimed straight at the detail activity.
        return LongVideoIntentFactory.createSplashIntent(context, videoId, videoDomain, videoName);
    }

    @Override
    public void putDetailInfo(String videoId, DetailInfo detailInfo) {
        preloadedDetails.put(videoId, detailInfo);
    }

    @Override
    public LifecycleListener getDetailCallback() {
        // Hands out the registry itself as the one listener that callers should notify.
        return listenerRegistry;
    }

    @Override
    public boolean canStartDetail(Activity activity) {
        // True only for FilmDetailActivity or its subclasses.
        return activity instanceof FilmDetailActivity;
    }
}
