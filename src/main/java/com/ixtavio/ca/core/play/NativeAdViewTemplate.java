/*
 * Binds one feed ad into a template view and hides that view when the ad is already closed or
 * binding fails. bindData stores the ad and configs, then pushes title, images, video, buttons and
 * brand parts through the inner TemplateFeedAdapter. After that it attaches broken-window video
 * and links the view to a splash ad when the ad ids match. The adapter sends dialog, feedback,
 * close and image calls to the template view, and it gives the bound player view to a
 * ScrollPlayController. The static helpers hide a holder view and report the failure, and they
 * work without an instance.
 */
package com.ixtavio.ca.core.play;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.VideoCacheManager;
import com.ixtavio.ca.core.innerapi.utils.BrokenWindowVideoCacheUtils;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.mediaplayer.api.view.AvpMediaPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.api.view.TemplateNativeAdView;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.List;

public class NativeAdViewTemplate {
    private static final String TAG = "NativeAdViewTemplate";

    private final Context appContext;
    private final NativeAdTemplateView templateView;
    private final TemplateFeedAdapter feedAdapter;
    private FeedAdImpl feedAd;
    private AdConfigs adConfigs;
    /**
     * One controller per template; each bindPlayerView call rebinds it, so it follows whichever
     * player view was bound last.
     */
    private final ScrollPlayController scrollPlayController = new ScrollPlayController();

    public NativeAdViewTemplate(@NonNull final Context context, @NonNull final NativeAdTemplateView templateNativeAdView) {
        // The application context, not the caller's context, is what the stats and provider
        // lookups below receive.
        appContext = context.getApplicationContext();
        templateView = templateNativeAdView;
        feedAdapter = new TemplateFeedAdapter(context, templateNativeAdView);
    }


    /**
     * Stores the ad and configs before any part is bound, because
     * TemplateFeedAdapter.bindPlayerView reads both fields and returns early while either is null.
     */
    public void bindData(@NonNull FeedAdImpl feedAd, @NonNull AdConfigs adConfigs) {
        this.feedAd = feedAd;
        this.adConfigs = adConfigs;
        feedAdapter.setFeedAd(feedAd);
        feedAdapter.setAdConfigs(adConfigs);

        final FeedNativeAdImpl feedNativeAdImpl = feedAd.getNativeAd();
        LogTool.iArray(TAG, "bindData: feedAd = ", feedAd, ", adConfigs = ", adConfigs, ", templateNativeAdView = ", templateView);

        // An ad marked closed, for example by closeHolderView, is never rendered again: the view
        // is collapsed, a stat with code 2 and a render event with code 1003 are fired, and no
        // part is bound.
        if (feedNativeAdImpl.getMutableInfo().isClosed()) {
            bindCloseView(templateView);
            LogTool.w(TAG, "FeedWarn bindData: isClosed !!! " + feedAd);
            Stat.newStat(appContext, 2).setFeedNativeAd(feedNativeAdImpl).fire();
            OBusTrackUtils.trackRenderEvent("ad_render", 1003, "ad is closed",
                    new OBusTrackUtils.OBusFieldBuilder(), feedAd.getNativeAd());
            return;
        }

        final ViewGroup.LayoutParams templateParams = templateView.getLayoutParams();
        if (templateParams != null) {
            // Undoes bindCloseView: a height of exactly 1 marks a view that was collapsed from
            // WRAP_CONTENT, so a reused view that hid an earlier ad gets its wrapping height back
            // before it is shown.
            if (templateParams.height == 1) {
                templateParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                templateView.setLayoutParams(templateParams);
            }
        }
        templateView.setVisibility(View.VISIBLE);

        feedAdapter.bindTitle(templateView.getTitleView());
        feedAdapter.bindSubTitle(templateView.getSubTitleView());
        feedAdapter.bindAdFlag(templateView.getAdFlagView());
        feedAdapter.bindImage(templateView.getImageView(), null);

        feedAdapter.bindThreeImages(templateView.getGroupImage1(), templateView.getGroupImage2(), templateView.getGroupImage3(), null);
        feedAdapter.bindVideo(templateView.getPlayerView(), null);
        feedAdapter.bindInteractionButton(templateView.getInteractionButton());
        feedAdapter.bindCloseView(templateView.getCloseView());
        feedAdapter.bindBrandLogo(templateView.getBrandLogo(), null);
        // The brand view is filled through bindSubTitle, the same binder used for the subtitle
        // view.
        feedAdapter.bindSubTitle(templateView.getBrandView());
        // These run after the adapter has bound the player view, because both read parts of the
        // template that were just filled.
        bindBrokenWindowVideo(appContext, templateView, feedAd.getNativeAd());
        linkSplashTargetView(appContext, templateView, feedAd);
    }

