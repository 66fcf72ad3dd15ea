/*
 * Loads banner ads, turns each usable channel ad into a BannerAdView and decides which view plays.
 * A request runs bindRequest, requestAds, load, setAdsViewModelControl, then dispatchPairs. Views
 * without pair ids are played directly. Views with pair ids are picked by onError, which matches
 * urlList entries against them, and onState moves on to the next entry. The inherited fields
 * requestCount, fromCache, pendingCount, cancelled and urlList carry state between these
 * callbacks, and resetState clears them. RefreshHandler rotates views on the main thread while
 * hasMultipleAds holds.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.creative.AdCache;
import com.teltenix.ads.api.creative.AdStyleChecks;
import com.teltenix.ads.api.creative.EventDispatcher;
import com.teltenix.ads.api.creative.ScreenModeManager;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.conversion.BidResult;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTChannelAd;
import com.teltenix.platform.SdkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuperBannerLoader extends BaseAdsLoader implements BaseAdView2.AdViewListener, EventDispatcher.DispatchListener, ScreenModeManager.ScreenModeListener {

    /**
     * View targeted by play, stop, release and forwarding calls; reassigned by onError,
     * dispatchPairs and rotateAd, and null before the first dispatch.
     */
    private BaseAdView2 currentAd;// 当前展示的广告
    /**
     * Views built by the latest setAdsViewModelControl, in channel-ad order; onState removes
     * entries as it advances and show() sets it to null.
     */
    private List<BaseAdView2> adList2; //多个在切换的view
    private int adIndex = 0; //多广告轮播的index
    /**
     * Gates timed rotation in scheduleRefresh and, while true, keeps onState from reaching the
     * base class; cleared again if any view has a positive pair id.
     */
    private boolean hasMultipleAds = false; // 有多个广告轮播
    /**
     * View recorded by onProgress in pair-id mode; onState replays it when the current view is the
     * last one in adList2.
     */
    private BaseAdView2 lastAd;
    /**
     * Label that onError accepts besides from_all; stays null unless initBannerTag matches a
     * request's start time.
     */
    private String bannerTag;
    private ArrayList<String> pairIds;
    /**
     * Makes onError call play(null) once on the first selection after construction or resetState.
     */
    private boolean firstLoad = true;
    private RefreshHandler refreshHandler = new RefreshHandler(this);

    public SuperBannerLoader(Context context) {
        super(context);
        // The identity hash string labels the messages sent to AdCache, and
        // bindRequest(EventMessage) acts only on messages carrying this label.
        tag = String.valueOf(hashCode());
        pairIds = new ArrayList<>();
    }

    private void initBannerTag(AdsRequestSpec adsRequest) {
        // Only these two start-time values register this loader with AdCache and ScreenModeManager
        // and set bannerTag; any other request leaves bannerTag as it was.
        if (String.valueOf(adsRequest.getAdParam().getStartTime()).equals("200048") || String.valueOf(adsRequest.getAdParam().getStartTime()).equals("9000167")) {
            AdCache.getInstance().attachCallback(this);
            ScreenModeManager.getInstance().addListener(this);
            bannerTag = "from_banner" + adsRequest.getAdParam().getStartTime();
        }

    }

    /**
     * 接收pair的加载结果 并分配内容
     */
    @Override
    public void onShow(EventDispatcher.EventMessage msg) {
        // Ignored until a request has been bound. Setting requestCount to 2 makes the rebind below
        // call requestAds even in pair-id mode. dispatchPairs then plays the matched view at once
        // instead of registering with AdCache.
        if (adRequest != null) {
            requestCount = 2;
            if (urlList == null) {
                urlList = new ArrayList<>();
            }
            urlList.clear();
            urlList.addAll(msg.tags);
            if (getAdListener() != null) {
                // Player mode 2 when the listener reports full screen, 1 otherwise.
                adRequest.setPlayerMode(getAdListener().isFullScreen() ? 2 : 1);
            }
            bindRequest(adRequest);
        }
    }

    @Override
    public void notifyAdSuccess() {
        if (adRequest != null && adRequest.getAdsListener() != null) {
            adRequest.getAdsListener().onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS,
                    new AdWidgetInfo(adRequest.getAdsType()));

            // currentAd is dereferenced without a check, so a view must have been selected before
            // this runs.
            adList = currentAd.adPlayers;
            adRequest.getAdsListener().onADLoaded(adList);
        }
    }

    @Override
    public void onFinish() {
        // With a parent view, the parent is emptied and the current view is reattached through
        // attachTo; without one, only the base success notification runs.
        if (adRequest.getViewParent() != null) {
            adRequest.getViewParent().removeAllViews();
            attachTo(adRequest.getViewParent());
        } else {
            super.notifyAdSuccess();
        }
    }

    /**
     * 绑定request参数
     *
     * @param adsRequest
     */
    @Override
    public void bindRequest(AdsRequestSpec adsRequest) {
        initBannerTag(adsRequest);
        // Nothing is requested while SdkInfo.isDisabledC() is true. Outside pair-id mode, or after
        // onShow set requestCount to 2, ads load directly. In pair-id mode with requestCount 1,
        // the request is only stored, and a message labeled with tag and carrying cancelled goes
        // to AdCache.unregisterListener. With any other count, nothing happens.
        if (!SdkInfo.isDisabledC()) {
            if (!fromCache) {
                //请求广告
                requestAds(adsRequest);
            } else if (requestCount == 2) {
                requestAds(adsRequest);
            } else if (requestCount == 1) {
                this.adRequest = adsRequest;
                EventDispatcher.EventMessage evm = new EventDispatcher.EventMessage();
                evm.label = tag;
                evm.active = cancelled;
                AdCache.getInstance().unregisterListener(evm);
            }
        }
    }

    @Override
    public void onError(EventDispatcher.EventMessage msg) {
        String label = msg.label;
        // Accepts only messages labeled bannerTag or from_all, and only once views exist.
        if ((label.equals(bannerTag) || label.equals("from_all")) && adList2 != null && adList2.size() > 0) {
            int length = adList2.size();
            // A from_all message always replaces urlList; other messages supply it only when none
            // is held.
            if (label.equals("from_all") || urlList == null) {
                urlList = msg.tags;
            }
            int preAdsSize = urlList.size();
            // msg.code is the urlList index where the search starts. An index past the end drops
            // the message. An index equal to the size scans nothing and leaves currentAd as it
            // was.
            int startIndex = msg.code;
            if (startIndex > preAdsSize) {
                return;
            }
            pendingCount = startIndex;
            SourceKitLogger.d("fanfansss", "11111preAdPairidsList:" + urlList);
            // 解析广告view
            label:
            for (int j = startIndex; j < preAdsSize; j++) {
                String pairid = urlList.get(j);
                // 遍历所有的广告view
                for (int i = 0; i < length; i++) {
                    BaseAdView2 adView = adList2.get(i);
                    if (pairid.equals(adView.channelAd.getPairid() + "")) {
                        currentAd = adView;
                        break label;
                    }
                }
            }

            if (firstLoad && currentAd != null) {
                currentAd.play(null);
                firstLoad = false;
            }

            // The chosen view plays into the request's parent when one is set, otherwise with a
            // null parent.
            if (adRequest != null && adRequest.getViewParent() != null) {
                if (currentAd != null) {
                    currentAd.play(adRequest.getViewParent());
                }
            } else if (adRequest != null && currentAd != null) {
                currentAd.play(null);
            }
        }
    }

    /**
     * 停止广告
     */
    @Override
    public void stopAd() {
        if (currentAd != null) {
            currentAd.finish();
        }
    }

    /**
     * 释放广告
     */
    @Override
    public void releaseAd() {
        if (currentAd != null) {
            currentAd.releasePlayer();
        }
    }

    @Override
    public AdsRequestSpec getSessionOf() {
        return adRequest;
    }

    /**
     * Returns the first ad passing AdStyleChecks.isStyle7Or9Or6Or20, or null; a match makes
     * setAdsViewModelControl build a single view instead of one per ad.
     */
    private VASTChannelAd pickPlayableAd(List<VASTChannelAd> channelAds) {
        VASTChannelAd candidate = null;
        for (VASTChannelAd ad : channelAds) {
            if (AdStyleChecks.isStyle7Or9Or6Or20(ad)) {
                candidate = ad;
                break;
            }
        }
        return candidate;
    }

    /**
     * 设置需要播放的广告
     *
     * @param vastDoc
     */
    @Override
    public void setAdsViewModelControl(AdSchedule vastDoc) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // A null document reports failure 700001 through onState.
        if (vastDoc == null) {
            onState(false, 700001);//没有广告数据
            return;
        }
        // adList2 is replaced on every call; views are built only for ADS_BANNER and
        // ADS_TYPE_INSIDE_BANNER requests.
        adList2 = new ArrayList<>();
        if (adRequest != null && ("ADS_BANNER".equals(adRequest.getAdsType()) || "ADS_TYPE_INSIDE_BANNER".equals(adRequest.getAdsType()))) {
            List<VASTChannelAd> channelAds = vastDoc.getChannelAds();
            if (channelAds != null && channelAds.size() > 0) {
                boolean noNeedStitch = false;
                VASTChannelAd hasNoVideoAd = pickPlayableAd(channelAds);

                if (hasNoVideoAd != null) {
                    hasMultipleAds = false;
                    BannerAdView comp = new BannerAdView(context, channelAds, hasNoVideoAd, null);
                    // 设置事件回调监听
                    comp.setViewListener(this);
                    if (adRequest.isFullScreen()) {
                        comp.setDisplayMode(adRequest.getOrientation());
                    }
                    adList2.add(comp);
                } else {
                    // Rotation is enabled when more than one channel ad arrives, counting ads that
                    // later get no view.
                    if (channelAds.size() > 1) {
                        hasMultipleAds = true;
                    } else {
                        hasMultipleAds = false;
                    }
                    // 解析广告view
                    for (VASTChannelAd channelAd : channelAds) {
                        // Among style 19 ads, only the first gets setSupportChangeColor(true);
                        // noNeedStitch flips after it, so each later one gets false.
                        if (null != channelAd
                                && channelAd.getCurrentStaticResource() != null
                                && "19".equalsIgnoreCase(channelAd.getCurrentStaticResource()
                                .getStyle())) {
                            channelAd.setSupportChangeColor(!noNeedStitch);
                            noNeedStitch = true;
                        }

                        // Ads from toutiao, opposdk or hyjy get no view; every other source gets a
                        // BannerAdView with its original target URI.
                        if (channelAd.getAdFrom().equals("toutiao")) {

                        } else if (channelAd.getAdFrom().equals("opposdk")) {

                        } else if (channelAd.getAdFrom().equals("hyjy")) {

                        } else {
                            BaseAdView2 adView = new BannerAdView(context, channelAds, channelAd,
                                    channelAd.getOrginTargetURI());
                            adView.setViewListener(this);
                            if (adRequest.isFullScreen()) {
                                adView.setDisplayMode(adRequest.getOrientation());
                            }
                            adList2.add(adView);
                        }
                    }
                }
                dispatchPairs();
            } else {
                // An empty or null ad list reports failure 700001.
                requestCount = 1;
                onState(false, 700001);
            }
        }
    }

    /**
     * 收集广告view的pairid并缓存，没有pairid时默认展示第一个广告
     */
    private void dispatchPairs() {
        // The previous view is marked active and dropped before the new list is scanned.
        if (currentAd != null) {
            currentAd.markActive();
            currentAd = null;
        }

        if (adList2 != null && adList2.size() > 0) {
            int adLength = adList2.size();
            pairIds.clear();
            // 解析广告view
            for (int i = 0; i < adLength; i++) {
                BaseAdView2 adView = adList2.get(i);
                currentAd = adView;
                int pairid = currentAd.channelAd.getPairid();
                if (pairid > 0) {
                    hasMultipleAds = false;
                    pairIds.add(pairid + "");
                }
            }
            // With pair ids, the loader enters pair-id mode and marks every view hidden. After
            // onShow, onError runs at once from index 0 using the urlList set by onShow, because
            // msg.tags is taken only when urlList is null. Otherwise a bannerTag message is
            // registered through AdCache.attachListener and nothing plays yet.
            if (pairIds.size() > 0) {
                if (requestCount == 2) {
                    EventDispatcher.EventMessage evm = new EventDispatcher.EventMessage();
                    evm.tags = pairIds;
                    evm.label = bannerTag;
                    evm.code = 0;
                    requestCount = 1;
                    onError(evm);
                    fromCache = true;
                    for (int j = 0; j < adLength; j++) {
                        adList2.get(j).hidden = true;
                    }
                    currentAd.hidden = true;
                } else {
                    EventDispatcher.EventMessage evm = new EventDispatcher.EventMessage();
                    evm.label = bannerTag;
                    evm.code = 0;
                    AdCache.getInstance().attachListener(evm);
                    requestCount = 1;
                    for (int j = 0; j < adLength; j++) {
                        adList2.get(j).hidden = true;
                    }
                    fromCache = true;
                    currentAd.hidden = true;
                }
            } else {
                // Without pair ids, the first view plays at once with a null parent and the loader
                // stays out of pair-id mode.
                currentAd = adList2.get(0);
                currentAd.play(null);
                fromCache = false;
                adList2.get(0).hidden = false;
                currentAd.hidden = false;
                requestCount = 1;
            }
        } else {
            requestCount = 1;
        }
    }

    @Override
    public void bindRequest(EventDispatcher.EventMessage msg) {
        // The active flag is stored in cancelled. In pair-id mode with requestCount 1, a true flag
        // stops here; otherwise the stored request is loaded again.
        if (msg.label.equals(tag)) {
            cancelled = msg.active;

            SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "fanfansss banner = " + this + " @  onPreAdPlayingTag = isReactAd " + fromCache + "hasRequestTag " + requestCount + "isPreAdsPlaying = " + cancelled);
            if (fromCache && requestCount == 1 && cancelled) {
                return;
            }
            requestAds(adRequest);
            requestCount = 1;

        }

    }


    /**
     * Returns flags and counters to their initial values; adIndex and bannerTag are kept.
     */
    private void resetState() {
        hasMultipleAds = false;
        firstLoad = true;
        if (pairIds != null) {
            pairIds.clear();
        }
        requestCount = 0;
        pendingCount = 0;
        fromCache = false;
        cancelled = false;
        if (urlList != null) {
            urlList.clear();
        }
    }

    private void scheduleRefresh(int delaySec) {
        // Any pending rotation is dropped first, so at most one is queued; the delay is in
        // seconds, so 1 becomes 1000 ms.
        if (hasMultipleAds && delaySec > 0) {
            refreshHandler.removeMessages(505);
            refreshHandler.sendEmptyMessageDelayed(505, delaySec * 1000);
        }
    }


    /*****************************************生命周期相关********************************/

    @Override
    public void hide() {
        super.hide();
        if (currentAd != null) {
            currentAd.resumePlayer();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (currentAd != null) {
            currentAd.pausePlayer();
        }
    }

    @Override
    public void show() {
        // Cancels queued rotation, releases and drops every view, calls
        // AdCache.registerCallback(this), resets state and leaves ScreenModeManager.
        refreshHandler.removeMessages(505);
        super.show();
        SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "Superbannerview finish");
        if (adList2 != null) {
            for (BaseAdView2 video : adList2) {
                if (video != null) {
                    video.releasePlayer();
                }
            }
            adList2.clear();
            adList2 = null;
            lastAd = null;
        }
        AdCache.getInstance().registerCallback(this);
        resetState();
        ScreenModeManager.getInstance().removeListener(this);
    }

    @Override
    public void onProgress(int playTime) {
        notifyAdSuccess();
        // In pair-id mode, the playing view is remembered as lastAd for onState.
        if (fromCache) {
            lastAd = currentAd;
        }
    }

    @Override
    public void onState(boolean result, int msg) {
        // Every state report schedules a rotation one second later, which only takes effect with
        // multiple ads; base handling is skipped in that case.
        scheduleRefresh(1);
        if (!hasMultipleAds) {
            super.onState(result, msg);
        }
        if (fromCache) {
            EventDispatcher.EventMessage evm = new EventDispatcher.EventMessage();
            // When the current ad is the last view, the last played ad is shown again.
            if (urlList != null && urlList.size() > 0 && adList2 != null && adList2.size() > 0 && adList2.indexOf(currentAd) == adList2.size() - 1) {
                if (adRequest != null && adRequest.getViewParent() != null) {
                    if (lastAd != null) {
                        lastAd.play(adRequest.getViewParent());
                        return;
                    }
                }
            }
            // Otherwise the current view is removed and onError searches from pendingCount + 1.
            // For example, with urlList [12, 7] and pendingCount 0, only 7 is searched.
            if (urlList != null && urlList.size() > 0) {
                evm.label = bannerTag;
                evm.code = pendingCount + 1;
                evm.tags = urlList;
                adList2.remove(currentAd);
                onError(evm);
            }
        }

    }

    @Override
    public void attachTo(ViewGroup parent) {
        super.attachTo(parent);
        // The parent is stored on the request so later onError and rotateAd calls play into it.
        adRequest.setViewParent(parent);
        if (currentAd != null) {
            currentAd.attachTo(parent);
        }
    }

    @Override
    public void onModeChanged(String mode) {
        SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "Superbannerview getScreenState banner e0" + mode);
        // Only a switch to half screen refreshes the current view.
        if (mode.equals(ScreenModeManager.MODE_HALFSCREEN) && currentAd != null) {
            SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "Superbannerview getScreenState banner e11111111" + mode);
            currentAd.safeRefresh();
        }
    }

    @Override
    public void onAdResult(boolean isWin, BidResult bidResult) {
        if (currentAd != null) {
            currentAd.onAdResult(isWin, bidResult);
        }
    }

    private void requestAds(AdsRequestSpec adsRequest) {
        // Both failure routes report 700002: an exception while building views, and the onLoaded
        // callback, which also sets requestCount to 1.
        load(adsRequest, new AdsLoadCallback() {

            @Override
            public void onVastLoaded(AdSchedule vastDoc) {
                try {
                    setAdsViewModelControl(vastDoc);
                } catch (Exception e) {
                    SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "requestAds banner e0" + e.toString());
                    onState(false, 700002);
                }
            }

            @Override
            public void onLoaded() {
                SourceKitLogger.d("BaseAdView_SuperBannerAdsloader", "requestAds banner fail");
                requestCount = 1;
                onState(false, 700002);
            }
        }, "BaseAdView_SuperBannerAdsloader");
    }

    @Override
    public AdListener getAdListener() {
        // Requires a bound request; onShow calls this only after its own null check.
        return adRequest.getAdsListener();
    }

    public static class RefreshHandler extends Handler {
        /**
         * Held weakly so a queued rotation does not keep the loader reachable; messages arriving
         * after it is collected are dropped.
         */
        public WeakReference<SuperBannerLoader> ownerRef;

        public RefreshHandler(SuperBannerLoader loader) {
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(loader);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (ownerRef == null || ownerRef.get() == null) {
                return;
            }

            // Only message 505, the one scheduleRefresh posts, triggers a rotation on the main
            // thread.
            switch (msg.what) {
                case 505:
                    SuperBannerLoader loader = ownerRef.get();
                    if (loader != null) {
                        loader.rotateAd();
                    }
                    break;
            }

        }
    }

    /**
     * 轮播到下一个广告
     */
    public void rotateAd() {
        // adIndex advances before the list check and wraps to 0 past the end; with three views,
        // index 2 becomes 3 and then 0.
        adIndex++;
        if (adList2 != null && adList2.size() > 0) {
            if (adIndex >= adList2.size()) {
                adIndex = 0;
            }

            if (currentAd != null) {
                currentAd.markActive();
            }
            currentAd = adList2.get(adIndex);
            int result = currentAd.play(adRequest.getViewParent());
            // A play result of 3 schedules another rotation one second later.
            if (result != 1 && result == 3) {
                scheduleRefresh(1);
            }
        }
    }
}
