/*
 * Loads video ads and hands the parsed schedule to a VideoViewMode2. bindRequest clears AdCache,
 * reports the scene and starts load, then may create an AdRequestState for reporting.
 * setAdsViewModelControl uses VideoViewMode2.getAdErrorCode to decide whether to bind an
 * AdContainer and what onState reports. A retryTimes of 1 is treated as live in reportAdSource,
 * onPrepare and bindAdContainer; onState always ends with sendPendingBean.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.text.TextUtils;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.LandingTrackingManager;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.creative.AdCache;
import com.teltenix.ads.api.creative.LiveVideoAdManager;
import com.teltenix.ads.api.creative.PlayFlags;
import com.teltenix.ads.api.patch.PatchOnlineVideoAdManager;
import com.teltenix.ads.api.viewmode.VideoViewMode2;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.model.AdSchedule;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.thirdparty.scene.SceneValidator;
import com.teltenix.params.AdParams;

import java.lang.ref.WeakReference;

/**
 * 点播广告
 */
public class VodAdLoader extends BaseAdsLoader {

    /**
     * Created in the constructor and public; every use checks it for null.
     */
    public VideoViewMode2 adManager;
    /**
     * Created by createRequestBean only for port 4580 with a position other than 4590;
     * sendPendingBean reuses it.
     */
    private AdRequestState requestBean;

    public VodAdLoader(Context context) {
        super(context);
        adManager = new VideoViewMode2(context);
    }