    /**
     * Delegates to the controller, which does nothing until a player view has been bound.
     */
    public void onVisibleRectChanged() { //自动播放事件实现
        scrollPlayController.onVisibleRectChanged();
    }


    //绑定破窗互动视频
    public void bindBrokenWindowVideo(Context context, NativeAdTemplateView templateNativeAdView, FeedNativeAd nativeAd) {
        PlayerView playerView = templateNativeAdView.getPlayerView();
        AvpMediaPlayerView avpPlayerView = templateNativeAdView.getAvpPlayerView();
        Interactive interactive = nativeAd.getInteractive();
        if (avpPlayerView != null && interactive != null && interactive.getType() == 2) {
            // The countdown is in seconds, so a countdown of 3 gives a 3000 ms delay before the
            // player appears.
            long delayTime = interactive.getBrokenWindowAppearCountDown() * 1000L;
            int width = interactive.getBrokenWindowMatWidth();
            int height = interactive.getBrokenWindowMatHeight();
            String url = interactive.getBrokenWindowMat();
            // The player gets the cache proxy URL, while the cache listener is registered under
            // the original material URL.
            String videoUrl = VideoCacheManager.getInstance(context).getVideoProxyUrl(url);
            VideoCacheManager.getInstance(context).registerVideoCacheListener(BrokenWindowVideoCacheUtils.cacheListener, url);
            // The size is passed only when both values are positive, and height comes first in the
            // call: width 720 and height 1280 give setVideoSizeInfo(1280, 720).
            if (width > 0 && height > 0) {
                avpPlayerView.setVideoSizeInfo(height, width);
            }
            avpPlayerView.bindPlayerView(playerView, delayTime);
            avpPlayerView.setUp(videoUrl, null);
        }
    }

    public void linkSplashTargetView(Context context, NativeAdTemplateView templateNativeAdView, FeedAdImpl feedAd) {
        if (feedAd != null) {
            // Only sky-full ads, or ads carrying the sky-full subscript, can be linked, and an ad
            // that is itself a splash ad is skipped.
            if (feedAd.isSkyFullAd() || feedAd.getExtraInfo().isSkyFullSubScript()) {
                if (feedAd.getNativeAd().getExtraInfo().isSplashAd()) {
                    return;
                }
                IFeedUiAdapter feedUiAdapter = Providers.getInstance(appContext).getFeedUiAdapter();
                if (feedUiAdapter == null) {
                    return;
                }
                ISplashLinkManager iSplashLinkManager = feedUiAdapter.getSplashLinkManager(appContext);
                if (iSplashLinkManager == null) {
                    return;
                }
                String mSplashTargetAdUid = iSplashLinkManager.getLinkAdUid();
                LogTool.i("linkSplashTargetView", "splashTargetAdUid:" + mSplashTargetAdUid + " feedAd.getAdUid:" + feedAd.getAdUid());
                // The view is handed to the splash link manager only when both ids are non-empty
                // and their characters are equal; a null or empty id on either side links nothing.
                if (!TextUtils.isEmpty(mSplashTargetAdUid) && !TextUtils.isEmpty(feedAd.getAdUid())) {
                    if (mSplashTargetAdUid.contentEquals(feedAd.getAdUid())) {
                        iSplashLinkManager.setLinkAdView(templateNativeAdView);
                    }
                }
            }
        }
    }

