/*
 * Watches one bound feed ad view and turns clicks, video playback and visibility into listener
 * callbacks and statistics reports. A click resolves its position and interactive mode, then
 * builds an ordered list of interceptors for the ad's action type and hands it to
 * RealActionInterceptorChain. Most launchers are followed in that list by a web page step. A
 * single PlayerProgressListener, registered on every player view set here, polls progress and
 * reports start, quarter, half, three-quarter and complete positions. ExposureDetector shares the
 * exposed flag, the cycle counter and visibleRect with this class. bindView must run before
 * view-dependent work, since every lookup goes through the weak view reference.
 */
package com.ixtavio.ca.core.monitor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.FeedVideoController2;
import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.innerapi.utils.WebStat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.utils.AsyncHandler;
import com.ixtavio.ca.core.utils.MainHandler;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.ca.mediaplayer.api.view.AvpMediaPlayerView;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.mediaplayer.api.view.PlayerLifecycleListener;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.PlayCast;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.AdShownContext;
import com.ixtavio.feed.api.params.InitConfigs;
import com.ixtavio.feed.api.params.WebInteractionListener;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.Material;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.MutableInfoImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdViewMonitor implements View.OnClickListener {

    private static final String TAG = "AdViewMonitor";

    /**
     * Positions are numbered 1 to 5 in playback order, because reportPosition counts a step as
     * consecutive only when the new value is exactly one more than the old.
     */
    private static final int PLAY_POSITION_START = 1; // 1：开始播放
    private static final int PLAY_POSITION_1_4 = 2; // 2：播放至1/4
    private static final int PLAY_POSITION_1_2 = 3; // 3：播放至1/2
    private static final int PLAY_POSITION_3_4 = 4; // 4：播放至3/4
    private static final int PLAY_POSITION_COMPLETE = 5; // 5：播放完成

    /**
     * The ad whose native data, action and mutable info every handler in this class reads and
     * updates.
     */
    final FeedAdImpl feedAd;
    /**
     * Weak, so the monitor never keeps a recycled ad view alive; getAdViewInternal returns null
     * once it is collected or before bindView.
     */
    private WeakReference<View> viewRef;

    private WeakReference<AdInteractionListener> listenerRef;
    private WeakReference<InteractionImpl> interactionRef;
    final Context context;
    final FeedVideoController2 playerHelper;

    /**
     * Created lazily and reused by findPositionView for every child it tests, so a hit test
     * allocates no rects.
     */
    private Rect hitRect;

    /**
     * Written by ExposureDetector.setExposeState; while false, reportPosition drops every playback
     * position without recording it.
     */
    boolean exposed;

    /**
     * Number of completed 1-2-3-4-5 reporting cycles; bindView and every exposure state change
     * reset it, and reportPosition stops reporting once it reaches 3.
     */
    int playCycleReported;

    /**
     * Optional clip area in the ad view's local coordinates; empty means the whole view is
     * measured with its global visible rect instead.
     */
    final Rect visibleRect = new Rect();

    /**
     * The same instance is registered on each player view, so its position and cycle state carry
     * over when the player view changes.
     */
    private final PlayerProgressListener playerProgressListener = new PlayerProgressListener();
    /**
     * Both are re-derived on every bindView from the template's view factory, so values from an
     * earlier binding never leak into a new one.
     */
    private Class<? extends Activity> webActivityClass = null;
    private boolean splashAd = false;

    /**
     * Handed to the listener in notifyAdShown so the host can attach content URLs to the ad's
     * mutable info; any failure while storing them is swallowed.
     */
    private final AdShownContext shownContext = new AdShownContext() {
        @Override
        public void setContentUrls(List<String> contentUrls) {
            try {
                LogTool.d(TAG, "setContentUrls.size: " + (contentUrls != null ? contentUrls.size() : 0));
                feedAd.getNativeAd().getMutableInfo().setContentUrls(contentUrls);
            } catch (Exception e) {
                // ignore
            }
        }
    };

    /**
     * Shared with every DetectorView this monitor attaches, so all of them drive one exposure
     * state.
     */
    private final DetectorView.DetectorListener detectorListener = new ExposureDetector(this);

    /**
     * Reads the application context once; launches and reports fall back to it when no activity
     * can be found.
     */
    public AdViewMonitor(FeedAdImpl feedAd) {
        this.feedAd = feedAd;
        this.playerHelper = new FeedVideoController2(feedAd);
        this.context = AppContext.get();
    }

    /**
     * Entry point for every click on the ad or its children: tracks the click, builds the
     * interceptor list for the action and starts it, then tells the listener straight away without
     * waiting for the chain to finish.
     */
    @Override
    public void onClick(final View view) {
        final WebStat stat = new WebStat();
        stat.onUserClick();

        // Saves the current video position first, so a page opened by the click can read where
        // playback was.
        final View adView = getAdViewInternal();
        if (adView instanceof NativeAdTemplateView) {
            FeedUtilities.recordVideoPosition(feedAd.getNativeAd(), ((NativeAdTemplateView) adView).getPlayerView());
        }

        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
        final AdInteractionListener listener = getListener();

        boolean isInteractionClicked = view instanceof InteractionButton;

        Interactive interactive = nativeAd.getInteractive();
        // When the interactive type is 2 the click never goes through the web-with-video path.
        final boolean isVisual = interactive != null && (nativeAd.getInteractive().getType() == 2);

        // Only image modes 4, 15 and 17 can hand the playing video to the web page, and never for
        // interaction buttons, type 2 interactives or splash ads.
        boolean webWithVideo = (feedAd.getImageMode() == 4
                || feedAd.getImageMode() == 17
                || feedAd.getImageMode() == 15) && !isInteractionClicked && !isVisual && !splashAd;

        final PlayerView playerView = playerHelper.getPlayerView();
        // A player that is already playing cancels the hand-off, but only when the extra info
        // turns the feature on with 1; a missing player leaves the flag as it is.
        if (webWithVideo && playerView != null
                && nativeAd.getExtraInfo().getWebWithVideo() == 1) {

            if (playerView.isPlaying()) {
                LogTool.d(TAG, "onClick: no WebWithVideo in playing");
                webWithVideo = false;
            }
        }

        // PlayCast is always given a source, with a null player when there is no hand-off, so an
        // earlier click's player view is not reused.
        if (webWithVideo) {
            PlayCast.getInstance().setSource(playerView, feedAd);
        } else {
            PlayCast.getInstance().setSource(null, feedAd);
        }

        // The web stat marks preloading whenever either resource URL is present.
        stat.setResourcePreload(!TextUtils.isEmpty(nativeAd.getExtraInfo().getWebResourceUrl())
                || !TextUtils.isEmpty(nativeAd.getExtraInfo().getWebResourceListUrl()));

        final ActionImpl action = nativeAd.getAction();

        // Splash ads never take the advertorial path, even if the ad reports itself as
        // advertorial.
        final boolean isAdvertorial = !splashAd && feedAd.isAdvertorial();

        final String clickPositionType = resolveClickPositionType(view);
        final String clickInteractiveMode = resolveClickInteractiveMode(clickPositionType, view);
        // This click is tracked before the action runs, so it is logged even when every
        // interceptor fails. The finish callback reports the same position and mode resolved
        // here, because resolving them clears the one-shot shake, swipe and slide flags.
        OBusTrackUtils.trackClickEvent("ad_click",
                0,
                "success",
                clickPositionType,
                clickInteractiveMode,
                false, null, nativeAd);
        LogTool.i(TAG, "onClick: view = " + view + ", listener = " + listener
                + ", webWithVideo = " + webWithVideo + ", isAdvertorial = " + isAdvertorial + ", isInteractionClicked = " + isInteractionClicked + ", action = " + action
                + ", mFeedAd = " + feedAd + ", mIsSplashAd = " + splashAd);

        final List<ActionInterceptor> interceptors = new ArrayList<>();
        int successActionType;

        // Advertorial ads skip the action's own type and go straight to the advertorial page
        // route.
        int actionType = isAdvertorial ? 1 : action.getType();
        // Each route adds an ActionTypeInterceptor that sets the type for the following launcher;
        // except for types 4 and advertorial, a second pair ending in WebActivityInterceptor
        // follows. For example, type 1 with the app installed gives ATI(7), AppLaunch, ATI(7),
        // WebActivity with success type 7; not installed gives ATI(1), WebActivity with success
        // type 1.
        switch (actionType) {
            case 1:
                successActionType = 1;
                if (isAdvertorial) {
                    interceptors.add(new ActionTypeInterceptor(1));
                    interceptors.add(new AdvertorialH5Interceptor());
                } else {
                    if (canLaunchApp()) {
                        successActionType = 7;
                        interceptors.add(new ActionTypeInterceptor(7));
                        interceptors.add(new AppLaunchInterceptor());
                    }

                    // After a failed app launch the web step still runs under type 7, because
                    // successActionType was changed above.
                    interceptors.add(new ActionTypeInterceptor(successActionType));
                    interceptors.add(new WebActivityInterceptor(stat));
                }
                break;
            case 3:
                successActionType = 3;
                interceptors.add(new ActionTypeInterceptor(3));
                interceptors.add(new InstantAppInterceptor());

                interceptors.add(new ActionTypeInterceptor(1));
                interceptors.add(new WebActivityInterceptor(stat));
                break;
            case 4:
                successActionType = 4;

                interceptors.add(new ActionTypeInterceptor(4));
                interceptors.add(new ConversionInterceptor());
                break;
            case 5:
                successActionType = 5;
                interceptors.add(new ActionTypeInterceptor(5));
                interceptors.add(new WxMiniProgramInterceptor());

                interceptors.add(new ActionTypeInterceptor(1));
                interceptors.add(new WebActivityInterceptor(stat));
                break;
            case 6:
                successActionType = 6;
                interceptors.add(new ActionTypeInterceptor(6));
                interceptors.add(new TkLiveInterceptor());

                interceptors.add(new ActionTypeInterceptor(1));
                interceptors.add(new WebActivityInterceptor(stat));
                break;
            case 7:
                successActionType = 12;

                interceptors.add(new ActionTypeInterceptor(12));
                interceptors.add(new WxNativePageInterceptor());

                interceptors.add(new ActionTypeInterceptor(1));
                interceptors.add(new WebActivityInterceptor(stat));
                break;
            // Type 2 and any type not listed above go through the deeplink route.
            default:
                successActionType = 2;
                interceptors.add(new ActionTypeInterceptor(2));
                interceptors.add(new DeeplinkInterceptor());

                interceptors.add(new ActionTypeInterceptor(1));
                interceptors.add(new WebActivityInterceptor(stat));
                break;
        }

        // The finish listener reports the final result type; an empty result type sends no report.
        RealActionInterceptorChain.startAction(interceptors, successActionType, action, view, new RealActionInterceptorChain.OnActionFinishListener() {
            @Override
            public void onActionFinish(String resultType) {
                if (!TextUtils.isEmpty(resultType)) {
                    StatMonitorUtilities.reportClickWithResult(context, getAdViewInternal(), nativeAd, clickPositionType, resultType, clickInteractiveMode, null, null);
                }
            }
        }, TAG, nativeAd);

        // Runs regardless of how the chain ends, so the listener sees the click even when every
        // launcher fails.
        notifyAdClick(view);
    }

    /**
     * Lets the ad's own action interceptor, if one is set, act on the chain with this action type
     * applied; without one the chain continues with the action unchanged.
     */
    final class ActionTypeInterceptor extends ActionInterceptor {

        private final int actionType;

        public ActionTypeInterceptor(int actionType) {
            this.actionType = actionType;
        }

        @Override
        public final void intercept(@NonNull ActionChain chain) {

            // The external interceptor takes over the chain, so whether later interceptors run is
            // up to it.
            ActionInterceptor interceptor = feedAd.getActionInterceptor();
            if (interceptor != null) {
                interceptor.intercept(chain.withActionType(actionType));
            } else {
                chain.proceed(chain.getAction());
            }
        }
    }

    /**
     * Builds the share payload for the web page from the title, subtitle, target URL and an image,
     * returning an empty string if anything throws.
     */
    private String createShareData() {
        try {
            final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

            Material material = nativeAd.getVideoCover();
            // Falls back to the first material when there is no video cover; with neither, the
            // image URL is null.
            if (material == null && nativeAd.getMaterials() != null && !nativeAd.getMaterials().isEmpty()) {
                material = nativeAd.getMaterials().get(0);
            }
            String imageUrl = material != null ? material.getUrl() : null;

            final WebInteractionListener.ShareData.Builder builder = new WebInteractionListener.ShareData.Builder();
            builder.setTitle(nativeAd.getTitle());
            builder.setDescription(nativeAd.getSubTitle());
            builder.setUrl(nativeAd.getAction().getTargetUrl());
            builder.setImageUrl(imageUrl);

            return builder.build().toJson();
        } catch (Exception e) {
            LogTool.w(TAG, "createShareData", e);
            return "";
        }
    }

    @Nullable
    View getAdViewInternal() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Nullable
    InteractionImpl getInteractionInternal() {
        return interactionRef != null ? interactionRef.get() : null;
    }

    /**
     * 是否app安装
     */
    private boolean canLaunchApp() {
        // True only when the extra info allows opening installed apps, the interaction type is 3
        // and the app's package is installed; a missing app info gives false.
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
        if (nativeAd.getExtraInfo().isOpenInstallApp() && nativeAd.getInteractionType() == 3) {
            AppInfoImpl appInfo = nativeAd.getAppInfo();
            if (appInfo != null && FeedUtilities.isAppInstalled(context, appInfo.getPackageName())) {
                //满足条件，打开app
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the action's target URL in the web activity; its callback reports success right away,
     * so it ends the chain.
     */
    final class WebActivityInterceptor extends ActionInterceptor {

        private final WebStat stat;

        public WebActivityInterceptor(WebStat stat) {
            this.stat = stat;
        }

        @Override
        public void intercept(@NonNull ActionChain chain) {
            // The stat object is the one created in onClick, so its click and start timings belong
            // to the same click.
            startWebActivity(chain.getAction().getTargetUrl(), chain.getView(), stat, new ChainCallback(chain));
        }
    }

    /**
     * Each of the following interceptors wraps one launcher and adapts its result to the chain
     * through ChainCallback.
     */
    final class DeeplinkInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            openDeeplink(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    final class ConversionInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            launchConversion(chain.getView(), new ChainCallback(chain));
        }
    }

    final class InstantAppInterceptor extends ActionInterceptor {
        @Override
        public void intercept(ActionChain chain) {
            final View view = chain.getView();

            // An icon is requested only for interaction buttons or a text view whose label matches
            // that exact text.
            boolean createInstantIcon = view instanceof InteractionButton
                    || view instanceof TextView && TextUtils.equals("加桌并打开", ((TextView) view).getText());

            startInstantApp(chain.getAction(), view, createInstantIcon, new ChainCallback(chain));
        }
    }

    final class WxNativePageInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            startWxNativePage2(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    final class TkLiveInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            startTkLiveRoom(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    final class WxMiniProgramInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            startWxMiniProgram2(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    final class AdvertorialH5Interceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            openAdvertorialH5(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    final class AppLaunchInterceptor extends ActionInterceptor {

        @Override
        public void intercept(@NonNull ActionChain chain) {
            launchApp(chain.getAction(), chain.getView(), new ChainCallback(chain));
        }
    }

    /**
     * Launches the installed app, checking installation again at launch time; an empty result type
     * from the launch counts as failure.
     */
    private void launchApp(@NonNull Action action, @NonNull View view, ActionCallback callback) {
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

        String resultType = null;
        boolean launched = false;

        final AppInfoImpl appInfo = nativeAd.getAppInfo();
        if (canLaunchApp() && appInfo != null) {
            resultType = ActionUtilities.launchAppWithResultType(context, appInfo.getPackageName(), nativeAd);
            launched = !TextUtils.isEmpty(resultType);
        }

        if (callback != null) {
            if (launched) {
                callback.onSuccess(resultType);
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Tries to open the app even when app info is missing, passing a null package name; the
     * clicked view itself is not used.
     */
    @SuppressWarnings("UnusedParameters")
    private void launchConversion(@NonNull View view, ActionCallback callback) {
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
        final View adView = getAdViewInternal();

        final AppInfoImpl appInfo = nativeAd.getAppInfo();
        String resultType = ActionUtilities.launchAppWithResultType(context, appInfo != null ? appInfo.getPackageName() : null, nativeAd);
        boolean launched = !TextUtils.isEmpty(resultType);

        if (!launched && adView instanceof NativeAdTemplateView) { //拉起应用失败，显示转化率大图
            ((NativeAdTemplateView) adView).onConversionFail();
        }

        if (callback != null) {
            if (launched) {
                callback.onSuccess(resultType);
            } else {
                callback.onFail();
            }
        }
    }

    /**
     * Opens the action's deeplink or the market detail page and reports success, or fires stat 110
     * with the URL and fails the step.
     */
    @SuppressWarnings("UnusedParameters")
    private void openDeeplink(@NonNull Action action, @NonNull View view, ActionCallback callback) {
        final AdInteractionListener listener = getListener();
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

        final String deepLinkUrl = action.getDeeplinkUrl();
        final boolean isMarketDp = action.isMarketDp();
        // Result codes used here: 1 opened, 2 failed, 3 not handled by the listener; an empty
        // deeplink keeps 3 and so ends in the failure branch.
        int openResult = 3;

        if (!TextUtils.isEmpty(deepLinkUrl)) {
            if (isMarketDp) {
                // Market deeplinks skip the listener and go straight to the download monitor.
                boolean started = GlobalDownloadMonitor.getInstance(context).startMarketDetail(deepLinkUrl, nativeAd);
                openResult = started ? 1 : 2;
            } else {
                if (listener != null) {
                    // The listener receives the bound ad view when it is still alive, otherwise
                    // the clicked view.
                    openResult = listener.openDeeplink(resolveView(view), feedAd, deepLinkUrl, null);
                } else {
                    openResult = 3;
                }

                // 3：监听器未处理，直接启动
                if (openResult == 3) {
                    LogTool.d(TAG, "onClick: startActivity");
                    boolean success = ActionUtilities.startActivity(context, deepLinkUrl);
                    openResult = success ? 1 : 2;
                }
            }
        }

        // Any code other than 1, including values the listener invents, is treated as failure.
        if (openResult == 1) {
            if (callback != null) {
                callback.onSuccess(isMarketDp ? buildResultType(MonitorEvent.ClickResultType.APP_SHOP) : buildClickResultType(2));
            }
        } else {
            Stat.newStat(context, 110)
                    .setFeedNativeAd(nativeAd)
                    .putStatMsg(deepLinkUrl)
                    .setReportForce(true)
                    .fire();

            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * Asks the live manager to enter the room from the action's fields and reports result "21" on
     * success; it passes the bound ad view, which may be null, not the clicked view.
     */
    private void startTkLiveRoom(@NonNull Action action, @NonNull View view, ActionCallback callback) {

        int position = action.getTkPosition();
        String tkRoomId = action.getTkRoomId();
        String tkRequestId = action.getTkRequestId();
        String tkTrans = action.getTkTrans();
        boolean started = Providers.getInstance(context).getTkLiveManager().enterRoom(getAdViewInternal(), position, tkRoomId, tkRequestId, tkTrans);

        LogTool.d(TAG, "startTkLiveRoom, started = " + started);
        if (started) {
            if (callback != null) {
                callback.onSuccess("21");
            }
        } else {
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * An empty program id fails without calling the external feature; success is reported with the
     * result type built for action type 5.
     */
    private void startWxMiniProgram2(@NonNull Action action, @NonNull View view, ActionCallback callback) {
        String wxMiniProgramId = action.getWxMiniProgramId();
        boolean started = false;
        if (!TextUtils.isEmpty(wxMiniProgramId)) {
            started = Providers.getInstance(context).getExternalFeature().startWxMiniProgram(wxMiniProgramId, action.getWxMiniProgramPath());
            if (started && callback != null) {
                callback.onSuccess(buildClickResultType(5));
            }
        }
        LogTool.d(TAG, "startWxMiniProgram: wxMiniProgramId = " + wxMiniProgramId + ", started = " + started);
        if (!started) {
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * An empty ext info string fails without calling the external feature; success reports result
     * type "9".
     */
    private void startWxNativePage2(@NonNull Action action, @NonNull View view, ActionCallback callback) {
        String wxExtInfo = action.getWxExtInfo();
        boolean started = false;
        if (!TextUtils.isEmpty(wxExtInfo)) {
            started = Providers.getInstance(context).getExternalFeature().startWxNativePage(wxExtInfo);
            if (started && callback != null) {
                callback.onSuccess("9");
            }
        }
        LogTool.i(TAG, "startWxNativePage: started = " + started);
        if (!started) {
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    /**
     * The listener alone opens advertorial pages; without one the result stays -1 and the stat
     * message says so.
     */
    private void openAdvertorialH5(@NonNull Action action, @NonNull View view, ActionCallback callback) {
        final AdInteractionListener listener = getListener();
        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

        int openResult = -1;
        String message = "listener is null";
        if (listener != null) {
            openResult = listener.openAdvertorialH5(resolveView(view), feedAd, action.getTargetUrl(), null);
            message = "";
        }

        if (openResult == 1) {
            if (callback != null) {
                callback.onSuccess(buildClickResultType(1));
            }
        } else {
            LogTool.w(TAG, "FeedWarn onClick: openAdvertorialH5 fail " + openResult);
            // Stat 17 records the listener's result code and message, so a missing listener shows
            // up as -1.
            Stat.newStat(context, 17)
                    .setFeedNativeAd(nativeAd)
                    .putStatCode(String.valueOf(openResult))
                    .putStatMsg(message)
                    .setReportForce(true)
                    .fire();
        }
    }

    /**
     * Starts an instant app through ActionUtilities with the init configs' origin, secret and
     * platform flag and the ad's trace id; the outcome arrives through the two runnables.
     */
    @SuppressWarnings("UnusedParameters")
    private void startInstantApp(@NonNull Action action, @NonNull View view, boolean createInstantIcon, ActionCallback callback) {
        LogTool.d(TAG, "onClick: startInstantApp createInstantIcon = " + createInstantIcon);

        final FeedNativeAdImpl nativeAd = feedAd.getNativeAd();

        String url = action.getInstantAppUrl();

        final boolean iconAdded;

        if (createInstantIcon) {
            String instantCreateIcon = action.getInstantCreateIcon();

            if (!TextUtils.isEmpty(instantCreateIcon) && !TextUtils.isEmpty(url)) {
                if (url.indexOf('?') > 0) {
                    url = url + "&" + instantCreateIcon;
                } else {
                    url = url + "?" + instantCreateIcon;
                }
                LogTool.dArray(TAG, "startInstantApp createInstantIcon instantAppUrl = " + url);

                iconAdded = true;
            } else {
                iconAdded = false;
            }

        } else {
            iconAdded = false;
        }

        // Init configs are read on every launch, so changes to them apply to the next click.
        final InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        ActionUtilities.startInstantApp(context, url, initConfigs.instantOrigin,
                initConfigs.instantSecret, nativeAd.getExtraInfo().getTraceId(), initConfigs.instantByPlatform, new Runnable() {
                    @Override
                    public void run() {
                        LogTool.d(TAG, "onClick: startInstantApp success");
                        if (callback != null) {
                            // The result type is "18" only when the icon parameter was actually
                            // appended.
                            callback.onSuccess(iconAdded ? "18" : resultTypeName(3));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        LogTool.d(TAG, "onClick: startInstantApp fail");
                        if (callback != null) {
                            callback.onFail();
                        }
                    }
                });
    }

    /**
     * Turns player lifecycle callbacks and polled progress into position reports, pause and stop
     * reports, and forwarded video events.
     */
    final class PlayerProgressListener extends PlayerLifecycleListener {

        /**
         * Last position recorded by reportPosition, 0 before any; repeated values are dropped.
         */
        private int playPosition = 0;

        /**
         * Length of the current run of consecutive positions; reaching 5 completes one cycle.
         */
        private int lastReportedPosition;

        /**
         * Returns progress as a fraction of duration, or -1 when there is no player or the
         * duration is not yet known.
         */
        private float currentPercent() {
            final MediaPlayerView playerView = playerHelper.getPlayerView();
            if (playerView == null) {
                return -1F;
            }

            final long duration = playerView.getDuration();
            if (duration <= 0) {
                return -1F;
            }

            final long progress = playerView.getCurrentPosition();
            return percentOf(duration, progress);
        }

        private long currentPosition() {
            final MediaPlayerView playerView = playerHelper.getPlayerView();
            return playerView != null ? playerView.getCurrentPosition() : -1L;
        }

        /**
         * Also reports the current progress as a side effect; returning false stops the polling
         * loop in progressRunnable.
         */
        private boolean isProgressTrackable() {
            final MediaPlayerView playerView = playerHelper.getPlayerView();
            if (playerView == null) {
                return false;
            }
            final long duration = playerView.getDuration();
            if (duration <= 0) {
                return false;
            }

            final long progress = playerView.getCurrentPosition();
            return onProgress(duration, progress);
        }

        /**
         * For example, a duration of 8000 and progress 2000 give 0.25.
         */
        private float percentOf(long duration, long progress) {
            if (duration <= 0) {
                return -1F;
            }

            return progress * 1F / duration;
        }

        /**
         * Resumes polling when the listener is attached to a player that is already playing, since
         * no onPlay will arrive for that playback.
         */
        @Override
        public void onBind() {
            logDebug("player onBind: ");

            final MediaPlayerView playerView = playerHelper.getPlayerView();
            if (playerView != null && playerView.isPlaying()) {
                scheduleProgress(true);
            }
        }

        /**
         * Reports completion before stopping the poll, then clears the pause flag so the end is
         * not also reported as a pause.
         */
        @Override
        public void onEnd() {
            logDebug("onEnd: ");
            reportPosition(PLAY_POSITION_COMPLETE);

            scheduleProgress(false);
            playerHelper.getLifecycleListener().onVideoEnd();

            setNeedStatPause(false);
        }

        @Override
        public void onError(int type, int extra, @Nullable Bundle extras, @Nullable Throwable error) {
            logDebug("onError: type = " + type + ", extra = " + extra + ", extras = " + extras + ", error = " + error);
            playerHelper.getLifecycleListener().onVideoError(type, extra, extras, error);
        }

        @Override
        public void onMute(boolean muted) {
            logDebug("onMute: " + muted);
            playerHelper.getLifecycleListener().onVideoMute(muted);
        }

        /**
         * Stops polling and reports a pause at the current position if this playback has not yet
         * reported one.
         */
        @Override
        public void onPause() {
            logDebug("onPause: ");
            scheduleProgress(false);
            playerHelper.getLifecycleListener().onVideoPause();

            onStatPaused(currentPosition());
        }

        /**
         * Reports the start only when playback begins before the start threshold, so resuming
         * mid-video does not count as a new start.
         */
        @Override
        public void onPlay() {
            logDebug("onPlay: ");

            final float percentage = currentPercent();
            if (percentage >= 0 && percentage < progressThreshold(-1L)) {
                reportPosition(PLAY_POSITION_START);
            }

            // Polling runs only between play and pause, stop, end, set up or unbind.
            scheduleProgress(true);

            playerHelper.getLifecycleListener().onVideoPlay();

            // Arms the pause report, which onStatPaused sends once at the next pause or stop.
            startStatPause();
        }

        @Override
        public void onSetUp() {
            logDebug("onSetUp: ");
            scheduleProgress(false);
            playerHelper.getLifecycleListener().onVideoSetUp();
        }

        @Override
        public void onStop() {
            logDebug("onStop: ");

            scheduleProgress(false);
            playerHelper.getLifecycleListener().onVideoStop();

            onStatPaused(currentPosition());
        }

        @Override
        public void onUnbind() {
            logDebug("player onUnbind: ");
            scheduleProgress(false);
        }

        /**
         * Records a new position and sends its report, skipping duplicates, anything while the ad
         * is not exposed, and everything after 3 full cycles; the cycle bookkeeping then runs
         * after the report.
         */
        private void reportPosition(int newPlayPosition) {
            final int oldPlayPosition;
            // The lock guards playPosition and lastReportedPosition, since calls can come from the
            // polling handler and from player callbacks.
            synchronized (this) {
                if (!exposed || playPosition == newPlayPosition) {
                    return;
                }

                logDebug("onPosition: mPlayPosition = " + playPosition + ", newPlayPosition = " + newPlayPosition
                        + ", mPlayCycleReported = " + playCycleReported + ", mPlayPositionReported = " + lastReportedPosition);
                oldPlayPosition = playPosition;
                playPosition = newPlayPosition;
            }

            // The position from the main player goes into each report; the foreground position
            // stays -1 unless the interactive type is 2.
            final MediaPlayerView playerView = playerHelper.getPlayerView();
            final long mainPosition = playerView != null ? playerView.getCurrentPosition() : -1;

            long avpPosition = -1;

            final boolean interactiveEnable;
            long appearCountdown = 0;

            Interactive interactive = feedAd.getNativeAd().getInteractive();
            interactiveEnable = interactive != null && (interactive.getType() == 2);
            if (interactiveEnable) {
                appearCountdown = interactive.getBrokenWindowAppearCountDown();

                AvpMediaPlayerView avpPlayerView = null;

                final View adView = getAdViewInternal();
                if (adView instanceof NativeAdTemplateView) {
                    avpPlayerView = ((NativeAdTemplateView) adView).getAvpPlayerView();
                }

                if (avpPlayerView != null) {
                    avpPosition = avpPlayerView.getCurrentPosition();
                }
            }

            // The position was already stored above, so once the cap is reached later repeats are
            // still dropped.
            if (playCycleReported >= 3) {
                logDebug("onPosition: max reported already " + playCycleReported);
                return;
            }

            switch (newPlayPosition) {
                case PLAY_POSITION_START:
                    StatMonitorUtilities.reportVideoPlayStart(context, getAdViewInternal(), feedAd.getNativeAd(), mainPosition, null);
                    break;
                case PLAY_POSITION_1_4:
                    StatMonitorUtilities.reportVideoPlay25Percent(context, getAdViewInternal(), feedAd.getNativeAd(), mainPosition, null);
                    if (interactiveEnable) {
                        sendPlayStat(116, avpPosition, mainPosition, appearCountdown);
                    }
                    break;
                case PLAY_POSITION_1_2:
                    StatMonitorUtilities.reportVideoPlay50Percent(context, getAdViewInternal(), feedAd.getNativeAd(), mainPosition, null);
                    if (interactiveEnable) {
                        sendPlayStat(117, avpPosition, mainPosition, appearCountdown);
                    }
                    break;
                case PLAY_POSITION_3_4:
                    StatMonitorUtilities.reportVideoPlay75Percent(context, getAdViewInternal(), feedAd.getNativeAd(), mainPosition, null);
                    if (interactiveEnable) {
                        sendPlayStat(118, avpPosition, mainPosition, appearCountdown);
                    }
                    break;
                case PLAY_POSITION_COMPLETE:
                    StatMonitorUtilities.reportVideoPlayEnd(context, getAdViewInternal(), feedAd.getNativeAd(), mainPosition, null);
                    if (interactiveEnable) {
                        sendPlayStat(119, avpPosition, mainPosition, appearCountdown);
                    }
                    break;
                default:
                    break;
            }

            // For example 1,2,3,4,5 counts one cycle; 1,3,4,5 leaves the run at 3 and counts none;
            // a new start always restarts the run at 1.
            synchronized (this) {
                if (newPlayPosition == PLAY_POSITION_START) { // 开始播放
                    lastReportedPosition = 1;
                } else if (newPlayPosition - oldPlayPosition == 1) { // 连续上报的播放位置
                    lastReportedPosition++;
                }

                if (lastReportedPosition == 5) { // 以 1 2 3 4 5 的连续上报周期为一次周期
                    lastReportedPosition = 0;
                    playCycleReported++;
                }
            }
        }

        /**
         * Polls every second while progress can be tracked; a missing player or unknown duration
         * ends the loop until scheduleProgress posts it again.
         */
        private final Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                if (isProgressTrackable()) {
                    getHandler().postDelayed(this, 1000L);
                }
            }
        };

        /**
         * Sends the interactive-ad stat with the countdown and the main and foreground player
         * positions.
         */
        private void sendPlayStat(int statId, long avpPosition, long mainPosition, long appearCountdown) {
            Stat.newStat(context, statId)
                    .putStatMsg(Stat.newStatMsgObject()
                            .put("appearCountdown", appearCountdown)
                            .put("backgroundPlayerTime", mainPosition)
                            .put("foregroundPlayerTime", avpPosition).getStatMsg())
                    .setFeedNativeAd(feedAd.getNativeAd())
                    .fire();
        }

        private Handler handler;

        /**
         * Chosen once from the first player view seen and then kept, so later player views keep
         * polling on the same thread; player type 4 uses the main thread.
         */
        private Handler getHandler() {
            if (handler == null) {
                final MediaPlayerView playerView = playerHelper.getPlayerView();
                if (playerView != null && playerView.getPlayerType(context) == 4) {
                    handler = MainHandler.getMainHandler(); // 类型 4 的播放器在主线程轮询进度
                } else {
                    handler = AsyncHandler.getHandler();
                }
            }
            return handler;
        }

        /**
         * The flag lives in the ad's mutable info, so it is shared by every listener working on
         * the same ad.
         */
        private void setNeedStatPause(boolean needStat) {
            feedAd.getNativeAd().getMutableInfo().put("needStatPause", needStat);
        }

        private boolean isStatPaused() {
            return feedAd.getNativeAd().getMutableInfo().getBoolean("needStatPause", false);
        }

        /**
         * Start threshold: one second of playback as a fraction, capped at 0.25, or 0.10 when the
         * duration is 10 seconds or more or unknown. For example, 8000 ms gives 0.125, 2000 ms
         * gives 0.5 capped to 0.25, and 20000 ms gives 0.10.
         */
        private float progressThreshold(long duration) {
            if (duration <= 0) {
                final MediaPlayerView playerView = playerHelper.getPlayerView();
                if (playerView != null) {
                    duration = playerView.getDuration();
                }
            }

            float progress = duration > 0 && duration < 10000L ? 1000.0f / duration : 0.10f;
            return progress > 0.25f ? 0.25f : progress;
        }

        /**
         * Maps a fraction to a position and returns false only when the duration is not positive;
         * the position is saved on every call.
         */
        public boolean onProgress(long duration, long progress) {
            final float percentage = percentOf(duration, progress);
            if (percentage < 0) {
                return false;
            }

            FeedUtilities.recordVideoPosition(feedAd.getNativeAd(), progress);

            // Between the start threshold and 0.25 nothing is reported; for example, 0.30 reports
            // the quarter position and 1.0 or more reports completion.
            if (percentage < progressThreshold(duration)) {   // 播放至10%
                reportPosition(PLAY_POSITION_START);
            } else if (percentage < 0.25f) { // 25% 不进行上报
            } else if (percentage < 0.50f) { // 播放至25%
                reportPosition(PLAY_POSITION_1_4);
            } else if (percentage < 0.75f) { // 播放至50%
                reportPosition(PLAY_POSITION_1_2);
            } else if (percentage < 1.00f) { // 播放至75%
                reportPosition(PLAY_POSITION_3_4);
            } else { // 播放完成
                reportPosition(PLAY_POSITION_COMPLETE);
            }
            return true;
        }

        /**
         * Cancelling first keeps at most one pending poll, however often this is called.
         */
        private void scheduleProgress(boolean schedule) {
            getHandler().removeCallbacks(progressRunnable);
            if (schedule) {
                getHandler().post(progressRunnable);
            }
        }

        public void startStatPause() {
            setNeedStatPause(true);
        }

        /**
         * Reports pause or stop only when the flag was armed, then clears it, so each armed
         * playback yields at most one report.
         */
        public void onStatPaused(long position) {
            if (isStatPaused()) {
                setNeedStatPause(false);

                StatMonitorUtilities.reportVideoPlayPauseOrStop(context, getAdViewInternal(), feedAd.getNativeAd(), position, null);
            }
        }
    }

    /**
     * Adapts a launcher's result to the chain: success finishes the chain with the result type,
     * failure calls proceed with the current action.
     */
    static final class ChainCallback implements ActionCallback {

        private final ActionInterceptor.ActionChain chain;

        public ChainCallback(ActionInterceptor.ActionChain chain) {
            this.chain = chain;
        }

        @Override
        public void onSuccess(String resultType) {
            chain.onActionFinish(resultType);
        }

        @Override
        public void onFail() {
            chain.proceed(chain.getAction());
        }
    }

    /**
     * Every launcher in this class reports through exactly one of these methods per attempt when
     * given a callback.
     */
    interface ActionCallback {

        void onSuccess(String resultType);

        void onFail();
    }

    /**
     * Maps action types 1, 2, 3 and 5 to click result types; any other value sets nothing on the
     * builder and returns its default.
     */
    private static String buildClickResultType(int actionType) {
        MonitorEvent.Builder builder = new MonitorEvent.Builder();
        switch (actionType) {
            case 1:
                builder.setClickResultType(MonitorEvent.ClickResultType.WEB_URL);
                break;
            case 2:
                builder.setClickResultType(MonitorEvent.ClickResultType.DEEP_LINK);
                break;
            case 3:
                builder.setClickResultType(MonitorEvent.ClickResultType.QA);
                break;
            case 5:
                builder.setClickResultType(MonitorEvent.ClickResultType.MINI_PROGRAM);
                break;
        }
        return builder.build().getClickResultType();
    }

    private static String buildResultType(@NonNull MonitorEvent.ClickResultType resultType) {
        MonitorEvent.Builder builder = new MonitorEvent.Builder();
        builder.setClickResultType(resultType);
        return builder.build().getClickResultType();
    }

    /**
     * A pending slide flag wins and is consumed on read; otherwise the mode is derived from the
     * position type.
     */
    private String resolveClickInteractiveMode(String clickPositionType, View view) {
        final View adView = getAdViewInternal();
        if (adView instanceof NativeAdTemplateView) {
            NativeAdTemplateView adTemplateView = (NativeAdTemplateView) adView;
            if (adTemplateView.hasAdFlag(4)) {
                adTemplateView.clearAdFlags(4);
                logDebug("createClickInteractiveModeType by slide");
                return "3";
            }
        }

        return ActionUtilities.getClickInteractiveModeFromClickPosition(clickPositionType);
    }

    /**
     * Classifies the clicked view, using the last touch point to find a text or image child when
     * the clicked view is neither; the default is OTHER.
     */
    private MonitorEvent.ClickPositionType resolveClickPosition(View view) {

        MonitorEvent.ClickPositionType clickPosType = MonitorEvent.ClickPositionType.OTHER;

        final View adView = getAdViewInternal();
        final NativeAdTemplateView adTemplateView =
                adView instanceof NativeAdTemplateView ? (NativeAdTemplateView) adView : null;

        // The interaction button is matched by identity first, so it counts as a button even if it
        // extends TextView.
        if (adTemplateView != null && view == adTemplateView.getInteractionButton()) {
            clickPosType = MonitorEvent.ClickPositionType.CLICK_BUTTON;
        } else if (view instanceof ImageView) {
            clickPosType = MonitorEvent.ClickPositionType.IMAGE;
        } else if (view instanceof TextView) {
            clickPosType = MonitorEvent.ClickPositionType.TEXT;
        } else {
            View clickView = findClickView();
            if (clickView instanceof InteractionButton) {
                clickPosType = MonitorEvent.ClickPositionType.CLICK_BUTTON;
            } else if (clickView instanceof ImageView) {
                clickPosType = MonitorEvent.ClickPositionType.IMAGE;
            } else if (clickView instanceof TextView) {
                clickPosType = MonitorEvent.ClickPositionType.TEXT;
            }
        }

        return clickPosType;
    }

    /**
     * Checks in this order: the shake flag, the swipe flag, an overlay set on the clicked view,
     * then the view's own classification; each flag is cleared when read, so only the first call
     * after a gesture sees it.
     */
    private String resolveClickPositionType(View view) {
        final View adView = getAdViewInternal();
        if (adView instanceof NativeAdTemplateView) {
            NativeAdTemplateView adTemplateView = (NativeAdTemplateView) adView;
            if (adTemplateView.hasAdFlag(1)) { // 摇一摇广告
                adTemplateView.clearAdFlags(1);
                logDebug("createClickPositionType by shake");

                return "9";
            }

            if (adTemplateView.hasAdFlag(2)) { // 滑动开屏广告
                adTemplateView.clearAdFlags(2);
                logDebug("createClickPositionType by swipe");

                return "16";
            }
        }

        String clickPositionTypeOverlay = FeedUtilities.getClickPositionOverlay(view);
        if (!TextUtils.isEmpty(clickPositionTypeOverlay)) {
            logDebug("createClickPositionType clickPositionOverlay = " + clickPositionTypeOverlay);
            return clickPositionTypeOverlay;
        }

        MonitorEvent.Builder builder = new MonitorEvent.Builder();
        builder.setClickPosition(resolveClickPosition(view));
        MonitorEvent monitorEvent = builder.build();

        return monitorEvent.getClickPositionType();
    }

    /**
     * Resolves position and mode afresh, which consumes any pending gesture flags, then sends a
     * click report with the given result type.
     */
    private void reportClick(@NonNull View view, String resultType) {
        final String clickPositionType = resolveClickPositionType(view);
        final String clickInteractiveMode = resolveClickInteractiveMode(clickPositionType, view);
        StatMonitorUtilities.reportClickWithResult(context, getAdViewInternal(), feedAd.getNativeAd(), clickPositionType, resultType, clickInteractiveMode, null, null);
    }

    @NonNull
    public DetectorView.DetectorListener getDetectorListener() {
        return detectorListener;
    }

    /**
     * Returns null for splash ads, so callers must check before using the player helper.
     */
    public FeedVideoController2 getPlayerHelperIfNotSplash() {
        return !splashAd ? playerHelper : null;
    }

    /**
     * Records and reports an exposure triggered by the host; attached views are left to
     * ExposureDetector, which calls notifyAdShown when it marks the ad exposed.
     */
    public void onExternalExposed() {
        LogTool.i(TAG, "onExternalExposed: ");

        feedAd.getNativeAd().getMutableInfo().getExposeStat().onExposeStart();

        StatMonitorUtilities.reportExternalExpose(context, getAdViewInternal(), feedAd.getNativeAd(), null);

        final View adView = getAdViewInternal();
        if (adView != null && !adView.isAttachedToWindow()) {
            notifyAdShown(adView);
        }
    }

    /**
     * Tells the download monitor that a market detail page was opened for this ad's package.
     */
    public void onExternalMarketDetailStarted() {
        final String pkgName = feedAd.getPackageName();

        LogTool.i(TAG, "onExternalMarketDetailStarted: " + pkgName);

        GlobalDownloadMonitor.getInstance(context).onMarketDetailStarted(pkgName, feedAd.getNativeAd());
    }

    public void onExternalRewardArrived(@NonNull AdInteractionListener.RewardInfo rewardInfo) {
        LogTool.i(TAG, "onExternalRewardArrived: ");
        notifyRewardArrived(rewardInfo);
    }

    public void onExternalClose(int reasonCode, String reasonMessage) {
        LogTool.i(TAG, "onExternalClose: reasonCode = " + reasonCode + ", reasonMsg = " + reasonMessage);
        notifyAdClose(reasonCode, reasonMessage);
    }

    /**
     * Handles a click performed by the host: reports it with result OTHER at once, notifies the
     * listener, then runs a chain holding only an action type 10 step and no finish listener.
     */
    public void onExternalClick(@Nullable View clickedView) {
        LogTool.i(TAG, "onExternalClick: " + clickedView);

        // Without a clicked view the bound ad view stands in; with neither, nothing is tracked.
        View adView = clickedView != null ? clickedView : getAdViewInternal();
        if (adView == null) {
            return;
        }

        feedAd.getNativeAd().getMutableInfo().getExposeStat().onClicked();

        String clickPositionType = resolveClickPositionType(adView);
        String clickInteractiveMode = resolveClickInteractiveMode(clickPositionType, adView);

        OBusTrackUtils.trackClickEvent("ad_click",
                0,
                "success",
                clickPositionType,
                clickInteractiveMode,
                true, null, feedAd.getNativeAd());

        String clickResultType = ActionUtilities.getClickResultType(MonitorEvent.ClickResultType.OTHER);
        StatMonitorUtilities.reportClickWithResult(context, getAdViewInternal(), feedAd.getNativeAd(), clickPositionType, clickResultType, clickInteractiveMode, null, null);
        notifyAdClick(adView);

        final List<ActionInterceptor> interceptors = new ArrayList<>();
        interceptors.add(new ActionTypeInterceptor(10));
        RealActionInterceptorChain.startAction(interceptors, 10, feedAd.getAction(), adView, null, TAG, feedAd.getNativeAd());
    }

    /**
     * Posts to the main thread and prefers the bound ad view over the clicked view when notifying,
     * then marks the ad visited.
     */
    private void notifyAdClick(@NonNull final View clickedView) {
        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final View adView = getAdViewInternal();
                final View view = adView != null ? adView : clickedView;
                final AdInteractionListener listener = getListener();
                if (listener != null) {
                    listener.onAdClick(view, feedAd, null);
                }
                if (adView instanceof NativeAdTemplateView) {
                    ((NativeAdTemplateView) adView).onVisited();
                }
                final MutableInfoImpl mutableInfo = feedAd.getNativeAd().getMutableInfo();
                mutableInfo.setVisited(true);
                mutableInfo.getExposeStat().onClicked();
            }
        });
    }

    /**
     * The listener is read before posting, so a listener set later does not receive this reward.
     */
    private void notifyRewardArrived(@NonNull final AdInteractionListener.RewardInfo rewardInfo) {
        final AdInteractionListener listener = getListener();
        if (listener == null) return;

        MainHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRewardArrived(feedAd, rewardInfo);
            }
        });
    }

    /**
     * Sends the shown context request before onAdShow, so content URLs can be stored before the
     * show callback runs.
     */
    void notifyAdShown(final View view) {
        final AdInteractionListener listener = getListener();
        if (listener != null && view != null) {
            MainHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdRequestShownContext(view, feedAd, shownContext, null);
                    listener.onAdShow(view, feedAd, null);
                }
            });
        }
    }

    /**
     * Sends nothing when either the listener or the bound view is gone.
     */
    private void notifyAdClose(final int reasonCode, final String reasonMessage) {
        final AdInteractionListener listener = getListener();
        final View view = getAdViewInternal();
        if (listener != null && view != null) {
            MainHandler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdClose(view, feedAd, reasonCode, reasonMessage, null);
                }
            });
        }
    }

    /**
     * For players that report progress themselves: saves the position and sends a pending pause
     * report at that position.
     */
    public void onVideoProgress(long duration, long progress) {
        FeedUtilities.recordVideoPosition(feedAd.getNativeAd(), progress);
        playerProgressListener.onStatPaused(progress);
    }

    /**
     * Feeds host-reported progress into the position reports and re-arms the pause report.
     */
    public void onPlayProgress(long duration, long progress) {
        playerProgressListener.onProgress(duration, progress);
        playerProgressListener.startStatPause();
    }

    /**
     * A null player view clears the helper's player but leaves any listener on the previous one in
     * place.
     */
    public void setPlayerView(@Nullable PlayerView playerView) {
        playerHelper.setPlayerView(playerView);
        if (playerView != null) {
            playerView.setPlayerLifecycleListener(playerProgressListener);
        }
    }

    /**
     * Starts the web activity from the clicked view's activity when one is found, otherwise from
     * the application context, with share data, the configured activity class and the lock-screen
     * flag.
     */
    private void startWebActivity(String url, @NonNull View view, WebStat stat, ActionCallback callback) {
        Context context = FeedUtilities.scanForActivity(view.getContext());
        if (context == null) {
            context = this.context;
        }

        LogTool.d(TAG, "onClick: startWebActivity");

        if (stat != null) {
            stat.onStartActivity();
            stat.attachHttpUrl(url);
        }

        ActionUtilities.startWebActivity(context, url, createShareData(), false,
                stat, null, webActivityClass, FeedUtilities.isShowWhenLocked(feedAd.getNativeAd()));

        // Success is reported as soon as the start call returns, which ends the chain here.
        if (callback != null) {
            callback.onSuccess(buildClickResultType(1));
        }
    }

    /**
     * Prefers the bound ad view so listener callbacks always get the whole ad rather than a child.
     */
    @NonNull
    private View resolveView(@NonNull View view) {
        View adView = getAdViewInternal();
        return adView != null ? adView : view;
    }

    /**
     * 根据最近一次点击坐标查找被点击的文本或图片视图
     */
    @Nullable
    public View findClickView() {
        // Works only when the ad view is both a BlockingDialogHost and a ViewGroup, using its last
        // recorded touch point; any error during the search gives null.
        View adView = getAdViewInternal();
        if (adView instanceof BlockingDialogHost && adView instanceof ViewGroup) {
            BlockingDialogHost host = (BlockingDialogHost) adView;

            ViewGroup viewGroup = (ViewGroup) adView;

            int clickX = (int) host.getClickX();
            int clickY = (int) host.getClickY();

            try {
                View positionView = findPositionView(viewGroup, clickX, clickY, 0, 0, 0);
                LogTool.d(TAG, "findClickView pointToPosition: x = "
                        + clickX + ", y = " + clickY + ", positionView = " + positionView);

                return positionView;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Depth-first hit test that returns the first visible text or image view under the point, with
     * children offset by their parents' accumulated positions.
     */
    private View findPositionView(ViewGroup parent, int x, int y, int totalOffsetX, int totalOffsetY, int depth) {
        final int count = parent.getChildCount();
        Rect hitRect = this.hitRect;
        if (hitRect == null) {
            this.hitRect = hitRect = new Rect();
        }

        View result = null;
        View child;

        // Stops below six levels of nesting, so a deeper match is never found.
        if (depth >= 6) {
            LogTool.d(TAG, "pointToPosition: too deep : " + depth);
            return null;
        }

        // Children are scanned from last to first, so views drawn on top are tested before those
        // under them.
        for (int i = count - 1; i >= 0; --i) {
            child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(hitRect);
            // The shared rect is refilled for each child before use, so the recursive call
            // overwriting it does not disturb this loop.
            hitRect.offset(totalOffsetX, totalOffsetY);
            if (hitRect.contains(x, y)) {
                if (child instanceof ViewGroup) {
                    result = findPositionView((ViewGroup) child, x, y, hitRect.left, hitRect.top, depth + 1);
                } else if (child instanceof TextView || child instanceof ImageView) {
                    result = child;
                }

                if (result != null) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Held weakly, so the host must keep its own reference or callbacks stop once the listener is
     * collected.
     */
    public void setListener(AdInteractionListener listener) {
        this.listenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    public void setInteraction(InteractionImpl interaction) {
        this.interactionRef = interaction != null ? new WeakReference<>(interaction) : null;
    }

    @Nullable
    public AdInteractionListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    /**
     * Binds a new ad view and resets all per-view state; call it before the view is shown so the
     * detector and player listener are attached in time.
     */
    public void bindView(@NonNull final ViewGroup adView, @Nullable final Rect rect, @Nullable final PlayerView playerView) {
        logInfo("bindView adView = " + adView + ", playerView = " + playerView);

        this.viewRef = new WeakReference<>(adView);
        // Playback cycles restart with each binding, so a recycled monitor can report again.
        this.playCycleReported = 0;

        ensureDetectorView(adView);

        playerHelper.setView(adView);
        setPlayerView(playerView);
        // A null or empty rect turns clipping off, and detection then uses the view's global
        // visible rect.
        if (rect != null && !rect.isEmpty()) {
            visibleRect.set(rect);
        } else {
            visibleRect.setEmpty();
        }

        splashAd = false;
        webActivityClass = null;
        if (adView instanceof NativeAdTemplateView) {
            final AbsAdViewFactory adViewFactory = ((NativeAdTemplateView) adView).getAdViewFactory();
            splashAd = FeedUtilities.isSplashAd(adViewFactory);
            if (adViewFactory != null && adViewFactory.getAdFilter() != null) {
                webActivityClass = adViewFactory.getAdFilter().getWebActivity();
            }
        }
    }

    /**
     * Reuses a DetectorView already in the ad view, searching from the last child, or adds a new
     * one sized 0 by 0 at index 0; the listener is set again in both cases.
     */
    private void ensureDetectorView(@NonNull ViewGroup adView) {
        DetectorView detectorView = null;
        for (int i = adView.getChildCount() - 1; i >= 0; --i) {
            View child = adView.getChildAt(i);
            if (child instanceof DetectorView) {
                detectorView = (DetectorView) child;
                break;
            }
        }

        if (detectorView == null) {
            detectorView = new DetectorView(adView.getContext());
            (adView).addView(detectorView, 0, 0);
        }

        detectorView.setListener(detectorListener);
    }

    void logDebug(String msg) {
        LogTool.d(TAG, buildLogMessage(msg));
    }

    void logInfo(String msg) {
        LogTool.i(TAG, buildLogMessage(msg));
    }

    /**
     * Appends the ad and, if still bound, the view to each log line so messages from different ads
     * can be told apart.
     */
    private String buildLogMessage(String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(", mFeedAd = ").append(feedAd);

        View adView = getAdViewInternal();
        if (adView != null) {
            sb.append(", adView = ").append(adView);
        }

        return sb.toString();
    }

    /**
     * Public wrapper over buildClickResultType, with the same default for unmapped types.
     */
    public static String resultTypeName(int actionType) {
        return buildClickResultType(actionType);
    }
}
