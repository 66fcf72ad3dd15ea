/*
 * Adapts a feed ad from the SDK to the app's FeedAdImpl. It registers the bound sub-views with the
 * SDK, turns the SDK's click and show callbacks into external click and exposure events, and
 * reports custom video progress to the SDK. Registration is posted to the view's message queue, so
 * it runs after bindView returns. When download take-over is enabled (decided once in the
 * constructor), each click is delayed 1200 ms on a main-looper handler. An SDK event 100 arriving
 * in that window cancels the delayed click and performs the click itself. mClickRunnable,
 * mClickHandled and mClickViewRef are the state shared by these two paths.
 */
package com.ixtavio.ca.ttad;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ixtavio.ca.core.api.view.NativeAdvanceAdView;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.IAdView;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.ttad.api.DislikeDialog;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTFeedAdImpl extends FeedAdImpl {
    private static final String TAG = "TTFeedAdImpl";
    /**
     * Main-looper handler that holds the delayed click task; cancelPendingClick removes the task
     * from it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TTFeedAd mTTFeedAd;
    /**
     * Fixed for the object's lifetime. It chooses the download type, whether clicks are delayed,
     * and whether the event-100 listener is installed.
     */
    private final boolean mTakeOverDownload;
    /**
     * Set only through setDislikeDialog. bindClose skips wiring the close view if this is still
     * null when the posted binding runs, so it has to be set before then.
     */
    private DislikeDialog mDislikeDialog;
    /**
     * Latest click task. Each new click cancels the previous task before replacing it, and
     * take-over cancels it again.
     */
    private Runnable mClickRunnable;
    /**
     * Becomes true once the click task has run, so the event-100 handler refuses take-over for a
     * click already delivered. It is reset to false on each new click and after each refusal.
     */
    private boolean mClickHandled;
    /**
     * Weak reference to the view the SDK reported as clicked. takeOverDownloadInternal reads it
     * and clears it.
     */
    private WeakReference<View> mClickViewRef;

    public TTFeedAdImpl(@NonNull FeedNativeAdImpl impl, @NonNull TTFeedAd ttFeedAd) {
        super(impl);
        mTTFeedAd = ttFeedAd;
        // Runs after super(impl) has set up the base state; the result is not re-evaluated later.
        mTakeOverDownload = isTakeOverDownloadSupported(this);
    }

    @NonNull
    public TTFeedAd getTTFeedAd() {
        return mTTFeedAd;
    }

    @Override
    public int getDownloadType() {
        return mTakeOverDownload ? 2 : 1;
    }

    @Nullable
    @Override
    public View.OnClickListener getOnClickListener() {
        // No click listener is supplied here, because clicks reach this class through the listener
        // passed to registerViewForInteraction.
        return null;
    }

    @Nullable
    @Override
    public VideoController.VideoLifecycleListener getVideoLifecycleListener() {
        // Custom-video reporting is attached only when isVideoMode is true.
        return isVideoMode() ? mVideoListener : null;
    }

    @Override
    public void bindView(@NonNull NativeAdTemplateView adView) {
        super.bindView(adView);
        // The template view acts as both the container and the IAdView that supplies the
        // sub-views.
        postBindInteraction(adView, adView);
    }

    @Override
    public void bindView(@NonNull NativeAdvanceAdView adView, @Nullable Rect mask) {
        super.bindView(adView, mask);
        NativeAdvanceAdView.Controller controller = adView.getController(this);
        // A controller that is not an IAdView becomes null, and then the whole ad view is
        // registered as the single click view.
        postBindInteraction(adView, controller instanceof IAdView ? (IAdView) controller : null);
    }

    // 在视图的消息队列中注册交互，出错时上报绑定错误
    private void postBindInteraction(@NonNull ViewGroup adView, @Nullable IAdView controller) {
        // The posted task registers the views on a later pass of the view's queue rather than
        // inside bindView. Any Throwable is reported as a bind error with code 5 instead of
        // propagating out of the message loop.
        adView.post(new Runnable() {
            @Override
            public void run() {
                TTFeedAdImpl feedAd = TTFeedAdImpl.this;
                try {
                    feedAd.bindInteraction(adView, controller);
                } catch (Throwable e) {
                    com.ixtavio.ca.core.play.NativeAdViewTemplate.onBindHolderError(adView, feedAd, null, null, 5, FeedUtilities.getExceptionMessage(e));
                }
            }
        });
    }

    @Override
    public boolean isPersistentEnable() {
        return false;
    }

    @Override
    public String getInteractionText() {
        // 快速打开应用时使用基类的文案
        if (getNativeAd().getExtraInfo().isQuickOpenApp()) {
            return super.getInteractionText();
        }

        // Falls back to the base text when the SDK throws or returns null or an empty string. The
        // exception is also reported as stat 129.
        String text = null;
        try {
            text = mTTFeedAd.getButtonText();
        } catch (Throwable e) {
            reportError("getInteractionText: ", e);
        }
        return TextUtils.isEmpty(text) ? super.getInteractionText() : text;
    }

    @NonNull
    @Override
    public String toString() {
        // describe turns any SDK exception into an empty string, so SDK failures do not break
        // toString.
        return super.toString() + ", " + describe();
    }

    // 向穿山甲 SDK 注册广告视图的交互
    private void bindInteraction(@NonNull ViewGroup adView, @Nullable IAdView controller) {
        // clickViews always exists. Without a controller, the creative and image lists stay null
        // and closeView stays null, so bindClose returns at once.
        List<View> clickViews = new ArrayList<>(), creativeViews = null, imageViews = null;
        View closeView = null;
        if (controller != null) {
            // 点击视图
            addViews(clickViews, getClickViews(controller));
            // 创意视图，例如：交互按钮
            creativeViews = new ArrayList<>();
            addViews(creativeViews, controller.getInteractionButton());
            // 图片视图
            imageViews = new ArrayList<>();
            addViews(imageViews,
                    controller.getImageView(),
                    controller.getGroupImage1(),
                    controller.getGroupImage2(),
                    controller.getGroupImage3(),
                    controller.getPlayerView());
            // 注册关闭按钮
            closeView = controller.getCloseView();
        } else {
            addViews(clickViews, adView);
        }
        bindClose(controller, closeView);

        // 设置接管下载的监听器
        setTakeOverListener();

        // 注册点击事件
        mTTFeedAd.registerViewForInteraction(adView, imageViews, clickViews, creativeViews, closeView, mInteractionListener);
        LogTool.i(TAG, "bindView: adView = " + adView + ", mTTFeedAd = " + mTTFeedAd);
    }

    /**
     * Appends the non-null entries of adds, in order. A null target, null varargs or empty varargs
     * leave views unchanged. For example, addViews(list, image, null, player) adds two views.
     */
    private static void addViews(List<View> views, View... adds) {
        if (views == null || adds == null || adds.length == 0) {
            return;
        }
        for (View add : adds) {
            if (add != null) {
                views.add(add);
            }
        }
    }

    private final TTNativeAd.AdInteractionListener mInteractionListener = new TTNativeAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            LogTool.i(TAG, "onAdClicked: view = " + view + ", ad = " + ad);
            // A null ad is ignored completely, which leaves any earlier pending click scheduled.
            if (ad == null) {
                return;
            }
            // The view is held weakly so that a pending click does not keep the view alive.
            mClickViewRef = view != null ? new WeakReference<>(view) : null;
            mClickHandled = false;
            // Cancelling first means two clicks within 1200 ms lead to one delivery, for the later
            // click only.
            cancelPendingClick();
            mClickRunnable = new Runnable() {
                @Override
                public void run() {
                    mClickHandled = true;
                    onExternalClick(view);
                    // When the SDK reports interaction type 4, the click is followed by
                    // onExternalMarketDetailStarted.
                    if (ad.getInteractionType() == 4) {
                        onExternalMarketDetailStarted();
                    }
                }
            };
            // The 1200 ms delay is the window in which event 100 can take the click over. After
            // that window the task runs, and mClickHandled makes the event handler refuse
            // take-over.
            if (mTakeOverDownload) {
                // 延迟处理，onAdEvent 接管下载时会取消该任务
                mHandler.postDelayed(mClickRunnable, 1200L);
            } else {
                // Without take-over the click is delivered synchronously, and mClickHandled is
                // true before this method returns.
                mClickRunnable.run();
            }
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            LogTool.i(TAG, "onAdCreativeClick: view = " + view + ", ad = " + ad);
            // Creative views, which bindInteraction fills with the interaction button, go through
            // the same click path as ordinary click views.
            onAdClicked(view, ad);
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            LogTool.i(TAG, "onAdShow: ad = " + ad);
            if (ad != null) {
                onExternalExposed();
            }
        }
    };

    /**
     * Does nothing when no task exists. removeCallbacks has no effect on a task that has already
     * run.
     */
    private void cancelPendingClick() {
        if (mClickRunnable != null) {
            mHandler.removeCallbacks(mClickRunnable);
        }
    }


    private void setTakeOverListener() {
        try {
            // Without take-over no listener is set, so event 100 is never intercepted for this ad.
            if (!mTakeOverDownload) {
                return;
            }
            mTTFeedAd.setAdInteractionListener(new TTAdInteractionListener() {
                @Override
                public void onAdEvent(int event, Map map) {
                    LogTool.iArray(TAG,
                            "takeOverDownloadIfNeeded onAdEvent: type = ",
                            event,
                            ", map = ",
                            map,
                            ", TTFeedAdImpl = ",
                            TTFeedAdImpl.this);

                    if (event != 100) {
                        // 只处理事件 100
                        return;
                    }
                    // 具体接管下载的行为
                    try {
                        // The outcome is written back into the SDK's map as convert_result. It is
                        // false when the delayed click already ran, and true after this code
                        // performs the click itself. A null map does nothing, and the pending
                        // click then runs as scheduled.
                        if (map != null) {
                            // 延迟的点击已经执行过，不再接管
                            if (mClickHandled) {
                                LogTool.i(TAG, "onAdEvent: mClickHandled");
                                // Reset so that the refusal applies to this one event only.
                                mClickHandled = false;
                                map.put("convert_result", false);
                                return;
                            }

                            // 点击按钮即是 Button、Other 为剩下的按钮
                            boolean isButton = false;
                            try {
                                // A missing or non-Boolean is_button value counts as false. The
                                // flag only feeds the callbackType field of stat 141.
                                Object o = map.get("is_button");
                                if (o instanceof Boolean) {
                                    isButton = (boolean) o;
                                }
                            } catch (Throwable e) {
                                //Nothing
                            }

                            takeOverDownloadInternal(isButton);
                            map.put("convert_result", true);
                        }
                    } catch (Throwable e) {
                        LogTool.w(TAG, "takeOverDownloadIfNeeded onAdEvent: " + FeedUtilities.getExceptionMessage(e));
                    }
                }
            });
        } catch (Throwable e) {
            LogTool.w(TAG, "takeOverDownloadIfNeeded: " + FeedUtilities.getExceptionMessage(e));
        }
    }

    /**
     * All five conditions must hold: SDK support for take-over, non-null app info, a non-empty
     * package name, a non-empty target URL and supportMarketApp. For example, an ad with a package
     * name but an empty target URL gives false, so getDownloadType returns 1.
     */
    private static boolean isTakeOverDownloadSupported(@NonNull FeedAdImpl feedAd) {
        AppInfo appInfo = feedAd.getAppInfo();
        String packageName = appInfo != null ? appInfo.getPackageName() : null;
        boolean support = ActionUtilities.supportMarketApp(feedAd);
        String targetUrl = feedAd.getAction().getTargetUrl();
        boolean supportTakeOverDownload = TTAdUtilities.supportTakeOverDownload();
        boolean result = supportTakeOverDownload
                && appInfo != null
                && !TextUtils.isEmpty(packageName)
                && !TextUtils.isEmpty(targetUrl)
                && support;
        LogTool.iArray(TAG,
                "takeOverDownload: takeOverDownload = ",
                result,
                ", supportTakeOverDownload = ",
                supportTakeOverDownload,
                ", appInfo = ",
                appInfo,
                ", packageName = ",
                packageName,
                ", supportMarketApp = ",
                support,
                ", targetUrl ",
                targetUrl,
                ", feedAd = ", feedAd);
        return result;
    }

    private void takeOverDownloadInternal(boolean isButton) {
        // The delayed click is cancelled first, so this method is the only place the click is
        // delivered.
        cancelPendingClick();
        View findView = findClickView();
        WeakReference<View> ref = mClickViewRef;
        // Cleared so that a later event cannot reuse a stale view.
        mClickViewRef = null;
        View tmpClickView = ref != null ? ref.get() : null;
        // The found view wins when it is an InteractionButton; otherwise the still-alive reported
        // view is used, falling back to the found view. For example, found = null with reported =
        // image gives the image, while found = button gives the button whatever was reported.
        View clickView = !(findView instanceof InteractionButton) && tmpClickView != null ? tmpClickView : findView;
        boolean isInteractionClicked = clickView instanceof InteractionButton;
        LogTool.iArray(TAG,
                "takeOverDownloadInternal: isInteractionClicked = ",
                isInteractionClicked,
                ", isButton = ",
                isButton,
                ", tmpClickView = ",
                tmpClickView);

        String statType = "other";
        // Only an InteractionButton on an ad with interaction type 3 is clicked through the button
        // itself and tagged "button". Every other case goes through performClick and is tagged
        // "other".
        if (isInteractionClicked && getInteractionType() == 3) {
            InteractionButton button = (InteractionButton) clickView;
            button.onClick(button);
            statType = "button";
        } else {
            if (clickView == null) {
                // When no view is known, a new detached View is created so performClick always
                // gets a non-null argument.
                clickView = new View(AppContext.get());
            }
            performClick(clickView);
        }

        // Stat 141 records which path ran in statType, and separately records the SDK's is_button
        // flag as callbackType.
        Stat.newStat(null, 141)
                .putStatType(statType)
                .putStatMsg(Stat.newStatMsgObject().put("callbackType", isButton ? "button" : "other").getStatMsg())
                .setFeedNativeAd(getNativeAd())
                .fire();
    }

    private void bindClose(@Nullable IAdView adView, View closeView) {
        // Wiring is skipped with no close view, with no dislike dialog yet, or when a non-null
        // controller says the blocking dialog should not show. A null controller does not block
        // it.
        if (closeView == null || mDislikeDialog == null) {
            return;
        }
        if (adView != null && !adView.shouldShowBlockingDialog()) {
            LogTool.d(TAG, "bindClose: !shouldShowBlockingDialog");
            return;
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a dialog replaced later through
                // setDislikeDialog is the one that gets shown.
                DislikeDialog dislikeDialog = mDislikeDialog;
                if (dislikeDialog == null) {
                    return;
                }
                // 如果正在展示，先关闭再重新展示
                dismissDialog(dislikeDialog);
                try {
                    dislikeDialog.show();
                } catch (Throwable t) {
                    LogTool.i(TAG, "onClick: closeView ", t);
                }
            }
        });
    }

    private static void reportError(String type, Throwable throwable) {
        // Fires stat 129 with the given type and the exception message, with forced reporting.
        Stat.newStat(null, 129)
                .putStatType(type)
                .putStatMsg(FeedUtilities.getExceptionMessage(throwable))
                .setReportForce(true)
                .fire();
    }

    /**
     * Dismisses only a dialog that is showing and swallows any failure, so a null or
     * already-closed dialog is ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        dismissDialogSafely(dialog);
    }

    private static void dismissDialogSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable ignore) {
            // Nothing
        }
    }

    public void setDislikeDialog(DislikeDialog dislikeDialog) {
        try {
            // The field is assigned before the SDK call, so bindClose still has the dialog if the
            // SDK call throws and the error is reported.
            mDislikeDialog = dislikeDialog;
            mTTFeedAd.setDislikeDialog(dislikeDialog);
        } catch (Throwable e) {
            LogTool.w(TAG, "setDislikeDialog: ", e);
            reportError("setDislikeDialog: ", e);
        }
    }

    @Nullable
    public List<FilterWord> getFilterWords() {
        try {
            // Returns null when the SDK has no dislike info or throws; an exception is also logged
            // and reported.
            DislikeInfo dislikeInfo = mTTFeedAd.getDislikeInfo();
            return dislikeInfo != null ? dislikeInfo.getFilterWords() : null;
        } catch (Throwable e) {
            LogTool.w(TAG, "getFilterWords: ", e);
            reportError("getFilterWords: ", e);
            return null;
        }
    }

    @NonNull
    private String describe() {
        try {
            // Any SDK exception yields an empty description instead of propagating.
            return "TTFeedAdImpl"
                    + "{"
                    + "interactionType=" + mTTFeedAd.getInteractionType()
                    + ", imageMode=" + mTTFeedAd.getImageMode()
                    + ", videoUrl=" + getCustomVideoUrl()
                    + ", buttonText=" + mTTFeedAd.getButtonText()
                    + ", mTTFeedAd=" + mTTFeedAd
                    + "}";
        } catch (Throwable e) {
            return "";
        }
    }

    @Nullable
    private String getCustomVideoUrl() {
        try {
            // An SDK exception gives null, the same as having no custom video.
            return mTTFeedAd.getCustomVideo() != null
                    ? mTTFeedAd.getCustomVideo().getVideoUrl()
                    : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private long getVideoPosition() {
        VideoController controller = getVideoController();
        // -1 means no video controller is available, and it is passed as-is to the SDK's
        // position-based reports.
        return controller != null ? controller.getCurrentPosition() : -1L;
    }

    /**
     * These states let the video listener tell a resume from a first start, and decide whether a
     * stop counts as a break.
     */
    private static final int STATE_VIDEO_NONE = 0;
    private static final int STATE_VIDEO_PLAY = 1;
    private static final int STATE_VIDEO_PAUSE = 2;
    private static final int STATE_VIDEO_STOP = 3;
    private static final int STATE_VIDEO_COMPLETE = 4;
    private static final int STATE_VIDEO_ERROR = 5;

    private final VideoController.VideoLifecycleListener mVideoListener = new VideoController.VideoLifecycleListener() {

        // Lives in the single listener field, so the state carries over across every playback
        // reported through this ad.
        private int mVideoState = STATE_VIDEO_NONE;

        @Override
        public void onVideoSetUp() {
        }

        @Override
        public void onVideoPlay() {
            // Play after a pause reports continue at the current position. Play from any other
            // state, including after stop, end or error, reports start.
            boolean startOrContinue = mVideoState == STATE_VIDEO_PAUSE;
            mVideoState = STATE_VIDEO_PLAY;
            reportCustomizeVideo(new CustomVideoCallback() {
                @Override
                public void reportVideo(@NonNull TTFeedAd.CustomizeVideo video) {
                    LogTool.d(TAG, "reportVideoStartOrContinue: " + startOrContinue);
                    if (startOrContinue) {
                        video.reportVideoContinue(getVideoPosition());
                    } else {
                        video.reportVideoStart();
                    }
                }
            });
        }

        @Override
        public void onVideoPause() {
            mVideoState = STATE_VIDEO_PAUSE;
            reportCustomizeVideo(new CustomVideoCallback() {
                @Override
                public void reportVideo(@NonNull TTFeedAd.CustomizeVideo video) {
                    LogTool.d(TAG, "reportVideoPause: ");
                    video.reportVideoPause(getVideoPosition());
                }
            });
        }

        @Override
        public void onVideoStop() {
            // A stop reports a break only when the video was playing or paused. A stop before any
            // play, or after end, error or another stop, reports nothing, though the state still
            // becomes stop.
            boolean breakVideo = mVideoState == STATE_VIDEO_PLAY || mVideoState == STATE_VIDEO_PAUSE;
            mVideoState = STATE_VIDEO_STOP;
            if (!breakVideo) {
                return;
            }
            reportCustomizeVideo(new CustomVideoCallback() {
                @Override
                public void reportVideo(@NonNull TTFeedAd.CustomizeVideo video) {
                    LogTool.d(TAG, "reportVideoBreak: ");
                    video.reportVideoBreak(getVideoPosition());
                }
            });
        }

        @Override
        public void onVideoEnd() {
            mVideoState = STATE_VIDEO_COMPLETE;
            reportCustomizeVideo(new CustomVideoCallback() {
                @Override
                public void reportVideo(@NonNull TTFeedAd.CustomizeVideo video) {
                    LogTool.d(TAG, "reportVideoFinish: ");
                    video.reportVideoFinish();
                }
            });
        }

        @Override
        public void onVideoMute(boolean mute) {
        }

        @Override
        public void onVideoError(int errorCode, int extraCode, @Nullable Bundle extra, @Nullable Throwable t) {
            mVideoState = STATE_VIDEO_ERROR;
            reportCustomizeVideo(new CustomVideoCallback() {
                @Override
                public void reportVideo(@NonNull TTFeedAd.CustomizeVideo video) {
                    LogTool.d(TAG, "reportVideoError: ");
                    // The error report carries the current position together with both codes from
                    // the player.
                    video.reportVideoError(getVideoPosition(), errorCode, extraCode);
                }
            });
        }
    };

    /**
     * Every video report passes through here. The custom video is looked up each time, a null one
     * is only logged, and any exception is logged and turned into stat 129.
     */
    private void reportCustomizeVideo(CustomVideoCallback callback) {
        try {
            TTFeedAd.CustomizeVideo customizeVideo = mTTFeedAd.getCustomVideo();
            if (customizeVideo != null) {
                callback.reportVideo(customizeVideo);
            } else {
                LogTool.d(TAG, "reportCustomizeVideo: customizeVideo == null");
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "reportCustomizeVideo: ", e);
            reportError("reportCustomizeVideo", e);
        }
    }

    /**
     * Lets each lifecycle event supply its own report against the custom video object.
     */
    public interface CustomVideoCallback {
        void reportVideo(@NonNull TTFeedAd.CustomizeVideo video);
    }
}