    //region feedAdapter的实现代理
    public boolean bindAppInfo(@Nullable AppInfoView appInfoView) {
        return feedAdapter.bindAppInfo(appInfoView);
    }

    /**
     * Calls the base class behaviour directly, skipping the adapter override that would only
     * forward to the template view.
     */
    public void onFeedback2(int reason, @Nullable BlockingTag customProtocol) {
        feedAdapter.feedbackSuper(reason, customProtocol);
    }

    /**
     * Same bypass as onFeedback2, here for closing.
     */
    public void onClose2(int reason, String message) {
        feedAdapter.closeSuper(reason, message);
    }

    public boolean shouldShowBlockingDialog2() {
        // Because && binds tighter than ||, this returns true whenever the template has a player
        // view, and otherwise only for a non-null ad in video mode.
        return feedAd != null && feedAd.isVideoMode() || templateView.getPlayerView() != null;
    }

    public void loadImage4(ImageView imageView, String url) {
        // Uses the template's own image options for this image view, so no options need to be
        // passed.
        feedAdapter.loadImage3(imageView, url, templateView.getImageOptions(imageView));
    }

    /**
     * An inner class, so its overrides read the outer feedAd, adConfigs, templateView and
     * scrollPlayController.
     */
    public class TemplateFeedAdapter extends NativeAdViewDataBindingHelper {

        public TemplateFeedAdapter(@NonNull Context context, @NonNull ViewGroup targetView) {
            super(context, targetView);
        }

        @Override
        public void bindPlayerView(PlayerView playerView) {
            super.bindPlayerView(playerView);
            FeedAdImpl feedAd = NativeAdViewTemplate.this.feedAd;
            AdConfigs adConfigs = NativeAdViewTemplate.this.adConfigs;
            if (feedAd == null || adConfigs == null) {
                return;
            }
            // Auto-stop stays on for every value except 2; an autoStopPlay of 2 turns off the
            // pause when the view scrolls out of sight.
            boolean condition = adConfigs.autoStopPlay != 2;
            scrollPlayController.bindView(templateView, playerView, adConfigs.autoPlayType, condition, feedAd.getNativeAd().getExtraInfo().getAutoPlayTriggerCondition());
        }

        public void feedbackSuper(int reason, @Nullable BlockingTag customProtocol) {
            super.onFeedback2(reason, customProtocol);
        }

        public void closeSuper(int reason, String message) {
            super.onClose2(reason, message);
        }

        @Override
        public boolean shouldShowBlockingDialog2() {
            // The dialog decision and the dialog itself belong to the template view, not to the
            // base helper.
            return templateView.shouldShowBlockingDialog();
        }

        @Override
        public void showBlockingDialog2(@NonNull List<BlockingTag> blockingTagList) {
            templateView.showBlockingDialog(blockingTagList);
        }

        @Override
        public void onFeedback2(int reason, @Nullable BlockingTag customProtocol) {
            templateView.onFeedback(reason, customProtocol);
        }

        @Override
        public void onClose2(int reason, String message) {
            templateView.onClose(reason, message);
        }

        @Override
        public void bindImageUrl(@NonNull ImageView imageView, @Nullable String url, @Nullable ImageLoader.Options options) {
            // The template view gets the first chance to load the image; the base loader runs only
            // when it returns false, and then with the template's options if none were given.
            if (templateView.loadImage(imageView, url)) {
                return;
            }
            super.bindImageUrl(imageView, url, options == null ? templateView.getImageOptions(imageView) : options);
        }
    }
    //endregion

