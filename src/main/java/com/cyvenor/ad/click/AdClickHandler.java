package com.cyvenor.ad.click;

import android.content.pm.ResolveInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.brower.CustomWebActivity;
import com.renvivel.download.DownloadManager2;
import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.ClickMacroUtils;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.renvivel.mgutil.TrackingUtils;
import com.teltenix.ViewGroup.dialog.ConfirmDialog;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdLogoHelper;
import com.teltenix.ads.api.listener.AdStateListener;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.LandingTrackingManager;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.common.AdSwitches;
import com.teltenix.conversion.CountlyReporter;
import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.report.EventDispatcher;
import com.teltenix.model.Clicks;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.net.bean.BootEncTrace;
import com.teltenix.net.bean.CustomBootAdBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdClickHandler {
    private WeakReference<Context> contextRef;
    private VASTAd vastAd;
    private BootDataItem bootData;
    private String sourceId;

    private String sourceTag = "";
    private EventDispatcher reporter;
    private AdListener adListener;
    private AdStateListener callback;
    private boolean pendingFlag = false;
    private boolean staticResource = true;
    private String miniProgramUser = null;
    private String miniProgramPath = null;
    private boolean reported = false;
    private String vastAid;

    public AdClickHandler(WeakReference<Context> activityRef, @NonNull Object adInfo, String sourceId) {
        if (adInfo instanceof VASTAd) {
            this.vastAd = (VASTAd) adInfo;
            this.vastAid = String.valueOf(vastAd.getVastAid());
        } else if (adInfo instanceof BootAdBean) {
            this.bootData = ((BootAdBean) adInfo).data;
            this.vastAid = "";
        }
        this.contextRef = activityRef;
        this.sourceId = sourceId;
        reporter = AdNetManager.getInstance().getRequestClient();
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void handleClick(View view, AdInteractionInfo interactionInfo) {
        LandingTrackingManager.getInstance().setVideoAd(vastAd);

        Clicks clicks = null;
        if (vastAd != null) {
            if (vastAd.getCurrentStaticResource() != null) {
                clicks = vastAd.getCurrentStaticResource().getVideoClick();
                staticResource = true;
            }
            if (clicks == null && vastAd.getCurrentMediaFile() != null) {
                clicks = vastAd.getCurrentMediaFile().getVideoClick();
                staticResource = false;
            }
            if (clicks == null) {
                clicks = vastAd.getVideoClick();
                staticResource = false;
            }
        }

        if (clicks != null && clicks.getClickThrough() != null) {
            clicks.getDeepLink(getContext());
            String clickUrl = clicks.getClickUrl();
            if (vastAd != null && "1".equalsIgnoreCase(vastAd.getClk_macro())) {
                clickUrl = ClickMacroUtils.fillClickTemplate(interactionInfo, clickUrl);
            }
            String openMode = clicks.getExternal();

            final String finalClickUrl = clickUrl;
            String uuid = StringUtils2.randomUuid();

            boolean isHandle = false;
            if (interactionInfo != null) {
                isHandle = interactionInfo.isHandled();
            }

            if (reporter != null) {
                boolean postDelay = false;
                if (vastAd instanceof VASTFloatAd) {
                    int random = ((VASTFloatAd) vastAd).getDelayRandTime();
                    if (random > 0) {
                        postDelay = true;
                        final Clicks reportClicks = clicks;
                        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TrackingRequestBuilder builder = new TrackingRequestBuilder().withTrackingTag("0");
                                builder.withSource(interactionInfo);
                                builder.withUrl(sourceId);
                                if (interactionInfo != null) {
                                    builder.withVideoId(reportClicks.getDeepLinkReport()).withClickType((interactionInfo.getLabel() == null) ? uuid : interactionInfo.getLabel());
                                } else {
                                    builder.withVideoId(reportClicks.getDeepLinkReport()).withClickType(uuid);
                                }
                                if (interactionInfo != null && interactionInfo.isHandled()) {
                                    //nothing
                                } else {
                                    if (staticResource || vastAd.getShow_type() <= 0 || vastAd.getShow_type() > 5) {
                                        reporter.onAdPaused(vastAd, builder);
                                    } else {
                                        reporter.onAdRewound(vastAd, builder);
                                    }
                                }
                            }
                        }, random);
                    }
                }
                if (!postDelay) {
                    TrackingRequestBuilder builder = new TrackingRequestBuilder().withTrackingTag("0");
                    builder.withSource(interactionInfo);
                    builder.withUrl(sourceId);
                    if (interactionInfo != null) {
                        builder.withVideoId(clicks.getDeepLinkReport()).withClickType((interactionInfo.getLabel() == null) ? uuid : interactionInfo.getLabel());
                    } else {
                        builder.withVideoId(clicks.getDeepLinkReport()).withClickType(uuid);
                    }
                    if (interactionInfo != null && interactionInfo.isHandled()) {
                        //nothing
                    } else {
                        if (staticResource || vastAd.getShow_type() <= 0 || vastAd.getShow_type() > 5) {
                            reporter.onAdPaused(vastAd, builder);
                        } else {
                            reporter.onAdRewound(vastAd, builder);
                        }
                    }
                }
            }
            if (isHandle) {
                return;
            }

            // 跳转逻辑------ start ------
            if (TextUtils.isEmpty(finalClickUrl)) {
                return;
            }

            if (AdSwitches.isPreloadEnabled()) {
                SourceKitLogger.d("", "onclick url=" + finalClickUrl);
                //直接调用跳转逻辑
                final AdWidgetInfo info = new AdWidgetInfo("ADS_VIDEO_WIDGET")
                        .setClickUrl(finalClickUrl)
                        .setUuid(uuid);
                if (vastAd != null) {
                    AdLogoHelper.applyAdLogo(info, vastAd.isShowLandAdLog(), vastAd.getAdOrigin());
                }
                if (clicks.getSchemeNoticeConfirm() == 1) {
                    info.setAwayAppType(AwayAppType.AWAY_APP_TYPE_YES);
                } else {
                    info.setAwayAppType(AwayAppType.AWAY_APP_TYPE_NO);
                }
                if (tryOpenDeepLink(finalClickUrl, clicks.getSchemeNoticeConfirm() == 1 ? true : false, new AdStateListener() {
                    @Override
                    public void onShow() {
                        if (callback != null) {
                            callback.onShow();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                })) {
                    TrackingUtils.checkAndReport(clicks.getClickThrough(), vastAd.getTraceCheck());
                } else {
                    openClickTarget(openMode, finalClickUrl, clicks, info, interactionInfo);
                }
            } else {
                final AdWidgetInfo info = new AdWidgetInfo("ADS_VIDEO_WIDGET")
                        .setClickUrl(finalClickUrl)
                        .setUuid(uuid);
                if (vastAd != null) {
                    AdLogoHelper.applyAdLogo(info, vastAd.isShowLandAdLog(), vastAd.getAdOrigin());
                }
                if (clicks.getSchemeNoticeConfirm() == 1) {
                    info.setAwayAppType(AwayAppType.AWAY_APP_TYPE_YES);
                } else {
                    info.setAwayAppType(AwayAppType.AWAY_APP_TYPE_NO);
                }
                AdListener.AdEventType adEventType;
                if (openMode.equals("2")) { //半屏
                    boolean isFullScreen = adListener != null && adListener.isFullScreen();
                    if (isFullScreen) {
                        adEventType = AdListener.AdEventType.LOAD_HARFSCREEN_SCHEMA;
                    } else {
                        if (vastAd != null && vastAd.getAdStyle() == 5){
                            adEventType = AdListener.AdEventType.JUMP_SHOWTIME_HARFSCREEN_SCHEMA;
                        }else{
                            adEventType = AdListener.AdEventType.JUMP_HARFSCREEN_SCHEMA;
                        }
                    }
                } else {
                    adEventType = AdListener.AdEventType.JUMP_SCHEMA;
                    if (openMode.equals("3")) {
                        adEventType = AdListener.AdEventType.JUMP_HARFSCREEN_SCHEMA;
                    }
                }
                if (adListener != null) {
                    adListener.onAdListener(adEventType, info);
                }
                TrackingUtils.checkAndReport(clicks.getClickThrough(), vastAd.getTraceCheck());
            }
            // 跳转逻辑------ end ------
        } else if (vastAd != null) {
            try {
                if ((interactionInfo != null && interactionInfo.isHandled())) {
                } else {
                    if (vastAd instanceof VASTFloatAd && reporter != null) {
                        int random = ((VASTFloatAd) vastAd).getDelayRandTime();
                        if (random > 0) {
                            MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TrackingRequestBuilder builder = new TrackingRequestBuilder();
                                    builder.withSource(interactionInfo);
                                    builder.withUrl(sourceId);
                                    builder.withVideoId("3");
                                    reporter.onAdPaused(vastAd, builder);
                                }
                            }, random);
                            return;
                        }
                    }
                    if (reporter != null) {
                        TrackingRequestBuilder builder = new TrackingRequestBuilder();
                        builder.withSource(interactionInfo);
                        builder.withUrl(sourceId);
                        builder.withVideoId("3");
                        reporter.onAdPaused(vastAd, builder);
                    }
                }
            } catch (Throwable th) {

            }
        }
    }

    public void handleBootClick(View view, AdInteractionInfo interactionInfo) {
        String trace = null;
        if (bootData != null) {
            if (bootData.jumpKind != null && !TextUtils.isEmpty(bootData.jumpKind) && !bootData.jumpKind.equals("0")) {
                TrackingRequestBuilder builder = new TrackingRequestBuilder();

                LandingTrackingManager.getInstance().setBootData(bootData);

                builder.withUrl(sourceId);
                builder.withSource(interactionInfo);
                builder.withTrackingTag("0");
                trace = bootData.pageUrl;
                bootData.pageUrl = resolveJumpUrl(bootData.pageUrl);
                builder.withVideoId(sourceTag);

                final CustomBootAdBean adInfoBean = new CustomBootAdBean();
                AdLogoHelper.applyAdLogo(adInfoBean, bootData.landAdLog != 0, bootData.advertiser);
                adInfoBean.setChildId(bootData.childId);
                adInfoBean.setJump_type(bootData.jump_type);
                adInfoBean.setJumpid(bootData.jumpId);
                adInfoBean.setJumpkind(bootData.jumpKind);
                String pageUrl = bootData.pageUrl;
                if (!TextUtils.isEmpty(bootData.webviewClickUrl)) {
                    pageUrl = bootData.webviewClickUrl;
                }
                if (bootData != null && bootData.clk_macro != null && "1".equalsIgnoreCase(bootData.clk_macro)) {
                    //点击宏替换处理
                    pageUrl = ClickMacroUtils.fillClickTemplate(interactionInfo, pageUrl);
                }
                adInfoBean.setPageUrl(pageUrl);
                adInfoBean.setJump_val(bootData.jump_val);
                adInfoBean.setTransfer(bootData.transfer);
                String uuid = null;
                if (StringUtils2.isApkUrl(adInfoBean.getPageUrl())) {
                    uuid = StringUtils2.randomUuid();
                    builder.withClickType(uuid);
                }
                if (!reported && reporter != null) {
                    reported = true;
                    if (interactionInfo != null && interactionInfo.isHandled()) {
                        //nothing
                        reported = false;
                    } else {
                        if (bootData != null && bootData.enc != null) {
                            bootData.click = mergeClickTrackers(bootData.click, bootData.enc.click);
                        }
                        reporter.onBootDataEvent(bootData, builder);
                    }
                }
                if (tryOpenDeepLink(adInfoBean.getPageUrl(), bootData.confirm == 1 ? true : false, new AdStateListener() {
                    @Override
                    public void onShow() {
                        if (callback != null) {
                            callback.onShow();
                        }
                    }

                    @Override
                    public void onClose() {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                })) {
                    TrackingUtils.checkAndReportSingle(trace, bootData.trace);
                    AdListener.AdEventType adEventType = AdListener.AdEventType.JUMP_SCHEMA;
                    if (adListener != null) {
                        adListener.onAdListener(adEventType, new CustomBootAdBean());
                    }
                    return;
                }
                adInfoBean.setAwayAppType(bootData.confirm == 1 ? AwayAppType.AWAY_APP_TYPE_YES : AwayAppType.AWAY_APP_TYPE_NO);
                openBootTarget(trace, uuid, adInfoBean);
                AdListener.AdEventType adEventType = AdListener.AdEventType.JUMP_SCHEMA;
                if (adListener != null) {
                    adListener.onAdListener(adEventType, adInfoBean);
                }
                return;
            }
        }
        if (reporter != null && bootData != null) {
            TrackingRequestBuilder builder = new TrackingRequestBuilder();
            builder.withUrl(sourceId);
            builder.withSource(interactionInfo);
            LandingTrackingManager.getInstance().setBootData(bootData);
            bootData.pageUrl = resolveJumpUrl(bootData.pageUrl);
            builder.withVideoId("3");
            reporter.onBootDataEvent(bootData, builder);
        }
    }

    @Nullable
    public Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    public void onAdClick(View view, AdInteractionInfo interactionInfo) {
        if (vastAd != null) {
            this.handleClick(view, interactionInfo);
        } else if (bootData != null) {
            this.handleBootClick(view, interactionInfo);
        }
    }

    /***************************************************************************************/
    /********************************** 打开外链落地页的方式 ********************************/
    /***************************************************************************************/

    private void openClickTarget(String openMode, final String finalClickUrl, Clicks clicks, AdWidgetInfo info, AdInteractionInfo interactionInfo) {
        if (openMode != null && finalClickUrl != null) {
            if (info != null) {
                if (AdSwitches.isPreloadEnabled()) {
                    if (StringUtils2.isApkUrl(finalClickUrl)) {
                        String uuid = info.getUuid();
                        boolean result = reportEvent(uuid, finalClickUrl);
                        if (result) {
                            trackClickReport(vastAd, interactionInfo, clicks, uuid == null ? "" : uuid);
                            if (clicks != null) {
                                TrackingUtils.checkAndReport(clicks.getClickThrough(), vastAd.getTraceCheck());
                            }
                            return;
                        }
                    }
                    if ("1".equals(openMode)) {
                        try {
                            AppIntentUtils.openLink(getContext(), finalClickUrl);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } else {
                        try {
                            CustomWebActivity.launch(getContext(), info.getClickUrl(), info.getUuid(), info.getAwayAppType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (clicks != null) {
                    TrackingUtils.checkAndReport(clicks.getClickThrough(), vastAd.getTraceCheck());
                }
            }
        }
    }

    private void openBootTarget(String trace, String uuid, CustomBootAdBean data) {
        if (data == null) {
            return;
        }
        String pageUrl = data.getPageUrl();
        String jump_type = data.getJump_type();
        if (AdSwitches.isSdkEnabled()) {
            if (StringUtils2.isApkUrl(pageUrl) && reportEvent(uuid, pageUrl)) {
                return;
            } else {
                if ("browser".equals(jump_type)) {

                    try {
                        AppIntentUtils.openLink(getContext(), pageUrl);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else {
                    try {
                        CustomWebActivity.launch(getContext(), data.getClickUrl(), data.getUuid(), data.getAwayAppType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        TrackingUtils.checkAndReportSingle(trace, bootData.trace);
    }

    /***************************************************************************************/
    /************************************** 跳转路径处理 *************************************/
    /***************************************************************************************/

    /**
     * 拉起路径优先级
     * 小程序 > 唤起App(或应用市场) > apk下载 > 其他链接
     */
    public String resolveJumpUrl(String clickUrl) {
        if (TextUtils.isEmpty(clickUrl)) {
            return null;
        }

        String launchApp = null;
        String browserUrl = null;
        String apkUrl = null;
        String aiyingyuanUrl = null;
        String otherUrl = null;
        miniProgramUser = null;
        miniProgramPath = null;
        String[] arr = StringUtils2.splitAdUrls(clickUrl);
        if (arr != null && arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                String s = arr[i];
                if (StringUtils2.isMiniProgram(s)) {
                    launchApp = s;
                } else if (StringUtils2.isApkUrl(s)) {
                    apkUrl = s;
                } else if (StringUtils2.isMarketUrl(s)) {
                    if (StringUtils2.isSpecialBrand()) {
                        aiyingyuanUrl = s;   //应用宝要放在非httpUrl后面
                    }
                } else if (StringUtils2.isNotHttpUrl(s)) {
                    browserUrl = s;
                } else {
                    otherUrl = s;
                }
            }
            if (launchApp != null) {
                String launchUrl = StringUtils2.substringBetween(launchApp, "MiniProgram://", "?username");
                if (launchUrl != null) {
                    launchUrl += "://";
                    ResolveInfo intent = AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(), launchUrl);
                    if (intent != null) {
                        if (launchApp.contains("path=")) {
                            miniProgramUser = StringUtils2.substringBetween(launchApp, "username=", "&");
                        } else {
                            miniProgramUser = StringUtils2.substringAfter(launchApp, "username=");
                        }
                        if (launchApp.contains("path=")) {
                            miniProgramPath = StringUtils2.substringAfter(launchApp, "path=");
                        }
                    } else {
                        launchApp = null;
                        miniProgramUser = null;
                        miniProgramPath = null;
                    }
                } else {
                    launchApp = null;
                    miniProgramUser = null;
                    miniProgramPath = null;
                }
            }
            if (browserUrl != null) {
                ResolveInfo intent = AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(), browserUrl);
                if (intent == null) {
                    if (!TextUtils.isEmpty(aiyingyuanUrl)) {
                        intent = AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(), aiyingyuanUrl);
                        if (intent == null) {
                            aiyingyuanUrl = null;
                        }
                        browserUrl = aiyingyuanUrl;
                    } else {
                        browserUrl = null;
                    }
                }
            } else if (aiyingyuanUrl != null) {
                ResolveInfo intent = AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(), aiyingyuanUrl);
                if (intent != null) {
                    browserUrl = aiyingyuanUrl;
                }
            }
        }

        if (!TextUtils.isEmpty(launchApp) && miniProgramUser != null) {
            sourceTag = "";
            return launchApp;
        } else if (!TextUtils.isEmpty(browserUrl)) {
            sourceTag = "";
            return browserUrl;
        } else if (!TextUtils.isEmpty(apkUrl)) {
            sourceTag = "";
            return apkUrl;
        } else if (!TextUtils.isEmpty(otherUrl)) {
            sourceTag = "";
            return otherUrl;
        } else {
            sourceTag = "";
            return null;
        }
    }

    /***************************************************************************************/
    /********************************* 上报相关操作  ****************************************/
    /***************************************************************************************/

    public static String getSourceId(AdClickHandler adClickHandler) {
        return adClickHandler.sourceId;
    }

    public static boolean isStaticResource(AdClickHandler adClickHandler) {
        return adClickHandler.staticResource;
    }

    public static EventDispatcher getReporter(AdClickHandler adClickHandler) {
        return adClickHandler.reporter;
    }

    public static VASTAd getVastAd(AdClickHandler adClickHandler) {
        return adClickHandler.vastAd;
    }

    public static AdStateListener getCallback(AdClickHandler adClickHandler) {
        return adClickHandler.callback;
    }

    public void reportImpression() {
        boolean result = false;
        if (vastAd instanceof VASTFloatAd) {
            int random = ((VASTFloatAd) vastAd).getDelayRandTime();
            if (random > 0) {
                result = true;
                VASTFloatAd floatAdTemp = ((VASTFloatAd) vastAd);
                MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventDispatcher reporter = AdNetManager.getInstance().getRequestClient();
                        reporter.onAdExited(floatAdTemp, createTrackRequest(floatAdTemp));
                    }
                }, random);
            }
        }
        if (vastAd != null) {
            if (!result) {
                EventDispatcher reporter = AdNetManager.getInstance().getRequestClient();
                reporter.onAdExited(vastAd, createTrackRequest(vastAd));
            }
        }
    }

    private void trackClickReport(VASTAd ad, @NonNull @Nullable AdInteractionInfo interactionInfo, Clicks clickInfo, String clickType) {
        try {
            if ((interactionInfo != null && interactionInfo.isHandled())) {
            } else {
                if (ad instanceof VASTFloatAd && reporter != null) {
                    int random = ((VASTFloatAd) ad).getDelayRandTime();
                    if (random > 0) {
                        MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                TrackingRequestBuilder builder = createTrackRequest(ad).withTrackingTag("0");
                                builder.withSource(interactionInfo);
                                builder.withUrl(sourceId);
                                if (clickInfo != null && clickType != null) {
                                    builder.withVideoId(clickInfo.getDeepLinkReport()).withClickType(clickType);
                                }
                                reporter.onAdPaused(ad, builder);
                            }
                        }, random);
                        return;
                    }
                }
                if (reporter != null) {
                    TrackingRequestBuilder builder = createTrackRequest(ad).withTrackingTag("0");
                    builder.withSource(interactionInfo);
                    builder.withUrl(sourceId);
                    if (clickInfo != null && clickType != null) {
                        builder.withVideoId(clickInfo.getDeepLinkReport()).withClickType(clickType);
                    }
                    reporter.onAdPaused(ad, builder);
                }
            }
        } catch (Throwable th) {

        }
    }


    /***************************************************************************************/
    /********************************* 全屏跟踪方法  ************************************/
    /***************************************************************************************/

    // 全屏点击数据
    public void trackFullScreen() {
        if (vastAd != null) {
            AdNetManager.getInstance().getRequestClient().onUrlsEvent(vastAd.getTrackingEventFullScreen());
            List<String> fullScreenClicks = vastAd.getTrackingEventFullScreen(CountlyReporter.getVersion());
            if (fullScreenClicks != null) {
                for (String url : fullScreenClicks) {
                    CountlyReporter.reportClick(url, vastAd.isMk());
                }
            }
        }
    }

    public TrackingRequestBuilder createTrackRequest(VASTAd ad) {
        TrackingRequestBuilder requestBuilder = new TrackingRequestBuilder();
        requestBuilder.withUrl(sourceId);
        if (ad != null && ad.getCurrentStaticResource() != null && ad.getCurrentStaticResource().getVideoClick() != null &&
                ad.getCurrentStaticResource().getVideoClick().getClickThrough() != null) {
            requestBuilder.withChannelId(ad.getCurrentStaticResource().getVideoClick().getClickThrough());
            requestBuilder.withPlacementId(vastAid)
                    .withSessionId(ad.getCurrentStaticResource().getCid());
        }
        return requestBuilder;
    }

    /***************************************************************************************/
    /****************************** 唤端流程 ******************************/
    /***************************************************************************************/

    public boolean tryOpenDeepLink(String clickUrl, boolean schemeNoticeConfirm, AdStateListener adStateListener) {
        if (StringUtils2.isPlainLink(clickUrl)) {
            Activity activity = AppIntentUtils.findActivity(getContext());
            if (activity != null) {
                ResolveInfo intent = AppIntentUtils.resolveViewIntent(activity, clickUrl);
                if (intent != null) {
                    showConfirmDialog(activity, clickUrl, adStateListener);
                    return true;
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    ResolveInfo intent = AppIntentUtils.resolveViewIntent(context, clickUrl);
                    if (intent != null) {
                        AppIntentUtils.openUrl(context, clickUrl);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showConfirmDialog(final Context context, final String clickUrl, final AdStateListener adStateListener) {
        try {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setMessageRes(2131887316)
                    .setLeftTextRes(2131887309)
                    .setButtonTextRes(2131887310)
                    .setListener(new ConfirmDialog.DialogDismisser(dialog) {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            dialog.dismiss();
                            if (adStateListener != null) {
                                adStateListener.onClose();
                            }
                            AppIntentUtils.openUrl(context, clickUrl);
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            dialog.dismiss();
                            if (adStateListener != null) {
                                adStateListener.onShow();
                            }
                        }
                    }).tryShow();
        } catch (Exception e) {
            AppIntentUtils.openUrl(context, clickUrl);
        }
    }

    private boolean reportEvent(String id, String url) {
        boolean result = false;
        try {
            DownloadManager2.getInstance(getContext()).startDownload(id, url);
            result = true;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return result;
    }

    public List<String> mergeClickTrackers(List<String> click, List<String> enc) {
        List<String> arr = new ArrayList<>();
        if (null != click && click.size() > 0) {
            arr.addAll(click);
        }
        if (enc != null) {
            int size = enc.size();
            for (int index = 0; index < size; index++) {
                String item = enc.get(index);
                if (!TextUtils.isEmpty(item)) {
                    item = TokenCipher.decryptWithFixedKey(item);
                    if (!TextUtils.isEmpty(item)) {
                        arr.add(item);
                    }
                }
            }
        }

        return arr;
    }
}