    private void reportAdSource(AdsRequestSpec spec) {
        try {
            if (spec != null && spec.getAdParam() != null) {
                // A retryTimes of 1 reports the scene as live, otherwise the request's video type;
                // any Throwable is printed and bindRequest carries on.
                if (spec.getAdParam().getRetryTimes() == 1) {
                    SceneValidator.validateScene("live");
                } else {
                    SceneValidator.validateScene(spec.getAdParam().getVideoType());
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    private void notifyPreRequestData() {
        // The pre-request event fires only when AdCache holds entries and a listener is set.
        if (AdCache.getInstance().cacheSize() > 0) {
            AdListener.AdEventType eventType = AdListener.AdEventType.AD_PRE_REQUEST_REACTDATA_SUCCESS;
            if (adRequest != null && adRequest.getAdsListener() != null) {
                adRequest.getAdsListener().onAdListener(eventType, new AdWidgetInfo(adRequest.getAdsType()));
            }
        }
    }

    @Override
    public void show() {
        super.show();
        if (adManager != null) {
            adManager.release();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (adManager != null) {
            adManager.resumeAd();
        }
    }

    @Override
    public void pauseAd() {
        if (adManager != null) {
            adManager.restartAd();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adManager != null) {
            adManager.pauseAd();
        }
    }

    @Override
    public void resumeAd() {
        if (adManager != null) {
            adManager.skipAd();
        }
    }


    @Override
    public void reset() {

    }

    @Override
    public void onState(boolean state, int msg) {
        // A true state sends VIP_START_POSITIVE_REQUESTED and false sends
        // START_POSITIVE_REQUESTED, each tagged ADS_ONLINE_VIDEO with msg as the error code;
        // sendPendingBean runs even without a listener.
        if (adRequest != null && adRequest.getAdsListener() != null) {
            if (state) {
                AdListener.AdEventType eventType = AdListener.AdEventType.VIP_START_POSITIVE_REQUESTED;
                adRequest.getAdsListener().onAdListener(eventType, new AdWidgetInfo("ADS_ONLINE_VIDEO").setErrorCode(msg));
            } else {
                SourceKitLogger.d("VdoAdsloader", "request vod ad onRequestAdfail");
                AdListener.AdEventType eventType = AdListener.AdEventType.START_POSITIVE_REQUESTED;
                adRequest.getAdsListener().onAdListener(eventType, new AdWidgetInfo("ADS_ONLINE_VIDEO").setErrorCode(msg));
            }
        }
        sendPendingBean();
    }

    /**
     * 解析vast结果
     *
     * @param vastDoc
     */
    @Override
    public void setAdsViewModelControl(AdSchedule vastDoc) {
        WeakReference<Context> ref = contextRef;
        if (ref == null) {
            return;
        }
        Context context = ref.get();
        if (context == null) {
            return;
        }
        super.setAdsViewModelControl(vastDoc);

        notifyPreRequestData();

        // -2 binds and reports success 700001; -1 binds, sends NO_PRE_AD and reports failure
        // 700001; -3 and -4 only bind; any other code binds and reports nothing.
        int startAdManager = VideoViewMode2.getAdErrorCode(vastDoc);
        if (startAdManager == -2) {
            bindAdContainer(context, vastDoc);
            onState(true, 700001);
        } else if (startAdManager == -1) {

            bindAdContainer(context, vastDoc);
            AdListener.AdEventType eventType = AdListener.AdEventType.NO_PRE_AD;
            if (adRequest != null && adRequest.getAdsListener() != null) {
                adRequest.getAdsListener().onAdListener(eventType, new AdWidgetInfo("ADS_ONLINE_VIDEO"));
            }
            onState(false, 700001);
        } else if (startAdManager == -3) {
            bindAdContainer(context, vastDoc);
        } else if (startAdManager == -4) {
            SourceKitLogger.d("VdoAdsloader", "startManager");
            bindAdContainer(context, vastDoc);
        }
    }

    /**
     * 绑定播放容器
     *
     * @param context
     * @param vastDoc
     */
    private void bindAdContainer(Context context, AdSchedule vastDoc) {
        AdContainer container = null;
        // A container is built only when a request and adManager exist; the document first
        // receives the request's ad params.
        if (adRequest != null && adManager != null) {
            if (vastDoc != null) {
                vastDoc.setAdLoader(adRequest.getAdParam());
            }
            container = new AdContainer(context, adManager, adRequest.getPlayer(), adRequest.getAdsListener(), adRequest.getViewParent());
        }
        if (container != null && adManager != null) {
            // retryTimes 1 selects LiveVideoAdManager, otherwise PatchOnlineVideoAdManager; either
            // way adManager is bound to the document, manager, container, listener and double
            // player, then started.
            if (adRequest.getAdParam().getRetryTimes() == 1) {
                LiveVideoAdManager liveAdManager = new LiveVideoAdManager(context, vastDoc, container, adManager, adRequest.getAdParam());
                if (adManager != null) {
                    adManager.bindPlatform(vastDoc, liveAdManager, container, adRequest.getAdsListener(), adRequest.getDoublePlayer(), context);
                    adManager.startManager();
                }
            } else {
                PatchOnlineVideoAdManager aldaNorManager = new PatchOnlineVideoAdManager(context, vastDoc, container, adManager, adRequest.getAdParam());
                // For AdContainerInfo requests, the wrapper becomes the container callback and the
                // manager's video view, the weak container reference is passed on, and the ad unit
                // id is 1 when the listener reports full screen, 2 otherwise.
                if (adRequest instanceof AdContainerInfo) {
                    AdContainerInfo containerInfo = (AdContainerInfo) adRequest;
                    container.setCallback(containerInfo.getAdInfo());
                    if (adRequest.getAdsListener() != null && adRequest.getAdsListener().isFullScreen()) {
                        container.setAdUnitId("1");
                    } else {
                        container.setAdUnitId("2");
                    }
                    aldaNorManager.setContainerRef(containerInfo.getContainerRef());
                    aldaNorManager.setVideoView(containerInfo.getAdInfo());
                }
                if (adManager != null) {
                    adManager.bindPlatform(vastDoc, aldaNorManager, container, adRequest.getAdsListener(), adRequest.getDoublePlayer(), context);
                    adManager.startManager();
                }
            }
        }
    }

    @Override
    public void requestAd(AdEventType event, String what) {
        if (adManager != null) {
            adManager.onAdEvent(event, what);
        }
        // After adManager gets the event, PIP_ENTER enables the shared PlayFlags and PIP_QUIT
        // disables them.
        if (event.equals(AdEventType.PIP_ENTER)) {
            PlayFlags.getInstance().setEnabled(true);
        } else if (event.equals(AdEventType.PIP_QUIT)) {
            PlayFlags.getInstance().setEnabled(false);
        }
    }

    private void attachContextIfVod(AdParams adParam, AdsRequestSpec adReq) {
        // Only vod requests attach the request to adManager.
        if (adParam != null && "vod".equals(adParam.getVideoType()) && adManager != null) {
            adManager.attachContext(adReq);
        }
    }

    @Override
    public void onPrepare(AdsRequestSpec adReq) {
        AdParams adParam = adReq.getAdParam();
        // The first matching rule sets the tracking type. retryTimes 1 gives 2 and sets the video
        // type to live, keeping social_live. A non-empty token maps a1001 to 4, a1002 to 5, a1003
        // to 6, a1005 to 8 and others to 1000. Otherwise sc_room gives 7, feed gives 3, and
        // everything else gives 1.
        if (adParam != null) {
            if (adParam.getRetryTimes() == 1) {
                String liveVideoTypeForSDK = "live";
                String videoType = adParam.getVideoType();
                if ("social_live".equals(videoType)) {
                    liveVideoTypeForSDK = "social_live";
                }
                adParam.setVideoType(liveVideoTypeForSDK);
                //直播 videoType 设置为2
                LandingTrackingManager.getInstance().setVideoType("2");
            } else if (!TextUtils.isEmpty(adParam.getToken())) {
                String token = adParam.getToken();
                if (token.equals("a1001")) {
                    LandingTrackingManager.getInstance().setVideoType("4");
                } else if (token.equals("a1003")) {
                    LandingTrackingManager.getInstance().setVideoType("6");
                } else if (token.equals("a1002")) {
                    LandingTrackingManager.getInstance().setVideoType("5");
                } else if (token.equals("a1005")) {
                    LandingTrackingManager.getInstance().setVideoType("8");
                } else {
                    LandingTrackingManager.getInstance().setVideoType("1000");
                }
            } else if (!TextUtils.isEmpty(adParam.getVideoType()) && adParam.getVideoType().equals("sc_room")) {
                //videoType 设置为7
                LandingTrackingManager.getInstance().setVideoType("7");
            } else if (!TextUtils.isEmpty(adParam.getVideoType()) && adParam.getVideoType().equals("feed")) {
                //feed流 videoType 设置为3
                adParam.setVideoType("feed");
                LandingTrackingManager.getInstance().setVideoType("3");
            } else {
                //其它点播场景 videoType 设置为1
                LandingTrackingManager.getInstance().setVideoType("1");
            }
        }

    }

    public void sendPendingBean() {
        // Reports onRequestFinished for the bean from createRequestBean, under the same port and
        // position rule.
        if (reporter != null && requestBean != null && requestBean.getResultInfo() != null) {
            if (requestBean.getResultInfo().getPort() == 4580 && requestBean.getResultInfo().getPosition() != 4590) {
                reporter.onRequestFinished(requestBean);
            }
        }
    }

    public void createRequestBean(AdParams adParam) {
        // Needs a reporter and params with port 4580 and a position other than 4590; the bean is
        // reported as succeeded at once and handed to adManager.
        if (reporter != null && adParam != null && adParam.getPort() == 4580 && adParam.getPosition() != 4590) {

            requestBean = new AdRequestState();
            requestBean.setResultInfo(adParam);
            requestBean.setRealUrl(adRequest.getAdsUrl());
            requestBean.setAdTitle(deviceId);
            reporter.onRequestSucceeded(requestBean);

            if (adManager != null) {
                adManager.setAdResponse(requestBean);
            }
        }
    }

    @Override
    public void bindRequest(AdsRequestSpec adReq) {

        AdCache.getInstance().clear();
        //广告源标记
        reportAdSource(adReq);

        load(adReq, new AdsLoadCallback() {

            @Override
            public void onVastLoaded(AdSchedule vastDoc) {
                setAdsViewModelControl(vastDoc);
            }

            @Override
            public void onLoaded() {
                onState(false, 700001);
            }
        }, "VdoAdsloader");
        // Runs after load() has been started; sendPendingBean sees a bean only once
        // createRequestBean has run.
        if (adReq != null) {
            createRequestBean(adReq.getAdParam());
            attachContextIfVod(adReq.getAdParam(), adReq);
        }
    }
}
