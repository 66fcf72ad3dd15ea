/*
 * Hosts a rewarded video ad over an activity or a given ViewGroup, relaying between an
 * MgtvVideoView, an AdController loader and the app's IncentiveVideoListener. Construction runs
 * init, which passes three gates, builds the player, fills an AdsRequest, lays a
 * ScreenOrientationContainer over the parent and creates the loader from that request; only a full
 * pass sets hasInit. Player events reach the loader through requestAd, and loader events come back
 * through the request's AdListener, which calls the app listener, rotates the container or opens
 * click targets. loadAd binds the request and showAd attaches the current activity; both return
 * early without hasInit.
 */
package com.teltenix.ssp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvVideoView;
import com.renvivel.brower.CustomWebActivity;
import com.renvivel.download.DownloadManager2;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.cyvenor.thirdsdk.playcore.view.ScreenOrientationContainer;
import com.teltenix.R;
import com.teltenix.ViewGroup.dialog.ConfirmDialog;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdListener.AdEventType;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequest;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.conversion.ConversionManager;
import com.teltenix.conversion.ConversionType;
import com.teltenix.params.AdParams;
import com.teltenix.platform.AdView;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;

import java.lang.ref.WeakReference;

public class IncentiveVideoAd {

    /**
     * Either the ViewGroup passed in or the activity's content view; the container is added to it,
     * and its current size is what the AdListener reports as the video size.
     */
    private ViewGroup mViewParent;
    private AdsRequestSpec mAdsRequestInterface;
    private MgtvVideoView mMgtvInnerVideoView;
    private IncentiveVideoListener mMediaListener;
    private AdController mAdsLoaderInterface;
    private boolean hasInit;
    /**
     * Weak so this object does not keep the activity from being collected; showAd replaces it, and
     * the click handler checks it for null before use.
     */
    private WeakReference<Activity> activityWeakReference;
    private ScreenOrientationContainer container;
    /**
     * Screen size, normalized once in init, that resetVideoSize scales the video against.
     */
    private Point mScreenSize;
    /**
     * Returned by getCloseBtnVisible; it defaults to true and keeps whatever setCloseBtnVisible
     * stored, even when no request exists.
     */
    private boolean setCloseBtnVisible = true;

    /**
     * 激励视频广告
     *
     * @param activity    activity
     * @param pid         广告位ID
     * @param listener    listener
     */
    public IncentiveVideoAd(@NonNull Activity activity, @NonNull String adId, String pid,
                            @NonNull IncentiveVideoListener listener, int displayType, boolean staticFlag, int controlFlag) {
        // Passes a null group, so init falls back to the activity's content view.
        init(activity, null, adId, pid, listener, displayType, staticFlag, controlFlag);
    }

