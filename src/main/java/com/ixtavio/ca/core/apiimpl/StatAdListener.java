/*
 * Wraps the caller's listener for a network load. Each result is forwarded first, then request
 * stats are scheduled, and any successful load also starts resource caching. Errors are always
 * reported; successes are reported only when the request_success_stat preference is true.
 */
package com.ixtavio.ca.core.apiimpl;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.loader.AdLoader;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.FeedAdNative.IFeedAdListener;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

class StatAdListener implements IFeedAdListener {
    private final FeedAdNativeImpl.StatRunnable statRunnable;
    final long startTime;
    final AdLoader loader;
    final AdRequest adRequest;
    final IFeedAdListener listener;
    final FeedAdNativeImpl feedAdNative;

    //上报请求结果打点，超时时延迟5秒
    private void reportStat(int code, boolean loadedSuccess, int loadedCount) {
        statRunnable.put("loadedSuccess", loadedSuccess ? "y" : "n")
                .put("loadedCount", String.valueOf(loadedCount))
                .put("code", String.valueOf(code));
        ThreadPoolTool.schedule().schedule(statRunnable, code == 10001 ? 5 : 0, TimeUnit.SECONDS);

        // adId is set only in onFeedAdLoad, so error reports pass null here.
        String adIds = statRunnable.params.get("adId");
        ThreadPoolTool.schedule().schedule(new TrackRequestResultTask(
                this,
                code,
                loadedSuccess,
                loadedCount,
                adIds)
                , code == 10001 ? 5 : 0, TimeUnit.SECONDS);
    }

    @Override
    public void onError(int code, String msg) {
        // The caller is notified before any stats are scheduled.
        listener.onError(code, msg);
        reportStat(code, false, 0);
    }

    @Override
    public void onFeedAdLoad(@NonNull List<UniqueAd> ads) {
        listener.onFeedAdLoad(ads);
        // The preference defaults to false, so success stats need it set; resource caching below
        // runs either way.
        if (PreferenceUtilities.getBoolean(FeedAdNativeImpl.getContext(feedAdNative), "request_success_stat", false)) {
            String[] ids = FeedAdNativeImpl.extractAdIds(ads);
            if (ids != null) {
                statRunnable.put("adId", Arrays.toString(ids));
            }
            reportStat(0, true, ads.size());
        }
        FeedAdNativeImpl.cacheWebResources(FeedAdNativeImpl.getContext(feedAdNative), ads);
    }

    StatAdListener(FeedAdNativeImpl feedAdNative, FeedAdNativeImpl.StatRunnable statRunnable, long startTime, AdRequest adRequest, AdLoader loader, IFeedAdListener listener) {
        this.feedAdNative = feedAdNative;
        this.statRunnable = statRunnable;
        this.startTime = startTime;
        this.adRequest = adRequest;
        this.loader = loader;
        this.listener = listener;
    }
}