    //region holder异常处理的的静态实现

    public static void onBindHolderError(@Nullable View view, @Nullable FeedAd feedAd, @Nullable String adUid, @Nullable AdInteractionListener listener, int statisticCode, @Nullable String message) {
        try {
            // The listener argument wins; otherwise the ad's own listener is used, and with
            // neither the close step below is skipped.
            final AdInteractionListener mAdInteractionListener = listener != null ? listener : feedAd != null ? feedAd.getAdInteractionListener() : null;
            LogTool.w(TAG, "FeedWarn onBindHolderError: view = " + view + ", feedAd = " + feedAd + ", adUid = " + adUid + ", listener = " + listener + ", finalListener = " + mAdInteractionListener + ", statisticCode = " + statisticCode + ", message = " + message);

            if (feedAd == null) {
                // A mock ad built from the uid gives the close callback and the stats an ad object
                // even when none was passed.
                feedAd = FeedUtilities.createMockFeedAd(adUid);
            }


            if (view != null) {
                final FeedAd finalFeedAd = feedAd;
                // Hiding and closing are posted to the view rather than done here, so they run on
                // the view's thread after the current pass ends.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view instanceof TemplateNativeAdView) {
                            bindCloseView(view);
                        }
                        if (mAdInteractionListener != null && finalFeedAd != null) {
                            closeHolderView(view, finalFeedAd, mAdInteractionListener, message);
                        }
                    }
                });
            }
            // Code 3 labels the toast "exception:biz"; every other code labels it
            // "exception:catch".
            FeedUtilities.showDevExceptionToast(statisticCode == 3 ? "exception:biz" : "exception:catch", message);
            Stat.newStat(view != null ? view.getContext() : null, statisticCode).putStatMsg(message).setFeedNativeAd(feedAd != null ? feedAd.getNativeAd() : null).setReportForce(false).fire();
            OBusTrackUtils.trackRenderBindError(statisticCode, new OBusTrackUtils.OBusFieldBuilder().setField("statMsg", message), feedAd != null ? feedAd.getNativeAd() : null);
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn onBindHolderError: ", e);
            String exMsg = FeedUtilities.getExceptionMessage(e);
            Stat.newStat(null, 14).putStatType("onBindHolderError").putStatMsg(exMsg).setReportForce(true).fire();
            OBusTrackUtils.trackRenderEvent("ad_render", 1004, "runtime error", new OBusTrackUtils.OBusFieldBuilder()
                    .setField("statMsg", exMsg), feedAd != null ? feedAd.getNativeAd() : null);
        }
    }

    public static void closeHolderView(@NonNull View view, @NonNull FeedAd feedAd, @NonNull AdInteractionListener listener, String message) {
        try {
            LogTool.i(TAG, "closeHolderView: view = " + view);
            // Marking the ad closed makes any later bindData of the same ad take the closed path
            // and stay hidden.
            if (feedAd instanceof FeedAdImpl) {
                ((FeedAdImpl) feedAd).getNativeAd().getMutableInfo().setClosed(true);
            }
            // The listener gets close code 10001 with the original message.
            listener.onAdClose(view, feedAd, 10001, message, null);
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn closeHolderView: ", e);
            Stat.newStat(null, 14).putStatType("closeHolderView").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
        }
    }

    public static void bindCloseView(@NonNull View view) {
        try {
            view.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            LogTool.i(TAG, "hideHolderView: view = " + view + ", height = " + (params != null ? params.height : "null"));
            // Only a WRAP_CONTENT height is collapsed to 1; that exact value is what bindData
            // looks for to restore WRAP_CONTENT. Fixed or MATCH_PARENT heights are left as they
            // are.
            if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = 1;
                view.setLayoutParams(params);
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn hideHolderView: ", e);
            Stat.newStat(null, 14).putStatType("hideHolderView").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
        }
    }
    //endregion
}