    /**
     * 激励视频广告
     *
     * @param activity    activity
     * @param pid         广告位ID
     * @param listener    listener
     */
    public IncentiveVideoAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull String adId
            , String pid, @NonNull IncentiveVideoListener listener, int displayType, boolean staticFlag, int controlFlag) {
        init(activity, viewGroup, adId, pid, listener, displayType, staticFlag, controlFlag);
    }


    /**
     * The gate checks run before anything is built, so a rejected ad leaves every field except
     * activityWeakReference at its initial value.
     */
    private void init(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull String adId
            , String pid, @NonNull IncentiveVideoListener listener, int displayType, boolean staticFlag, int controlFlag) {

        SourceKitLogger.d("mgmiad", "PreRollVideoAd");
        this.activityWeakReference = new WeakReference<>(activity);

        if (!SdkConfigManager.getInstance().isBlackListed()) {
            SourceKitLogger.d("mgmiad", "ssp error");
            if (listener != null) {
                listener.onNoAd(new AdError(AdError.ERROR_REASON_MID_BLACKLIST, "媒体黑名单"));
            }
            return;
        }
        // Each failed gate calls onNoAd on the given listener and returns before mMediaListener
        // and hasInit are set, so loadAd and showAd do nothing and the setters skip their request
        // calls.
        if (!SdkConfigManager.getInstance().isPidAllowed(pid)) {
            SourceKitLogger.d("mgmiad", "ssp pid error");
            if (listener != null) {
                listener.onNoAd(new AdError(AdError.ERROR_REASON_PID_BLACKLIST, "广告位黑名单"));
            }
            return;
        }
        // Checks the activity's own package name through SdkConfigManager, reading the activity
        // from the weak reference created just above.
        if (!SdkConfigManager.getInstance().checkPackageWhitelist(activityWeakReference.get(), activityWeakReference.get().getPackageName())) {
            SourceKitLogger.d("mgmiad", "package error");
            if (listener != null) {
                listener.onNoAd(new AdError(AdError.ERROR_REASON_PACKAGE_ERROR, "包名校验错误，当前APP包名与官网注册媒体是填写的包名不一致，无法使用SDK"));
            }
            return;
        }

        mScreenSize = DeviceInfo2.getScreenSize(activityWeakReference.get());
        DeviceInfo2.normalizeSize(mScreenSize);

        // The player and its listeners exist before the request is built, so VideoViewControl can
        // wrap it near the end of init.
        initPlayer(activityWeakReference.get());

        mAdsRequestInterface = new AdsRequest();
        mMediaListener = listener;

        mAdsRequestInterface.setDisplayType(displayType);
        mAdsRequestInterface.withAdParam(new AdParams(adId, pid));
        // The request's started flag is the inverse of staticFlag: true gives setStarted(false),
        // false gives setStarted(true); loadAd applies the same rule again.
        if (staticFlag) {
            mAdsRequestInterface.setStarted(false);
        } else {
            mAdsRequestInterface.setStarted(true);
        }
        mAdsRequestInterface.setAdsType("ADS_TYPE_INCENTIVE_VIDEO");
        // The container fills the parent through MATCH_PARENT (-1) params, and its orientation is
        // switched by the FULLSCREEN and HALFSCREEN events below, not by this listener.
        container = new ScreenOrientationContainer(activityWeakReference.get());
        container.setOrientationChangeListener(new ScreenOrientationContainer.OnScreenOrientationChangeListener() {
            @Override
            public void onScreenOrientationChange(int orientation) {

            }
        });
        // A null group means the overlay covers the activity's android.R.id.content view.
        if (viewGroup == null) {
            mViewParent = activityWeakReference.get().findViewById(android.R.id.content);
            mViewParent.addView(container, new FrameLayout.LayoutParams(-1, -1));
        } else {
            mViewParent = viewGroup;
            mViewParent.addView(container, new FrameLayout.LayoutParams(-1, -1));
        }

        // Translates loader events into app callbacks; BACK_BUTTON_REQUEST and any event not
        // listed here fall through with no effect.
        mAdsRequestInterface.setAdsListener(new AdListener() {
            @Override
            public void onAdListener(AdEventType adEventType, @Nullable AdWidgetInfoImp adWidgetInfo) {
                if (AdEventType.START_POSITIVE_REQUESTED.equals(adEventType)) {
                    mMediaListener.onAdComplete();
                } else if (AdEventType.PAUSE_POSITIVE_REQUESTED.equals(adEventType)) {
                    mMediaListener.onAdPrepared();
                } else if (AdEventType.AD_REQUEST_FAIL.equals(adEventType)) {
                    mMediaListener.onNoAd(new AdError(adWidgetInfo.getErrorCode(), adWidgetInfo.getErrorMsg()));
                } else if (AdEventType.VIP_START_POSITIVE_REQUESTED.equals(adEventType)) {
                    mMediaListener.onAdComplete();
                } else if (AdEventType.RESUME_POSITIVE_REQUESTED.equals(adEventType)) {
                    mMediaListener.onAdComplete();
                } else if (AdEventType.FULLSCREEN_REQUESTED.equals(adEventType)) {
                    container.setLandScape();
                } else if (AdEventType.HALFSCREEN_REQUESTED.equals(adEventType)) {
                    container.setPortrait();
                } else if (AdEventType.BACK_BUTTON_REQUEST.equals(adEventType)) {
                    // 返回键事件不处理
                } else if (AdEventType.PLAYER_PROGRESS_UPDATE.equals(adEventType)) {
                    // adWidgetInfo is nullable here, so a progress update without it is dropped
                    // rather than reported as zero.
                    if (adWidgetInfo != null) {
                        mMediaListener.onUpdateAdTime(adWidgetInfo.getAdDurationRemain());
                    }
                } else if (AdEventType.JUMP_SCHEMA.equals(adEventType)
                        || AdEventType.JUMP_VIP.equals(adEventType)
                        || AdEventType.JUMP_HARFSCREEN_SCHEMA.equals(adEventType)
                        || AdEventType.LOAD_HARFSCREEN_SCHEMA.equals(adEventType)) {
                    // For the four jump events, a click URL recognised as an APK is downloaded,
                    // after a confirm dialog when the away-app type is YES, and any other URL
                    // opens in CustomWebActivity. onAdClick is still sent afterwards when the
                    // activity is gone or no widget info came.
                    if (activityWeakReference.get() != null && adWidgetInfo != null) {
                        if (StringUtils2.isApkUrl(adWidgetInfo.getClickUrl())) {
                            if (adWidgetInfo.getAwayAppType() == AwayAppType.AWAY_APP_TYPE_YES) {
                                final ConfirmDialog dialog = new ConfirmDialog(activityWeakReference.get());
                                dialog.setMessage(activityWeakReference.get().getResources().getString(R.string.dlg_download_tips)).setLeftTextRes(R.string.dlg_download_cancel)
                                        .setButtonTextRes(R.string.dlg_download_confirm).setOutsideTouchCancelable(false).setListener(new ConfirmDialog.DialogDismisser(dialog) {
                                    @Override
                                    public void onConfirm() {
                                        super.onConfirm();
                                        // The download and the cancel report use the application
                                        // context rather than the activity, and both are keyed by
                                        // the widget's uuid.
                                        DownloadManager2.getInstance(AdGlobalContext.getAppContext()).startDownload(adWidgetInfo.getUuid(), adWidgetInfo.getClickUrl());
                                    }

                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        // Declining records a user-cancel conversion for the ad's
                                        // uuid, and no download starts.
                                        ConversionManager.getInstance().onConversionEvent(AdGlobalContext.getAppContext(), adWidgetInfo.getUuid(), ConversionType.CONVERTION_TYPE_USER_CANCEL_DOWNLOAD, null, null);
                                    }
                                });
                                dialog.tryShow();
                            } else {
                                DownloadManager2.getInstance(AdGlobalContext.getAppContext()).startDownload(adWidgetInfo.getUuid(), adWidgetInfo.getClickUrl());
                            }
                        } else {
                            CustomWebActivity.launch(activityWeakReference.get(), adWidgetInfo.getClickUrl(), adWidgetInfo.getUuid(), adWidgetInfo.getAwayAppType());
                        }
                    }

                    mMediaListener.onAdClick();
                } else if (AdEventType.CLOSE_AD.equals(adEventType)) {
                    // listener here is the constructor argument, the same object that init stored
                    // in mMediaListener.
                    if (null != listener) {
                        listener.onAdClosed();
                    }
                }

            }

            @Override
            public boolean isFullScreen() {
                return false;
            }

            // Width and height come from the parent's current layout, so both read 0 until the
            // parent has been measured.
            @Override
            public int getVideoHeight() {
                return mViewParent.getHeight();
            }

            @Override
            public int getVideoWidth() {
                return mViewParent.getWidth();
            }

        });
        // The parent, the wrapped player and a null second player are set on the request before
        // the loader is created from it.
        mAdsRequestInterface.setViewParent(mViewParent);
        VideoViewControl videoViewControl = new VideoViewControl(mMgtvInnerVideoView);
        mAdsRequestInterface.setPlayer(videoViewControl);
        mAdsRequestInterface.setDoublePlayer((AdView) null);
        mAdsLoaderInterface = SdkFactory.getInstance().createAdsLoader(activityWeakReference.get(), mAdsRequestInterface);
        // Reached only after every gate passed, so hasInit marks a complete setup.
        hasInit = true;
    }

    /**
     * Each player event is forwarded to the loader as a com.teltenix.ads.api.AdEventType. Every handler tolerates a
     * null loader.
     */
    private void initAdInnerPlayerListener() {
        if (mMgtvInnerVideoView != null) {
            mMgtvInnerVideoView.setOnPreparedListener(new IVideoView.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    SourceKitLogger.d("mgadlog", "onPrepared");
                    // Layout is adjusted before the loader hears AD_PREPARED, using the video
                    // dimensions the player now reports.
                    resetVideoSize();

                    if (mAdsLoaderInterface != null) {
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_PREPARED, "");
                    }
                }
            });
            mMgtvInnerVideoView.setOnPauseListener(new IVideoView.OnPauseListener() {
                @Override
                public void onPause() {
                    SourceKitLogger.d("mgadlog", "onPause");
                    if (mAdsLoaderInterface != null) {
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_ONPAUSE, "");
                    }
                }
            });
            mMgtvInnerVideoView.setOnStartListener(new IVideoView.OnStartListener() {
                @Override
                public void onStart() {
                    SourceKitLogger.d("mgadlog", "onStart");
                    if (null != mAdsLoaderInterface) {
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_ONRESUME, "");
                    }
                }
            });
            mMgtvInnerVideoView.setOnErrorListener(new IVideoView.OnErrorListener() {
                @Override
                public boolean onError(int what, int extra) {
                    SourceKitLogger.d("mgadlog", "onError" + what + "e = " + extra);
                    if (null != mAdsLoaderInterface) {
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_PLAY_ERROR, "errmsg what=" + what + "extra=" + extra);
                    }
                    if (mMediaListener != null) {
                        mMediaListener.onAdError(new AdError(AdError.ERROR_REASON_PLAY_VIDEO_ERROR, "what + extra"));
                    }
                    return false;
                }
            });
            mMgtvInnerVideoView.setOnCompletionListener(new IVideoView.OnCompletionListener() {
                @Override
                public void onCompletion(int what, int extra) {
                    SourceKitLogger.d("mgadlog", "onCompletion" + what + "e = " + extra);
                    if (null != mAdsLoaderInterface) {
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_PLAY_END, "");
                    }
                }
            });
            mMgtvInnerVideoView.setOnInfoListener(new IVideoView.OnInfoListener() {
                @Override
                public boolean onInfo(int what, int extra) {
                    SourceKitLogger.d("mgadlog", "onInfo = " + what + "e = " + extra);
                    // 900：首帧已渲染
                    if (what == 900) {
                        // The view starts INVISIBLE in initPlayer and becomes visible only here,
                        // together with onAdStart and the first-frame event to the loader.
                        mMgtvInnerVideoView.setVisibility(View.VISIBLE);
                        mMediaListener.onAdStart();
                        if (null != mAdsLoaderInterface) {
                            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_PLAY_FIRST_FRAME, "");
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Needs a successful init. It reapplies the started flag from this call's staticFlag,
     * replacing the constructor's choice, then hands the request to the loader.
     */
    public void loadAd(boolean staticFlag) {
        if (!hasInit) {
            return;
        }
        if (staticFlag) {
            mAdsRequestInterface.setStarted(false);
        } else {
            mAdsRequestInterface.setStarted(true);
        }
        mAdsLoaderInterface.bindRequest(mAdsRequestInterface);
    }

    /**
     * Builds the inner player with an ad-boot report session, setBufferTimeout(1000) and
     * setAspectRatio(1), keeps it hidden until the first frame, then attaches the event listeners.
     */
    private void initPlayer(Context context) {
        mMgtvInnerVideoView = new MgtvVideoView(context);
        mMgtvInnerVideoView.setReportParams(new ReportParams().setVideoSession(ReportParams.createSessionID(context)).setVideoType(ReportParams.VideoType.AD_BOOT));
        mMgtvInnerVideoView.setBufferTimeout(1000);
        mMgtvInnerVideoView.setAspectRatio(1);
        mMgtvInnerVideoView.setVisibility(View.INVISIBLE);
        initAdInnerPlayerListener();
    }

    /**
     * Returns at once unless the request's showsControls flag is on, which setResizeVideo sets.
     * Otherwise it scales the video to cover the screen, centered: a video that is relatively
     * taller than the screen takes the screen width, and any other takes the screen height.
     * Example: a 1080x1920 screen with a 1920x1080 video gives sh 0.5625, below 1.78, so the
     * height is 1920 and the width is 1920*1920/1080 = 3413.
     */
    private void resetVideoSize() {
        if (!mAdsRequestInterface.showsControls()) {
            return;
        }
        int videoWidth = mMgtvInnerVideoView.getVideoWidth();
        int videoHeight = mMgtvInnerVideoView.getVideoHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (videoHeight > 0 && videoWidth > 0) {
            // sh is the video's height over its width; mOrientation holds the screen height, so
            // the test compares it with the screen's height-to-width ratio.
            float sh = videoHeight / (float) videoWidth;
            int mOrientation = mScreenSize.y;
            int sw = mScreenSize.x;
            lp.gravity = Gravity.CENTER;
            if (sh > (float) mOrientation / sw) {
                lp.width = sw;
                lp.height = (int) (sw * sh);
            } else {
                lp.height = mOrientation;
                lp.width = (int) (mOrientation * (videoWidth / (float) videoHeight));
            }
            mMgtvInnerVideoView.setLayoutParams(lp);
        } else {
            lp.width = mScreenSize.x;
            lp.height = mScreenSize.y;
        }
    }

    /**
     * 广告静音
     */
    public void doAdMute() {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.pauseAd();
        }
    }

    /**
     * 广告取消静音
     */
    public void doAdunMute() {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.resumeAd();
        }
    }

    /**
     * 暂停广告
     */
    public void doPause() {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.destroy();
        }
    }

    /**
     * 恢复广告
     */
    public void doResume() {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.hide();
        }
    }

    /**
     * 结束广告并释放播放器
     */
    public void finish() {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.show();
        }
        // The player is released once and the field cleared, so a second finish skips the release.
        if (mMgtvInnerVideoView != null) {
            mMgtvInnerVideoView.release();
            mMgtvInnerVideoView = null;
        }
    }

    /**
     * 屏幕旋转时调用
     *
     * @param isFullScreen 是否全屏
     */
    public void onScreenRotate(boolean isFullScreen) {
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.pauseAd();
        }
    }

    public boolean getCloseBtnVisible() {

        if (mAdsRequestInterface != null) {
            mAdsRequestInterface.needsPrepare();
        }
        return setCloseBtnVisible;
    }

    /**
     * 设置视频样式是否放大到铺满全屏
     */
    public void setResizeVideo(boolean show) {
        // Sets the showsControls flag that resetVideoSize checks only in onPrepared, so it has to
        // be set before the video is prepared to take effect.
        if (mAdsRequestInterface != null) {
            mAdsRequestInterface.setShowControls(show);
        }
    }

    /**
     * Stores the flag locally and forwards the same value to the request's setNeedPrepare when a
     * request exists.
     */
    public void setCloseBtnVisible(boolean setCloseBtnVisible) {
        this.setCloseBtnVisible = setCloseBtnVisible;
        if (mAdsRequestInterface != null) {
            mAdsRequestInterface.setNeedPrepare(setCloseBtnVisible);
        }
    }

    /**
     * Forwarded only when init got far enough to build the request.
     */
    public void setOrientation(int orientation) {
        if (mAdsRequestInterface != null) {
            mAdsRequestInterface.setOrientation(orientation);
        }
    }

    /**
     * Adapts the inner MgtvVideoView to the AdView interface that the request takes as its player;
     * getView returns the wrapped view, and each call is skipped when the view is null.
     */
    public static final class VideoViewControl implements AdView {
        private MgtvVideoView videoView;

        public VideoViewControl(@NonNull MgtvVideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void start() {
            if (null != videoView) {
                videoView.stop();
            }
        }

        @Override
        public void stop() {
            if (null != videoView) {
                videoView.pause();
            }
        }

        @Override
        public void release() {
            if (null != videoView) {
                videoView.start();
            }
        }

        @Override
        public View getView() {
            return videoView;
        }
    }

    /**
     * 广告显示方法
     */
    public void showAd(Activity activity) {
        // Requires hasInit. The given activity replaces the weak reference, so later dialogs and
        // web pages open from it, and the container is pointed at it before the loader is called.
        if (!hasInit) {
            return;
        }
        this.activityWeakReference = new WeakReference<>(activity);
        container.setCurentActivity(activity);
        mAdsLoaderInterface.stopAd();
    }
}
