/*
 * Implements the feed ad API by routing loads to a splash loader or to one of two network loaders,
 * turning loaded or supplied ad bytes into FeedAdImpl models, and keeping them in a
 * SyncFeedAdStore for lookup and release by uid. A network result passes from the loader through
 * AdManagerImpl, and a splash result through FullScreenAdHelper. Each races against a main-thread
 * timeout, so the caller's listener gets at most one callback, and network results then go through
 * StatAdListener. parseAdList is the shared path that builds, validates and filters models and
 * records exposure stats. parseSingleAd also saves the ad and starts caching its resources.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.data.SyncFeedAdStore;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.IAdLoaderListener;
import com.ixtavio.ca.core.innerapi.provider.IReportStatInterceptor;
import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.MixAdInjection;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.VideoCacheManager;
import com.ixtavio.ca.core.innerapi.provider.WebCache;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoaderListener;
import com.ixtavio.ca.core.innerapi.utils.BrokenWindowVideoCacheUtils;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.loader.AceiAdLoader;
import com.ixtavio.ca.core.loader.AdLoader;
import com.ixtavio.ca.core.loader.PbMixAdLoader;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.api.params.MobileConfirmListener;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedAdNativeImpl extends FeedAdNative {

    private static final String TAG = "FeedAdNativeImpl";

    /**
     * Shared by all instances. dispatchRunnable posts main-thread callbacks to it, and both
     * timeout helpers schedule their delayed runnables on it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final SyncFeedAdStore adStore;

    public FeedAdNativeImpl(Context context, @Nullable Config config) {
        LogTool.d(TAG, "FeedAdNativeImpl: config = " + config);
        this.context = context;
        // Persistent storage is used only when a config is given with persistentStorage set; a
        // null config gives a non-persistent store.
        adStore = new SyncFeedAdStore(context, config != null && config.persistentStorage);
    }

    @Override
    public void loadFeedAd(@NonNull AdRequest adRequest, @NonNull IFeedAdListener feedAdListener) {
        // Defaults the load service to 0, which selects PbMixAdLoader in the overload below.
        loadFeedAd(adRequest, feedAdListener, 0);
    }

    /**
     * @param loadService
     * 1:使用AceiAdLoader
     * 其他:使用PbMixAdLoader
     */
    @Override
    public void loadFeedAd(@NonNull AdRequest adRequest, @NonNull IFeedAdListener feedAdListener, int loadService) {
        LogTool.iArray(TAG, "loadFeedAd: adRequest = ", adRequest, ", feedAdListener = " + feedAdListener);
        // Before initialization no loader is created: the listener gets error 10000 on the thread
        // chosen by callbackOnMainThread, and onNetworkPermit is not called.
        if (!Providers.getInstance(context).hasInitialized()) {
            LogTool.w(TAG, "FeedWarn loadFeedAd: !hasInitialized");
            dispatchRunnable(new Runnable() {
                public void run() {
                    feedAdListener.onError(10000, "sdk uninitialized");
                }
            }, adRequest.callbackOnMainThread);
            return;
        }
        // The splash check comes first, so a splash view factory ignores loadService. Otherwise
        // loadService 1 picks AceiAdLoader and any other value, such as 0 or 2, picks
        // PbMixAdLoader.
        if (FeedUtilities.isSplashAd(adRequest.adViewFactory)) {
            loadSplashAd(adRequest, feedAdListener);
        } else if (loadService == 1) {
            loadAdWithLoader(adRequest, feedAdListener, new AceiAdLoader(context));
        } else {
            loadAdWithLoader(adRequest, feedAdListener, new PbMixAdLoader(context));
        }
        // Runs after the load has been started, on every initialized path including splash.
        Providers.getInstance(context).onNetworkPermit();
    }

    /**
     * create model, copy baseRequest info to feedAd
     * 不需要load广告请求，直接填充已获取的广告数据
     */
    @Nullable
    @Override
    public UniqueAd addFeedAd(@NonNull BaseRequest baseRequest, @NonNull AdInfo adInfo, @NonNull byte[] bytes) {
        long startTime = System.currentTimeMillis();
        FeedNativeAdImpl feedNativeAd = null;
        UniqueAd uniqueAd = null;
        String errorMsg = null;
        // A loader is created for each call only to parse the supplied bytes; no request is sent
        // here.
        PbMixAdLoader pbMixAdLoader = new PbMixAdLoader(context);
        try {
            // Empty bytes skip parsing, so the result is null and the report below carries
            // hasFeedNativeAd 0 and adBytesLength 0.
            if (bytes.length > 0) {
                feedNativeAd = pbMixAdLoader.parseAdEntity2(baseRequest, null, adInfo.posId != null ? adInfo.posId : "",
                        adInfo.moduleId != null ? adInfo.moduleId : "", bytes, adInfo.posIndex, adInfo.statMap, adInfo.requestId);
            }
        } catch (Throwable throwable) {
            // Parse failures are not rethrown: the message goes into the report as errorMsg and
            // the method returns null.
            LogTool.w(TAG, "addFeedAd: ", throwable);
            errorMsg = FeedUtilities.getExceptionMessage(throwable);
        }
        if (feedNativeAd != null) {
            // parseSingleAd validates, filters and saves the ad, and can still return null when
            // the ad is invalid or filtered out.
            uniqueAd = parseSingleAd(feedNativeAd, baseRequest);
        }
        long parseTime = System.currentTimeMillis() - startTime;
        LogTool.iArray(TAG, "addFeedAd: parseTime = ", parseTime,
                ", baseRequest = ", baseRequest, ", adInfo = ", adInfo, ", uniqueAd = ", uniqueAd);

        // These fields become the stat message after reportAddFeedAd adds moduleId, posIndex,
        // totalTime and requestId.
        JSONObject params = new JSONObject();
        String hasFeedNativeAd = feedNativeAd != null ? "1" : "0";
        try {
            params.put("hasFeedNativeAd", hasFeedNativeAd);
            params.put("parseTime", parseTime);
            params.put("errorMsg", errorMsg);
            params.put("adBytesLength", bytes.length);
        } catch (Exception ignore) {
        }
        // Reported with stat code 202 here and 203 for group adds. A null ad marks the report as a
        // failure.
        reportAddFeedAd(baseRequest, adInfo, feedNativeAd != null && uniqueAd != null ? uniqueAd : null,
                params, 202);
        return uniqueAd;
    }

    /**
     * create model, copy baseRequest info to feedAd
     * 不需要load广告请求，直接填充已获取的广告数据
     */
    @Nullable
    @Override
    public UniqueAd addGroupFeedAd(@NonNull BaseRequest baseRequest, @NonNull AdInfo adInfo, @NonNull List<byte[]> bytes) {
        long startTime = System.currentTimeMillis();
        UniqueAd uniqueAd = null;
        List<FeedNativeAdImpl> feedAllAds = new ArrayList<>();
        String errorMsg = null;
        PbMixAdLoader pbMixAdLoader = new PbMixAdLoader(context);
        // Each payload is parsed with the list of ads parsed so far passed in. Null or empty
        // entries are skipped, and errorMsg keeps only the last failure.
        for (byte[] bt : bytes) {
            FeedNativeAdImpl feedNativeAd = null;
            try {
                if (bt != null && bt.length > 0) {
                    feedNativeAd = pbMixAdLoader.parseAdEntity2(baseRequest, feedAllAds, adInfo.posId != null ? adInfo.posId : "",
                            adInfo.moduleId != null ? adInfo.moduleId : "", bt, adInfo.posIndex, adInfo.statMap, adInfo.requestId);
                }
            } catch (Throwable throwable) {
                LogTool.w(TAG, "addGroupFeedAd: ", throwable);
                errorMsg = FeedUtilities.getExceptionMessage(throwable);
            }
            if (feedNativeAd != null) {
                feedAllAds.add(feedNativeAd);
            }
        }
        // Only the first parsed ad becomes the returned model. For example, three payloads with
        // the second failing give allAdGroupSize 2 and adBytesSize 3.
        if (!feedAllAds.isEmpty()) {
            uniqueAd = parseSingleAd(feedAllAds.get(0), baseRequest);
        }
        long parseTime = System.currentTimeMillis() - startTime;
        LogTool.iArray(TAG, "addGroupFeedAd: parseTime = ", parseTime,
                ", baseRequest = ", baseRequest, ", adInfo = ", adInfo, ", uniqueAd = ", uniqueAd);
        JSONObject params = new JSONObject();
        try {
            params.put("allAdGroupSize", feedAllAds.size());
            params.put("adBytesSize", bytes.size());
            // getAdIds can return null, which Arrays.toString renders as "null"; members that are
            // not FeedAd appear as null entries.
            params.put("adIds", uniqueAd != null ? Arrays.toString(getAdIds(uniqueAd.getGroupAds())) : "null");
            params.put("parseTime", parseTime);
            params.put("errorMsg", errorMsg);
        } catch (Exception ignore) {
        }
        reportAddFeedAd(baseRequest, adInfo, !feedAllAds.isEmpty() && uniqueAd != null ? uniqueAd : null,
                params, 203);
        return uniqueAd;
    }

    @Override
    public void addFeedAd(UniqueAd uniqueAd) {
        LogTool.i(TAG, "addFeedAd:" + uniqueAd);
        // saveAd ignores ads that are not FeedAdImpl.
        saveAd(uniqueAd);
    }

    @Nullable
    @Override
    public FeedAd findFeedAd(String adUid) {
        return findFeedAd(adUid, false);
    }

    @Nullable
    @Override
    public FeedAd findFeedAd(String adUid, boolean delete) {
        return adStore.queryInternal(adUid, delete);
    }

    @Nullable
    @Override
    public Map<String, UniqueAd> findFeedAds(List<String> adUid, boolean delete) {
        // A null result from the store gives an empty map rather than null.
        Map<String, UniqueAd> moreUniqueAd = new HashMap<>();
        Map<String, FeedAdImpl> adImplMap = adStore.queryAllInternal(adUid, delete);
        if (adImplMap != null) {
            moreUniqueAd.putAll(adImplMap);
        }
        return moreUniqueAd;
    }

    @Override
    public boolean freeFeedAd(String adUid) {
        logInfo("freeFeedAd: adUid " + adUid);
        return adStore.removeAd(adUid);
    }

    @Override
    public int freeFeedAdExclude(List<UniqueAd> ads) {
        logInfo("freeFeedAdExclude: ads " + ads);
        // Only FeedAdImpl instances reach the store. Other entries are logged and skipped, and a
        // null list passes an empty list to removeAds.
        List<FeedAdImpl> adImpls = new ArrayList<>();
        if (ads != null) {
            for (UniqueAd ad : ads) {
                if (ad instanceof FeedAdImpl) {
                    adImpls.add((FeedAdImpl) ad);
                } else {
                    LogTool.w(TAG, "freeFeedAdExclude: not a FeedAd : " + ad);
                }
            }
        }
        return adStore.removeAds(adImpls);
    }

    @Override
    public int freeFeedAdExclude(ArrayList<String> adUids) {
        // The count comes from the store and is logged before being returned.
        int count = adStore.removeExclude(adUids);
        logInfo("freeFeedAdExclude: adUids " + adUids + ", count = " + count);
        return count;
    }

    /**
     * Logs each ad as hashCode-title, or "null", and logs nothing for a null or empty list.
     * parseAdList calls it before and after rebuilding a group's native ad list.
     */
    private static void logNativeAdsSummary(List<FeedNativeAd> nativeAds) {
        List<Object> nativeAdsSummary = new ArrayList<>();
        if (nativeAds == null || nativeAds.isEmpty()) {
            return;
        }
        for (FeedNativeAd nativeAd : nativeAds) {
            if (nativeAd == null) {
                nativeAdsSummary.add("null");
            } else {
                nativeAdsSummary.add(nativeAd.hashCode() + "-" + nativeAd.getTitle());
            }
        }
        LogTool.dArray(TAG, "printNativeAdsSummary: nativeAds.size() = ", nativeAds.size(), ", hash = ", nativeAdsSummary);
    }

    private void loadSplashAd(@NonNull AdRequest adRequest, @NonNull IFeedAdListener feedAdListener) {
        // A splash load depends on the UI adapter supplying a loader; without one the listener
        // gets 10004.
        IFeedUiAdapter feedUiAdapter = Providers.getInstance(context).getFeedUiAdapter();
        ISplashAdLoader splashAdLoader = feedUiAdapter != null ? feedUiAdapter.getSplashAdLoader(context) : null;
        if (splashAdLoader != null) {
            FullScreenAdHelper helper = new FullScreenAdHelper(adRequest, feedAdListener);
            // The timeout is armed before loadAd, so it covers the whole load even when the loader
            // answers on the calling thread.
            helper.startTimeout();
            splashAdLoader.loadAd(adRequest, helper);
        } else {
            LogTool.w(TAG, "splashAdLoader not impl");
            dispatchRunnable(new Runnable() {
                public void run() {
                    feedAdListener.onError(10004, "splashAdLoader not impl");
                }
            }, adRequest.callbackOnMainThread);
        }
    }

    /**
     * Public entry to buildFeedAd: it uses the given adUid, or generates one when the uid is null
     * or empty.
     */
    public static FeedAdImpl createFeedAdImpl(BaseRequest adRequest, FeedNativeAdImpl feedNativeAd, String adUid) {
        return buildFeedAd(adRequest, feedNativeAd, adUid);
    }

    /**
     * Splash load listener: the loader's success, its failure and the timeout each try to claim
     * the request through tryMarkHandled, and only the first reaches the caller's listener. The
     * loader can read isTimeOut and getCallbackCostTime afterwards.
     */
    public class FullScreenAdHelper implements ISplashAdLoaderListener {
        private final AdRequest adRequest;
        private final IFeedAdListener listener;
        /**
         * Read and set only inside the synchronized tryMarkHandled; once true, every later result
         * is dropped.
         */
        private boolean handled = false;
        /**
         * Set only by the timeout path, and volatile so readers on other threads see the value
         * written on the main thread.
         */
        private volatile boolean timedOut;
        /**
         * Time spent inside the caller's listener callback, measured by whichever path won the
         * claim; stays 0 until then.
         */
        private long callbackCostTime = 0;

        public FullScreenAdHelper(@NonNull AdRequest adRequest, @NonNull IFeedAdListener listener) {
            this.adRequest = adRequest;
            this.listener = listener;
        }

        private final Runnable timeoutRunnable = new Runnable() {
            public void run() {
                // Runs on the main handler and claims the request before dispatching, so a result
                // arriving afterwards is logged and dropped.
                if (!tryMarkHandled()) return;
                timedOut = true;
                LogTool.dArray(TAG, "load splashAd timeout: ",
                        ", timeout ", adRequest.getTimeout(), ", adRequest = ", adRequest);
                runAdTask(new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        listener.onError(10001, "timeout");
                        callbackCostTime = System.currentTimeMillis() - start;
                    }
                }, adRequest.callbackOnMainThread);
            }
        };

        /**
         * Returns true only for the first caller; synchronized so the main-thread timeout and the
         * result callbacks cannot both succeed.
         */
        private synchronized boolean tryMarkHandled() {
            if (handled) return false;
            handled = true;
            return true;
        }

        @Override
        public void onFailed(int code, String msg) {
            LogTool.iArray(TAG, "load splashAd failed: ",
                    ", code = ", code, ", msg = ", msg, ", adRequest = ", adRequest);
            runAdTask(new Runnable() {
                public void run() {
                    // The claim is checked inside the dispatched runnable, so the race with the
                    // timeout is decided on the callback thread.
                    if (!tryMarkHandled()) {
                        LogTool.dArray(TAG, "onFailed: is called, adRequest = ", adRequest);
                        return;
                    }
                    long start = System.currentTimeMillis();
                    listener.onError(code, msg);
                    callbackCostTime = System.currentTimeMillis() - start;
                }
            }, adRequest.callbackOnMainThread);
        }

        @Override
        public void onLoaded(@NonNull List<FeedNativeAdImpl> feedNativeAdImplList) {
            final List<UniqueAd> uniqueAds = new ArrayList<>();
            for (int i = 0; i < feedNativeAdImplList.size(); i++) {
                FeedNativeAdImpl feedNativeAdImpl = feedNativeAdImplList.get(i);
                // Each ad takes the uid at its index in adRequest.adUids. With 1 uid for 2 ads,
                // the second gets "" and buildFeedAd generates one.
                String adUid = adRequest.adUids != null && adRequest.adUids.length > i ? adRequest.adUids[i] : "";
                FeedAdImpl uniqueAd = createFeedAdImpl(adRequest, feedNativeAdImpl, adUid);
                if (uniqueAd.isSkyFullAd() || uniqueAd.getExtraInfo().isSkyFullSubScript()) { //天幕数据需要异常处理
                    // convertSubItems skips validity checks, unlike parseSubItems in parseAdList.
                    List<UniqueAd> subUniqueAds = convertSubItems(adRequest, feedNativeAdImpl);
                    // A sky-full ad without a usable first sub item ends the loop, dropping this
                    // ad and any after it. If none were added, the request fails with 10004 below.
                    if (subUniqueAds == null || subUniqueAds.size() <= 0) {
                        LogTool.i(TAG, "skyFullAd subItem is null!");
                        break;
                    }
                    UniqueAd subUniqueAd = subUniqueAds.get(0);
                    if (subUniqueAd == null) {
                        LogTool.i(TAG, "skyFullAd firstItem is null!");
                        break;
                    }
                    uniqueAd.setSubItems(subUniqueAds);
                    IFeedUiAdapter feedUiAdapter = Providers.getInstance(context).getFeedUiAdapter();
                    if (feedUiAdapter != null) {
                        ISplashLinkManager splashLinkManager = feedUiAdapter.getSplashLinkManager(context);
                        if (splashLinkManager != null) {
                            // The first sub item's uid is registered as the link ad uid, but only
                            // when the UI adapter and its link manager are present.
                            splashLinkManager.setLinkAdUid(subUniqueAd.getAdUid());
                        }
                    }
                }
                uniqueAds.add(uniqueAd);
            }

            LogTool.iArray(TAG, "onAdLoaded: uniqueAds = ", uniqueAds);
            if (uniqueAds.isEmpty()) {
                // Calling onFailed here routes the empty case through the same claim check as a
                // loader failure.
                onFailed(10004, "internal error: is empty");
                return;
            }
            runAdTask(new Runnable() {
                public void run() {
                    if (!tryMarkHandled()) {
                        LogTool.dArray(TAG, "onLoaded: is called, adRequest = ", adRequest);
                        return;
                    }
                    for (UniqueAd uniqueAd : uniqueAds) {
                        // Ads are saved only after the claim succeeds, so a load that lost to the
                        // timeout leaves nothing in the store.
                        saveAdFor(FeedAdNativeImpl.this, uniqueAd);
                    }

                    LogTool.iArray(TAG, "load splashAd success");
                    long start = System.currentTimeMillis();
                    listener.onFeedAdLoad(uniqueAds);
                    callbackCostTime = System.currentTimeMillis() - start;
                    // Exposure stats are marked valid on the IO pool after the listener returns;
                    // any error there is only logged.
                    ThreadPoolTool.io().execute(new Runnable() {
                        public void run() {
                            
                            try {
                                for (UniqueAd uniqueAd : uniqueAds) {
                                    ((FeedAd) uniqueAd).getNativeAd().getMutableInfo().getExposeStat().onValid();
                                }
                            } catch (Throwable t) {
                                LogTool.w(TAG, "splashAd getExposeStat onValid", t);
                            }
                            
                        }
                    });

                }
            }, adRequest.callbackOnMainThread);
        }

        @Override
        public long getCallbackCostTime() {
            return callbackCostTime;
        }

        @Override
        public boolean isTimeOut() {
            return timedOut;
        }

        public void startTimeout() {
            // A timeout of 0 or less arms no timer, so only the loader can complete the request. A
            // timeout of 3000 posts timeoutRunnable 3000 ms later on the main handler.
            if (adRequest.getTimeout() > 0) {
                getMainHandler().postDelayed(timeoutRunnable, adRequest.getTimeout());
            }
        }
    }

    private boolean isStatEnabled() {
        // Stats stay on unless the preference disableSdkMixStat is exactly 1; the default of 0
        // keeps them on.
        boolean enable = PreferenceUtilities.getInt(context, "disableSdkMixStat", 0) != 1;
        return enable;
    }

    /**
     * 获取广告id列表，异常时返回null
     */
    private static String[] getAdIds(List<UniqueAd> uniqueAds) {
        // Any exception, such as one from a null list, gives null instead of an array. Entries for
        // ads that are not FeedAd stay null.
        try {
            String[] array = new String[uniqueAds.size()];
            for (int j = 0; j < array.length; j++) {
                UniqueAd uniqueAd = uniqueAds.get(j);
                if (uniqueAd instanceof FeedAd) {
                    array[j] = ((FeedAd) uniqueAd).getNativeAd().getId();
                }
            }
            return array;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Public wrapper the nested listeners use to deliver callbacks on the thread chosen by
     * callbackOnMainThread.
     */
    public static void runAdTask(Runnable runnable, boolean postToMainLooper) {
        dispatchRunnable(runnable, postToMainLooper);
    }

    private static void dispatchRunnable(Runnable runnable, boolean postToMainLooper) {
        if (runnable == null) return;
        // With postToMainLooper true, the task runs inline on the main thread or is posted to it.
        // With false, it runs inline off the main thread or is moved to the IO pool, so it never
        // runs on the main thread.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (postToMainLooper) {
            if (isMainThread) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        } else {
            if (isMainThread) {
                ThreadPoolTool.executeIOTask(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Outcome of parseAdList: the representative ad of each surviving group, plus counters.
     * originCount counts every built member, filteredCount adds the invalid members and the
     * AdFilter's returned count, and remain counts members left after filtering. A group of 3 with
     * 1 invalid and 1 filtered gives 3, 2 and 1.
     */
    public static class AdResult {
        @NonNull
        public final List<UniqueAd> uniqueAds;
        public final int originCount;
        public final int filteredCount;
        public final int remain;

        public AdResult(@NonNull List<UniqueAd> uniqueAds, int originCount, int filteredCount, int remain) {
            this.uniqueAds = uniqueAds;
            this.originCount = originCount;
            this.filteredCount = filteredCount;
            this.remain = remain;
        }

        @Override
        public String toString() {
            return "AdResult{" +
                    "uniqueAds.size =" + uniqueAds.size() +
                    ", originCount=" + originCount +
                    ", filteredCount=" + filteredCount +
                    ", remain=" + remain +
                    '}';
        }
    }

    /**
     * Builds models group by group. Each member gets a fresh uid and its validated sub items, and
     * is checked for validity. Valid members go into one groupAds list, which the view factory's
     * AdFilter may shrink. The first remaining member represents the group and takes adUids[i],
     * indexed by group, not by member. Every member present before filtering then gets an exposure
     * stat: valid if it survived, filtered otherwise.
     */
    @NonNull
    private AdResult parseAdList(@NonNull List<FeedNativeAdImpl> feedNativeAdImplList, @NonNull BaseRequest request,
                                 @Nullable String[] adUids, boolean isPreLoad) {
        int size = feedNativeAdImplList.size();
        List<UniqueAd> uniqueAds = new ArrayList<>();
        AbsAdViewFactory sdkAdViewFactory = request.getAdViewFactory();
        AdFilter adFilter = sdkAdViewFactory != null ? sdkAdViewFactory.getAdFilter() : null;

        int originCount = 0;
        int filteredCount = 0;
        int remain = 0;
        //遍历广告组
        for (int i = 0; i < size; ++i) {
            List<UniqueAd> groupAds = new ArrayList<>();
            FeedNativeAdImpl feedNativeAdImpl = feedNativeAdImplList.get(i);
            List<FeedNativeAd> groupNativeAds = feedNativeAdImpl.getGroupNativeAds();
            // An ad without a group list is treated as a group of one containing itself.
            if (groupNativeAds == null || groupNativeAds.isEmpty()) {
                groupNativeAds = new ArrayList<>();
                groupNativeAds.add(feedNativeAdImpl);
            }
            LogTool.dArray(TAG, "onAdLoaded: groupNativeAds.size = ", groupNativeAds.size());
            //遍历广告组合
            for (FeedNativeAd feedNativeAd : groupNativeAds) {
                if (feedNativeAd instanceof FeedNativeAdImpl) {
                    // Passing a null uid makes buildFeedAd generate one; only the group's first
                    // survivor may later be renamed from adUids.
                    FeedAdImpl uniqueAd = buildFeedAd(request, ((FeedNativeAdImpl) feedNativeAd), null);
                    List<UniqueAd> subUniqueAds = parseSubItems(request, feedNativeAd, isPreLoad);
                    uniqueAd.setSubItems(subUniqueAds);
                    originCount++;
                    if (!checkDataValidity(uniqueAd, feedNativeAd, isPreLoad)) {
                        filteredCount++;
                    } else {
                        logInfo("onAdLoaded: feedAd = " + uniqueAd);
                        groupAds.add(uniqueAd);
                        // Each valid member is handed the same groupAds list it was just added to.
                        uniqueAd.setGroupAds(groupAds);
                    }
                }
            }

            // Snapshot taken before filtering, so the exposure loop below can spot filtered
            // members by their absence from groupAds.
            List<UniqueAd> groupUniqueAds = new ArrayList<>(groupAds);
            if (adFilter != null) {
                // The filter's return value is added to the count; the members it drops are found
                // later with contains on groupAds.
                filteredCount += adFilter.filter(context, groupAds);

                // filteredCount is the running total over all groups so far, including invalid
                // members.
                if (filteredCount > 0) {
                    int groupAdsSize = groupAds.size();
                    //套娃了，组内剩余广告个数大于1个时才需要修正
                    if (groupAdsSize > 1) {
                        LogTool.dArray(TAG, "onAdLoaded: filteredCount = ", filteredCount,
                                ", groupAdsSize = ", groupAdsSize);
                        logNativeAdsSummary(groupNativeAds);
                        // The native ad list is rebuilt from the surviving models, so it matches
                        // groupAds in content and order.
                        groupNativeAds.clear();
                        for (UniqueAd groupAd : groupAds) {
                            groupNativeAds.add(((FeedAdImpl) groupAd).getNativeAd());
                        }
                        logNativeAdsSummary(groupNativeAds);
                    }
                }
            }

            remain += groupAds.size();

            if (!groupAds.isEmpty()) {
                FeedAdImpl feedAd = (FeedAdImpl) groupAds.get(0);
                // An empty or missing uid keeps the uid generated when the model was built.
                String adUid = adUids != null && adUids.length > i ? adUids[i] : "";
                if (!TextUtils.isEmpty(adUid)) {
                    feedAd.setAdUid(adUid);
                }
                uniqueAds.add(feedAd);
            }

            // One reason string per group records the sizes before and after filtering, such as
            // AdFilter:[3|1] when 3 members went in and 1 remained.
            String filterReason = null;
            for (UniqueAd groupUniqueAd : groupUniqueAds) {
                // Without a filter, every valid member is reported as valid.
                if (adFilter == null || groupAds.contains(groupUniqueAd)) {
                    FeedAd feedAd = (FeedAd) groupUniqueAd;
                    feedAd.getNativeAd().getMutableInfo().getExposeStat().onValid();
                } else {
                    if (TextUtils.isEmpty(filterReason)) {
                        filterReason = "AdFilter:" + "[" + groupUniqueAds.size() + "|" + groupAds.size() + "]";
                    }
                    FeedAd feedAd = (FeedAd) groupUniqueAd;
                    feedAd.getNativeAd().getMutableInfo().getExposeStat().onFiltered(filterReason);
                    {
                        OBusTrackUtils.OBusFieldBuilder busTrackEntity
                                = new OBusTrackUtils.OBusFieldBuilder();
                        OBusTrackUtils.trackSdkRequestParseDetail("ad_parse_detail",
                                4001, filterReason, isPreLoad, busTrackEntity, feedAd.getNativeAd());
                    }
                }
            }
        }

        AdResult adResult = new FeedAdNativeImpl.AdResult(uniqueAds, originCount, filteredCount, remain);
        logInfo("onAdLoaded: adResult = " + adResult);
        return adResult;
    }

    /**
     * Builds models for a parent's sub items and keeps only those that pass checkDataValidity. It
     * returns null when the parent has no sub items and an empty list when all fail. Entries that
     * are not FeedNativeAdImpl are skipped.
     */
    @Nullable
    private List<UniqueAd> parseSubItems(@NonNull BaseRequest request, @NonNull FeedNativeAd parentFeedNativeAd, boolean isPreLoad) {
        List<UniqueAd> uniqueAds = null;
        List<FeedNativeAd> feedNativeAds = parentFeedNativeAd.getSubItems();
        if (feedNativeAds != null && !feedNativeAds.isEmpty()) {
            uniqueAds = new ArrayList<>();
            for (FeedNativeAd feedNativeAd : feedNativeAds) {
                if (feedNativeAd instanceof FeedNativeAdImpl) {
                    FeedAdImpl subUniqueAd = buildFeedAd(request, ((FeedNativeAdImpl) feedNativeAd), null);
                    if (checkDataValidity(subUniqueAd, feedNativeAd, isPreLoad)) {
                        uniqueAds.add(subUniqueAd);
                    }
                }
            }
        }
        return uniqueAds;
    }

    /**
     * Works like parseSubItems without the validity check, so invalid sub items are kept and no
     * invalid stats are fired. The splash path and convertSubItemsFor use it.
     */
    @Nullable
    private List<UniqueAd> convertSubItems(@NonNull BaseRequest request, @NonNull FeedNativeAd parentFeedNativeAd) {
        List<UniqueAd> uniqueAds = null;
        List<FeedNativeAd> feedNativeAds = parentFeedNativeAd.getSubItems();
        if (feedNativeAds != null && !feedNativeAds.isEmpty()) {
            uniqueAds = new ArrayList<>();
            for (FeedNativeAd feedNativeAd : feedNativeAds) {
                if (feedNativeAd instanceof FeedNativeAdImpl) {
                    FeedAdImpl subUniqueAd = buildFeedAd(request, ((FeedNativeAdImpl) feedNativeAd), null);
                    uniqueAds.add(subUniqueAd);
                }
            }
        }
        return uniqueAds;
    }

    /**
     * An ad is valid exactly when its invalid reason is null or empty. Otherwise the reason goes
     * to a forced stat, the exposure stat and the parse-detail tracker, and false is returned.
     */
    private boolean checkDataValidity(@NonNull FeedAdImpl targetUniqueAd, @NonNull FeedNativeAd feedNativeAd, boolean isPreLoad) {
        String invalidReason = targetUniqueAd.getInvalidReason();
        boolean isValid = TextUtils.isEmpty(invalidReason);
        if (!isValid) {
            LogTool.iArray(TAG, "checkDataValidity: !isValid, invalidReason = ", invalidReason,
                    ", feedNativeAd = ", feedNativeAd);
            Stat.newStat(context, 15)
                    .setFeedNativeAd(feedNativeAd)
                    .putStatMsg(invalidReason)
                    .setReportForce(true)
                    .fire();
            {
                targetUniqueAd.getNativeAd().getMutableInfo().getExposeStat().onInvalid(invalidReason);
                OBusTrackUtils.OBusFieldBuilder busTrackEntity
                        = new OBusTrackUtils.OBusFieldBuilder();
                OBusTrackUtils.trackSdkRequestParseDetail("ad_parse_detail",
                        4002, invalidReason, isPreLoad, busTrackEntity, targetUniqueAd.getNativeAd());
            }
        }
        return isValid;
    }

    private void saveAd(UniqueAd baseAd) {
        // Only FeedAdImpl models can be stored; anything else is dropped without logging.
        if (!(baseAd instanceof FeedAdImpl)) return;
        FeedAdImpl feedAdImpl = (FeedAdImpl) baseAd;
        adStore.saveAd(feedAdImpl);
    }

    private void logInfo(String prefixStr) {
        if (prefixStr != null) {
            LogTool.i(TAG, prefixStr + ", FeedAdNative = " + this);
        }
    }

    /**
     * Wires a network load: the loader reports to AdManagerImpl, which applies the timeout and
     * parsing. It then reports to StatAdListener, which forwards to the caller's listener and
     * schedules the request stat.
     */
    private void loadAdWithLoader(@NonNull final AdRequest adRequest, @NonNull final IFeedAdListener adListener,
                                  @NonNull final AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        final StatRunnable statRunnable = new StatRunnable() {
            public void run() {
                final String[] posIds = adRequest.getPosIds();
                // These values are read when the runnable runs, which StatAdListener schedules
                // after the result is known, so the loader's timings and return code describe the
                // finished request.
                put("prepareTime", String.valueOf(loader.getPrepareTime()))
                        .put("requestTime", String.valueOf(loader.getRequestTime()))
                        .put("parseTime", String.valueOf(loader.getParseTime()))
                        .put("totalTime", String.valueOf(System.currentTimeMillis() - startTime))
                        .put("respondCode", String.valueOf(loader.getRet()))
                        .put("statType", loader.getTraceId())
                        .put("statMsg", loader.getStatInfo())
                        .put("posId", Arrays.toString(posIds))
                        .put("moduleId", adRequest.getModuleId())
                        .put("scenesId", String.valueOf(adRequest.getScenesId()))
                        .put("systemId", adRequest.getSystemId())
                        .put("channel", adRequest.getChannel())
                        .put("posCount", String.valueOf(posIds == null ? 0 : posIds.length))
                        .put("requestId", adRequest.getRequestId());
                StatMonitorUtilities.reportRequest(context, params);
            }
        };
        AdManagerImpl adManager = new AdManagerImpl(adRequest, new StatAdListener(this, statRunnable, startTime, adRequest, loader, adListener));
        // Armed before loadAd so the timeout covers the whole request.
        adManager.startTimeout();
        loader.loadAd(adRequest, adManager);
    }

    /**
     * Network load listener: it parses results on the loader's callback thread, then dispatches
     * success or failure. Either one must first win tryClaim on the FeedAdViewBinder that also
     * serves as the timeout.
     */
    public class AdManagerImpl implements IAdLoaderListener {
        private final AdRequest adRequest;
        private final IFeedAdListener listener;
        private final FeedAdViewBinder timeoutRunnable;
        /**
         * Used only to log the cost in the callbacks.
         */
        private final long startTime = System.currentTimeMillis();

        public AdManagerImpl(@NonNull AdRequest adRequest, @NonNull IFeedAdListener listener) {
            this.adRequest = adRequest;
            this.listener = listener;
            timeoutRunnable = new FeedAdViewBinder(listener, adRequest.toString(), adRequest.callbackOnMainThread);
        }

        private long getCostTime() {
            return System.currentTimeMillis() - startTime;
        }

        @Override
        public void onFailed(final int retCode, final String errMsg) {
            LogTool.iArray(TAG, "load Ad : costTime = ", getCostTime(),
                    ", code = ", retCode, ", msg = ", errMsg, ", adRequest = ", adRequest);
            FeedAdNativeImpl.runAdTask(new Runnable() {
                public void run() {
                    if (!timeoutRunnable.tryClaim()) {
                        LogTool.dArray(TAG, "onFailed: is called, adRequest = ", adRequest);
                        return;
                    }
                    listener.onError(retCode, errMsg);
                }
            }, adRequest.callbackOnMainThread);
        }

        @Override
        public void onLoaded(@NonNull final List<FeedNativeAdImpl> feedNativeAds) {
            int size = feedNativeAds.size();
            LogTool.iArray(TAG, "onLoaded: costTime = ", getCostTime(),
                    ", feedNativeAds.size = ", size, ", adRequest = ", adRequest);
            // isPreLoad false is passed on to the validity and filter tracking, and adUids are
            // applied per group.
            final AdResult adResult = parseAdList(feedNativeAds, adRequest, adRequest.getAdUids(), false);
            List<UniqueAd> uniqueAds = adResult.uniqueAds;
            if (uniqueAds.isEmpty()) {
                // An empty result with originCount above 0 means every built ad was invalid or
                // filtered. Counts of 2, 2 and 0 give 10005 with "(2_2_0)"; no ads at all give
                // 10004.
                if (adResult.originCount > 0) {
                    onFailed(10005, "ad filter already: (" + adResult.originCount
                            + '_' + adResult.filteredCount + '_' + adResult.remain + ')');
                } else {
                    onFailed(10004, "internal error: is empty");
                }
                return;
            }
            FeedAdNativeImpl.runAdTask(new Runnable() {
                public void run() {
                    if (!timeoutRunnable.tryClaim()) {
                        LogTool.dArray(TAG, "onLoaded: is called, adRequest = ", adRequest);
                        return;
                    }
                    for (UniqueAd uniqueAd : adResult.uniqueAds) {
                        // Saving happens only after the claim, so results that lose to the timeout
                        // are not stored.
                        saveAdFor(FeedAdNativeImpl.this, uniqueAd);
                    }
                    listener.onFeedAdLoad(adResult.uniqueAds);
                }
            }, adRequest.callbackOnMainThread);
        }

        public void startTimeout() {
            // The timer is not removed on success; when it fires later, tryClaim fails and it does
            // nothing.
            if (adRequest.getTimeout() > 0) {
                getMainHandler().postDelayed(timeoutRunnable, adRequest.getTimeout());
            }
        }
    }

    /**
     * Timeout task and claim token for one network load. Whichever of the timeout, onLoaded or
     * onFailed calls tryClaim first wins; the others return without calling the listener.
     */
    public static class FeedAdViewBinder implements Runnable {
        private final long createdTime;
        private final IFeedAdListener listener;
        private final String requestInfo;
        private final boolean callbackOnMainThread;
        private volatile boolean handled = false;

        public FeedAdViewBinder(@NonNull IFeedAdListener listener, String requestInfo, boolean callbackOnMainThread) {
            this.listener = listener;
            this.requestInfo = requestInfo;
            this.createdTime = System.currentTimeMillis();
            this.callbackOnMainThread = callbackOnMainThread;
        }

        @Override
        public void run() {
            // Claims on the main thread before dispatching, so a result dispatched later is
            // dropped.
            if (!tryClaim()) return;
            LogTool.dArray(TAG, "mTimeoutRunnable: costTime = ",
                    System.currentTimeMillis() - createdTime, ", adRequest = ", requestInfo);
            FeedAdNativeImpl.runAdTask(new Runnable() {
                @Override
                public void run() {
                    listener.onError(10001, "timeout");
                }
            }, callbackOnMainThread);
        }

        /**
         * Synchronized so the check and the set happen together across the main thread and
         * callback threads.
         */
        public synchronized boolean tryClaim() {
            if (handled) return false;
            handled = true;
            return true;
        }
    }

    /**
     * Builds the request payload through PbMixAdLoader.getMixSortBytes and never returns null,
     * because a failure or null result becomes an empty array. When stats are enabled, an empty
     * array is reported with the error message, or with a fixed note when there was none.
     */
    @NonNull
    @Override
    public byte[] createRequest(@NonNull BaseRequest baseRequest) {
        Providers.getInstance(context).onNetworkPermit();
        String errorMsg = null;
        byte[] sdkTransparent = null;
        PbMixAdLoader pbMixAdLoader = new PbMixAdLoader(context);
        try {
            sdkTransparent = pbMixAdLoader.getMixSortBytes(baseRequest);
        } catch (Throwable throwable) {
            LogTool.w(TAG, "createRequest: ", throwable);
            errorMsg = FeedUtilities.getExceptionMessage(throwable);
        }
        if (sdkTransparent == null) {
            sdkTransparent = new byte[0];
        }
        if (sdkTransparent.length == 0 && isStatEnabled()) {
            String showMsg = TextUtils.isEmpty(errorMsg) ? "sdkTransparent.length = 0" : errorMsg;
            AbsAdViewFactory adViewFactory = baseRequest.getAdViewFactory();
            // The view factory's string form is sent as the stat code, or null when there is no
            // factory.
            String posIdIndex = adViewFactory != null ? "" + adViewFactory : null;
            Stat.newStat(null, 108)
                    .putRequestId(baseRequest.getRequestId())
                    .putStatCode(posIdIndex)
                    .putStatMsg(showMsg)
                    .setReportForce(true)
                    .fire();
        }
        LogTool.iArray(TAG, "createRequest: baseRequest = ", baseRequest,
                ", request.length = ", sdkTransparent.length);
        return sdkTransparent;
    }

    /**
     * When stats are enabled, first shows the report to the UI adapter's interceptor. It then adds
     * moduleId, posIndex, totalTime and requestId to params and fires a forced stat. A non-null ad
     * gives a success stat tied to its native ad; null gives a failure stat with the position id.
     */
    private void reportAddFeedAd(@NonNull BaseRequest baseRequest, @NonNull AdInfo adInfo,
                                 @Nullable UniqueAd uniqueAd, @Nullable JSONObject params, int statCode) {
        if (isStatEnabled()) {
            if (params == null) params = new JSONObject();
            IFeedUiAdapter feedUiAdapter = Providers.getInstance(context).getFeedUiAdapter();
            if (feedUiAdapter != null) {
                IReportStatInterceptor interceptor = feedUiAdapter.getReportStatInterceptor();
                if (interceptor != null) {
                    // The interceptor gets the same params object before the fields below are
                    // added, so anything it puts there is carried into the stat message.
                    interceptor.statAddFeedAd(context, baseRequest, adInfo, uniqueAd, params, statCode);
                }
            }
            try {
                params.put("moduleId", adInfo.moduleId);
                params.put("posIndex", adInfo.posIndex);
                //totalTime为从请求开始至今的耗时，单位ms
                params.put("totalTime", System.currentTimeMillis() - baseRequest.getRequestTime());
                params.put("requestId", adInfo.requestId);
            } catch (Exception ignore) {
            }
            // Commas are replaced in the JSON text before it becomes the stat message.
            String logExtra = FeedUtilities.replaceComma(params.toString());
            Stat stat = Stat.newStat(context, statCode)
                    .setReportForce(true)
                    .putRequestId(baseRequest.getRequestId())
                    .putStatMsg(logExtra);
            if (uniqueAd != null) {
                stat.putStatType("success")
                        .setFeedNativeAd(((FeedAd) uniqueAd).getNativeAd())
                        .fire();
            } else {
                stat.putStatType("fail")
                        .putPosId(adInfo.posId)
                        .fire();
            }
        }
    }

    /**
     * Lets a mix injection supply the model first, then falls back to a plain FeedAdImpl. A null
     * or empty uid is replaced with a generated one, so every built ad has a uid.
     */
    @NonNull
    private static FeedAdImpl buildFeedAd(@NonNull BaseRequest baseRequest, @NonNull FeedNativeAdImpl feedNativeAdImpl, String adUid) {
        FeedAdImpl feedAdImpl = createMixFeedAd(baseRequest, feedNativeAdImpl);
        if (feedAdImpl == null) {
            feedAdImpl = new FeedAdImpl(feedNativeAdImpl);
        }
        adUid = TextUtils.isEmpty(adUid) ? generateAdUid() : adUid;
        feedAdImpl.setAdUid(adUid);
        return feedAdImpl;
    }

    /**
     * This and the static bridges below give other classes in this package access to private
     * members.
     */
    public static void saveAdFor(FeedAdNativeImpl impl, UniqueAd uniqueAd) {
        impl.saveAd(uniqueAd);
    }

    public static List<UniqueAd> convertSubItemsFor(FeedAdNativeImpl impl, BaseRequest request, FeedNativeAd nativeAd) {
        return impl.convertSubItems(request, nativeAd);
    }

    private static String generateAdUid() {
        return IdUtilities.generateAdUId();
    }

    /**
     * Parses one ad as a preload (isPreLoad true, no adUids, so its uid is generated). It then
     * saves the survivor and starts caching resources for its relevant ads, and returns null when
     * the ad is invalid or filtered out.
     */
    @Nullable
    private UniqueAd parseSingleAd(@NonNull FeedNativeAdImpl feedNativeAd, @NonNull BaseRequest baseRequest) {
        UniqueAd uniqueAd = null;
        List<FeedNativeAdImpl> feedAllAds = new ArrayList<>();
        feedAllAds.add(feedNativeAd);
        final AdResult adResult = parseAdList(feedAllAds, baseRequest, null, true);
        List<UniqueAd> uniqueAds = adResult.uniqueAds;
        if (!uniqueAds.isEmpty()) {
            uniqueAd = uniqueAds.get(0);
        }
        if (uniqueAd != null) {
            saveAd(uniqueAd);
            if (uniqueAd instanceof FeedAdImpl) {
                List<UniqueAd> cacheAds = ((FeedAdImpl) uniqueAd).getRelevantAds();
                cacheAdResources(context, cacheAds);
            }
        }
        return uniqueAd;
    }

    /**
     * Runs on the computation pool. It gathers distinct web resource URLs, resource list URLs and,
     * for interactive type 2, broken-window video URLs, then caches them. Videos are cached only
     * off mobile networks or when the mobile confirm listener allows it; web resources are cached
     * either way. List URLs are fetched on the web cache's executor and read as JSON arrays of
     * URLs. Every failure is swallowed.
     */
    private static void cacheAdResources(Context context, @NonNull List<UniqueAd> adList) {
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                Set<String> webResourceUrls = new HashSet<>();
                Set<String> webResourceListUrls = new HashSet<>();
                Set<String> frontVideoUrls = new HashSet<>();
                for (UniqueAd uniqueAd : adList) {
                    if (uniqueAd instanceof FeedAd) {
                        FeedNativeAd nativeAd = ((FeedAd) uniqueAd).getNativeAd();
                        String webResourceUrl = nativeAd.getExtraInfo().getWebResourceUrl();
                        if (!TextUtils.isEmpty(webResourceUrl)) {
                            webResourceUrls.add(webResourceUrl);
                        }
                        String webResourceListUrl = nativeAd.getExtraInfo().getWebResourceListUrl();
                        if (!TextUtils.isEmpty(webResourceListUrl)) {
                            webResourceListUrls.add(webResourceListUrl);
                        }
                        // The try keeps a failure while reading one ad's interactive data from
                        // stopping the collection of the others.
                        try {
                            if (nativeAd.getInteractive() != null && 2 == nativeAd.getInteractive().getType()) {
                                String frontAdVideo = nativeAd.getInteractive().getBrokenWindowMat();
                                if (!TextUtils.isEmpty(frontAdVideo)) {
                                    frontVideoUrls.add(frontAdVideo);
                                }
                            }
                        } catch (Exception e) {
                            LogTool.w(TAG, e);
                        }
                    }
                }
                LogTool.dArray(TAG, "startCacheResource: frontVideoUrls = ", frontVideoUrls,
                        ",webResourceUrls = ", webResourceUrls, ", webResourceListUrls = ", webResourceListUrls);
                // Returns before touching the caches when no ad has anything to cache.
                if (frontVideoUrls.isEmpty() && webResourceUrls.isEmpty() && webResourceListUrls.isEmpty()) {
                    return;
                }

                try {
                    boolean isMobile = FeedUtilities.isMobileNetwork(context);
                    Providers providers = Providers.getInstance(context);
                    MobileConfirmListener mobileConfirmListener = providers.getPlayMobileConfirmListener();
                    boolean isMobileAllowed = mobileConfirmListener != null && mobileConfirmListener.isMobileAllowed();
                    //非移动网络或者移动网络同意后，直接视频预缓存
                    if (!isMobile || isMobileAllowed) {
                        //缓存资源文件
                        if (!frontVideoUrls.isEmpty()) {
                            for (String frontVideoUrl : frontVideoUrls) {
                                if (TextUtils.isEmpty(frontVideoUrl)) {
                                    continue;
                                }
                                //缓存破窗视频素材
                                VideoCacheManager.getInstance(context).cacheVideo(frontVideoUrl);
                                // A cache listener is registered for each video URL right after
                                // its caching is requested.
                                VideoCacheManager.getInstance(context).registerVideoCacheListener(BrokenWindowVideoCacheUtils.cacheListener, frontVideoUrl);
                            }
                        }
                    }
                    WebCache webCache = Providers.getInstance(context).getWebCache();
                    // init is called on every run before the cache is used.
                    webCache.init();
                    if (!webResourceUrls.isEmpty()) {
                        for (String webResourceUrl : webResourceUrls) {
                            if (TextUtils.isEmpty(webResourceUrl)) {
                                continue;
                            }
                            webCache.startCacheResource(webResourceUrl);
                        }
                    }
                    if (!webResourceListUrls.isEmpty()) {
                        webCache.execute(new Runnable() {
                            @Override
                            public void run() {
                                for (String webResourceListUrl : webResourceListUrls) {
                                    if (TextUtils.isEmpty(webResourceListUrl)) {
                                        continue;
                                    }
                                    String content = FeedUtilities.getContentFromHttpUrl(context, webResourceListUrl, null);
                                    LogTool.dArray(TAG, "startCacheResource: content = ", content);
                                    // Empty content skips that list URL. Malformed JSON is only
                                    // logged, which stops that list at the failing entry.
                                    if (TextUtils.isEmpty(content)) {
                                        continue;
                                    }
                                    try {
                                        JSONArray jsonArray = new JSONArray(content);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String webResourceUrl = jsonArray.getString(i);
                                            if (!TextUtils.isEmpty(webResourceUrl)) {
                                                webCache.startCacheResource(webResourceUrl);
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogTool.d(TAG, "startCacheResource: ");
                                    }
                                }
                            }
                        });
                    }
                } catch (Throwable ignore) {
                }
            }
        });
    }

    public static Context getContext(FeedAdNativeImpl impl) {
        return impl.context;
    }

    public static String[] extractAdIds(List list) {
        return getAdIds(list);
    }

    public static void cacheWebResources(Context context, List list) {
        cacheAdResources(context, list);
    }

    public static AdResult parseAds(FeedAdNativeImpl impl, List list, BaseRequest request, String[] adUIds, boolean isPreLoad) {
        return impl.parseAdList(list, request, adUIds, isPreLoad);
    }

    /**
     * Runnable that carries a string map: fields are added with chained put calls, and
     * StatAdListener reads them, adds the result fields and schedules it.
     */
    public abstract static class StatRunnable implements Runnable {

        public Map<String, String> params = new HashMap<>();

        public StatRunnable put(String key, String value) {
            params.put(key, value);
            return this;
        }
    }

    @Nullable
    private static FeedAdImpl createMixFeedAd(@NonNull BaseRequest baseRequest, @NonNull FeedNativeAdImpl feedNativeAdImpl) {
        // Tries injections in order, and the first non-null model wins. An injection that throws
        // is reported with a stat and the next is tried; null tells the caller to build a plain
        // FeedAdImpl.
        List<MixAdInjection> injections = PbMixAdLoader.getMixAdInjections(baseRequest);
        if (injections != null && !injections.isEmpty()) {
            for (MixAdInjection injection : injections) {
                try {
                    FeedAdImpl feedAdImpl = injection.createFeedAd(feedNativeAdImpl);
                    if (feedAdImpl != null) {
                        return feedAdImpl;
                    }
                } catch (Throwable t) {
                    String msg = FeedUtilities.getExceptionMessage(t);
                    LogTool.w(TAG, "createFeedAd: " + msg);
                    Stat.newStat(null, 128)
                            .putStatType("createFeedAd")
                            .putStatMsg(msg)
                            .setFeedNativeAd(feedNativeAdImpl)
                            .fire();
                }
            }
        }
        return null;
    }

}
