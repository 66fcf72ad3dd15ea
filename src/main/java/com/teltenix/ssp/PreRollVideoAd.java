/*
 * Wraps an ad controller to run a pre-roll video ad in front of a host player's content. The
 * constructor checks media, placement and package rules from SdkConfigManager. It copies host
 * playback parameters into an AdParams and configures an AdsRequestSpec with a listener that turns
 * ad events into MediaListener callbacks. It then creates the AdController from SdkFactory using
 * that spec. loadAd binds the request only after a constructor that passed every check, and most
 * other public methods forward host player state (screen mode, visibility, user pause, content
 * end) to the controller, skipping the call while it is null.
 */
package com.teltenix.ssp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrolix.core.CoreMain;
import com.rallerel.media.widget.MgtvVideoView;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdListener.AdEventType;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.VideoViewWrapper;
import com.teltenix.ads.api.loader.AdContainerInfo;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.common.AdSwitches;
import com.teltenix.params.AdParams;
import com.teltenix.platform.DeviceInfo2;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;

import java.lang.ref.WeakReference;

public class PreRollVideoAd {
    /**
     * Static, so every construction overwrites it for all instances: true unless the host's from
     * value is "vod" (case ignored), and also true when no TParams is given.
     */
    public static boolean isSupportClose = false;
    /**
     * Static and overwritten by each construction: true only when from equals "detail" ignoring
     * case, false when TParams is null.
     */
    public static boolean isSuportFull = false;
    /**
     * Held weakly so the ad does not keep the host container alive; the size fallbacks in the
     * listener return 0 once it has been collected.
     */
    private WeakReference<ViewGroup> mViewParent;
    /**
     * Also used by the nested AdPlayer for its log lines.
     */
    private static String TAG = "PreRollVideoAd";
    /**
     * Created in the constructor's last steps; it stays null when a check returns early, and the
     * forwarding methods test it before each call.
     */
    private AdController mAdsLoaderInterface;
    /**
     * Request spec filled in the constructor and bound again on every loadAd; null after an early
     * return.
     */
    private AdsRequestSpec mAdsRequestInterface;

    /**
     * Video view given to AdPlayer; finish releases it and clears the field, so a second finish
     * does not release it again.
     */
    private MgtvVideoView mMgtvVideoView;
    private MediaListener mMediaListener;

    /**
     * Becomes true only at the end of a constructor that passed all three checks; loadAd refuses
     * to run otherwise.
     */
    private boolean hasInit;
    /**
     * Read by loadAd to choose the ads type; its default of false selects ADS_ONLINE_VIDEO.
     */
    private boolean isLocalPlay;
    private PreRollVideoAd.AdPlayer adPlayer;

    // 1 全屏  0半屏
    public static final int TO_FULL_SCREEN = 1;
    public static final int TO_HALF_SCREEN = 0;

    /**
     * Order matters: the checks run before anything but the parent is stored, and the listener and
     * parameters go onto the spec before SdkFactory builds the controller from it.
     */
    public PreRollVideoAd(@NonNull Activity activity,
                          @NonNull ViewGroup adParent,
                          @NonNull String adRequest,
                          String pid,
                          @NonNull MediaListener mediaListener,
                          int displayType,
                          boolean isTv,
                          TParams tParams) {
        SourceKitLogger.d(TAG, "PreRollVideoAd");
        // Stored before the checks, so it is set even when construction stops early.
        mViewParent = new WeakReference<>(adParent);
        // Each failed check reports onNoAd with its own code (5008 media, 5007 placement, 5006
        // package) and returns. This leaves hasInit false and the spec, controller and
        // mMediaListener null, so a later loadAd fails its first check and its error reaches no
        // listener.
        if (!SdkConfigManager.getInstance().isMediaAllowed()) {
            SourceKitLogger.d(TAG, "ssp error");
            if (null != mediaListener) {
                mediaListener.onNoAd(new AdError(5008, "媒体黑名单"));
            }
            return;
        }
        if (!SdkConfigManager.getInstance().isPidAllowed(pid)) {
            SourceKitLogger.d(TAG, "ssp pid error");
            if (null != mediaListener) {
                mediaListener.onNoAd(new AdError(5007, "广告位黑名单"));
            }
            return;
        }
        if (!SdkConfigManager.getInstance().checkPackageWhitelist(activity, activity.getPackageName())) {
            SourceKitLogger.d(TAG, "package error");
            if (null != mediaListener) {
                mediaListener.onNoAd(new AdError(5006, "包名校验错误，当前APP包名与官网注册媒体是填写的包名不一致，无法使用SDK"));
            }
            return;
        }
        DeviceInfo2.setFlag(isTv);
        // Uses the mediaListener parameter because mMediaListener is only assigned on the next
        // line; the content view from getPositiveView is wrapped for the spec.
        mAdsRequestInterface = new AdContainerInfo(new VideoViewWrapper(mediaListener.getPositiveView()), adParent);
        mMediaListener = mediaListener;
        mAdsRequestInterface.setDisplayType(displayType);
        // Host parameters are copied only when tParams is present; otherwise AdParams carries just
        // the request string and pid.
        AdParams params = new AdParams(adRequest, pid);
        if (tParams != null) {
            // Caching is enabled only when getISVip() is exactly 1; any other value, such as 0 or
            // 2, disables it.
            com.teltenix.common.AdSwitches.setCacheEnabled(tParams.getISVip() == 1);

            params.setWidth(tParams.getVid());
            params.setLabel(tParams.getNid());
            params.setFlag(tParams.getISVip());
            params.setType(tParams.getIspay());
            params.setLevel(tParams.getIspreview());
            params.setHeight(tParams.getHid());
            params.setBitrate(tParams.getChid());
            params.setVideoType(tParams.getFrom());

            if (!TextUtils.isEmpty(tParams.getAdParams()))
                params.setClickUrl(tParams.getAdParams());

            // Concatenating with an empty string turns whatever getVid returns into text for
            // CoreMain.
            CoreMain.getInstance().setVid("" + tParams.getVid());

            // Live fields are copied only when getChannellive() is 1, so setRetryTimes always
            // receives 1 here.
            if (tParams.getChannellive() == 1) {
                params.setRetryTimes(tParams.getChannellive());
                params.setPriority(tParams.getActivityId());
                params.setTotal(tParams.getCamera_id());
                CoreMain.getInstance().setLiveid("" + tParams.getActivityId());
            }


            params.setRank(tParams.getPosition());
            // Count is 1 for a "ShortShot" source in any letter case and 0 for every other source,
            // including null.
            if ("ShortShot".equalsIgnoreCase(tParams.getFrom())) {
                params.setCount(1);
            } else {
                params.setCount(0);
            }
        }

        // equalsIgnoreCase(null) returns false, so with no tParams isSupportClose becomes true and
        // isSuportFull false.
        isSupportClose = !"vod".equalsIgnoreCase(tParams != null ? tParams.getFrom() : null);
        mAdsRequestInterface.setNeedPrepare(isSupportClose);
        isSuportFull = "detail".equalsIgnoreCase(tParams != null ? tParams.getFrom() : null);
        mAdsRequestInterface.setLoop(isSuportFull);
        // The params reach the spec only after every field above has been filled.
        mAdsRequestInterface.withAdParam(params);


        // Initial type only; each loadAd overwrites it based on isLocalPlay.
        mAdsRequestInterface.setAdsType("ADS_OFFVIDEO_ONLINE");

        // The listener reads mMediaListener when each callback runs, not when it is created, so it
        // sees the assignment made above.
        mAdsRequestInterface.setAdsListener(new AdListener() {
            @Override
            public Bitmap getSnapshot(int width, int height) {
                if (mMediaListener != null) {
                    return mMediaListener.getSnapshot(width, height);
                }
                return null;
            }

            // Prefers the host's reported height. Without a listener it falls back to the parent
            // container's current height, and it returns 0 when the weak reference is cleared or
            // the lookup throws.
            @Override
            public int getVideoHeight() {
                if (mMediaListener != null) {
                    return mMediaListener.getVideoHeight();
                }

                try {
                    if (mViewParent != null) {
                        ViewGroup viewGroup = mViewParent.get();
                        if (viewGroup != null) {
                            return viewGroup.getHeight();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return 0;
            }

            // Same fallback chain as getVideoHeight, but for width, using the listener's
            // getVideoWith.
            @Override
            public int getVideoWidth() {
                if (mMediaListener != null) {
                    return mMediaListener.getVideoWith();
                }

                try {
                    if (mViewParent != null) {
                        ViewGroup viewGroup = mViewParent.get();
                        if (viewGroup != null) {
                            return viewGroup.getWidth();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return 0;
            }

            // Maps each ad event to MediaListener callbacks in one if-else chain; event types not
            // listed fall through and are ignored.
            @Override
            public void onAdListener(AdEventType adEventType,
                                     @Nullable AdWidgetInfoImp widgetInfo) {

                // START, VIP_START and RESUME positive requests all clear the AdSwitches error
                // flag and report onAdComplete to the host.
                if (AdEventType.START_POSITIVE_REQUESTED.equals(adEventType)) {
                    AdSwitches.getInstance().setError(false);
                    setAdBackground(0);

                    if (mMediaListener != null) {
                        mMediaListener.onAdComplete();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd START_POSITIVE_REQUESTED onAdComplete");
                } else if (AdEventType.START_PLAY_AD.equals(adEventType)) {
                    SourceKitLogger.d(TAG, "PreRollVideoAd  @@@@START_PLAY_AD");
                } else if (AdEventType.PAUSE_POSITIVE_REQUESTED.equals(adEventType)) {
                    AdSwitches.getInstance().setError(true);
                    setAdBackground(0);
                    mMediaListener.onAdPrepared();
                    SourceKitLogger.d(TAG, "PreRollVideoAd PAUSE_POSITIVE_REQUESTED onAdPrepared");
                } else if (AdEventType.AD_REQUEST_FAIL.equals(adEventType)) {
                    setAdBackground(0);
                    mMediaListener.onNoAd(new AdError(widgetInfo.getErrorCode(), widgetInfo.getErrorMsg()));
                    SourceKitLogger.d(TAG, "PreRollVideoAd AD_REQUEST_FAIL onNoAd");
                } else if (AdEventType.VIP_START_POSITIVE_REQUESTED.equals(adEventType)) {
                    AdSwitches.getInstance().setError(false);
                    setAdBackground(0);
                    if (mMediaListener != null) {
                        mMediaListener.onAdComplete();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd VIP_START_POSITIVE_REQUESTED onNoAd");
                } else if (AdEventType.RESUME_POSITIVE_REQUESTED.equals(adEventType)) {
                    AdSwitches.getInstance().setError(false);
                    setAdBackground(0);
                    if (mMediaListener != null) {
                        mMediaListener.onAdComplete();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd RESUME_POSITIVE_REQUESTED onAdComplete");
                } else if (AdEventType.FULLSCREEN_REQUESTED.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.onClickFullScreenButton();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd FULLSCREEN_REQUESTED onClickFullScreenButton");
                } else if (AdEventType.HALFSCREEN_REQUESTED.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.onClickBackButton();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd FULLSCREEN_REQUESTED onClickFullScreenButton");
                }  else if (AdEventType.BACK_BUTTON_REQUEST.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.onClickBackButton();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd BACK_BUTTON_REQUEST onClickBackButton");
                } else if (AdEventType.AD_REQUEST_SUCCESS.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.onAdRequestSuccess();
                    }
                    SourceKitLogger.d(TAG, "PreRollVideoAd AD_REQUEST_SUCCESS  widgetInfo.getWidgetType() = " + widgetInfo.getWidgetType());
                } else if (AdEventType.PLAYER_PROGRESS_UPDATE.equals(adEventType)) {
                    if (widgetInfo != null) {
                        mMediaListener.onUpdateAdTime(widgetInfo.getAdDurationRemain());
                    }
                } else if (AdEventType.AD_BACK_PICTURE_IS_SHOW.equals(adEventType)) {
                    // Showing the back picture counts as ad start, the same callback as the
                    // first-frame event further down.
                    if (widgetInfo != null) {
                        mMediaListener.onAdStart();
                    }
                } else if (AdEventType.AD_BACK_PICTURE_IS_FINISH.equals(adEventType)) {
                    // When the back picture ends, the controller is told the ad play ended, using
                    // the api-level AdEventType rather than the listener's nested one.
                    if (mAdsLoaderInterface != null) {
                        setAdBackground(0);
                        mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.AD_PLAY_END, "");
                    }
                } else if (AdEventType.AD_FINISH.equals(adEventType)) {
                    // AD_FINISH clears the error flag and completes like the resume events, but
                    // does not call setAdBackground.
                    AdSwitches.getInstance().setError(false);
                    if (mMediaListener != null) {
                        mMediaListener.onAdComplete();
                    }
                } else if (AdEventType.JUMP_SCHEMA.equals(adEventType)
                        || AdEventType.JUMP_VIP.equals(adEventType)
                        || AdEventType.JUMP_HARFSCREEN_SCHEMA.equals(adEventType)
                        || AdEventType.LOAD_HARFSCREEN_SCHEMA.equals(adEventType)
                ) {
                    // All four jump events count as a click. With widgetInfo present the host
                    // receives the URL overload first and then the no-argument onAdClick.
                    if (mMediaListener != null && widgetInfo != null) {
                        mMediaListener.onAdClick(widgetInfo.getClickUrl());
                    }

                    if (mMediaListener != null) {
                        mMediaListener.onAdClick();
                    }

                    SourceKitLogger.d(TAG, "PreRollVideoAd onAdClick");
                } else if (AdEventType.AD_COUNT_CLICK.equals(adEventType)) {
                    mMediaListener.onAdCountClicked();
                } else if (AdEventType.AD_PAUSEAD_REPLAYER.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.resumePlay();
                    }
                } else if (AdEventType.AD_PLAYER_ON_FIRST_FRAME.equals(adEventType)) {
                    if (mMediaListener != null) {
                        mMediaListener.onAdStart();
                    }
                } else if (AdEventType.AD_PREPARED.equals(adEventType)) {
                    AdSwitches.getInstance().setError(true);
                    if (mMediaListener != null) {
                        mMediaListener.onAdPrepared();
                    }
                }
            }

            @Override
            public void onUpdateStatus(boolean isContentPlaying, boolean isContentMute, boolean isFullScreen) {
                // Playback, mute and full-screen state pass to the host unchanged.
                if (null != mMediaListener) {
                    mMediaListener.onUpdateStatus(isContentPlaying, isContentMute, isFullScreen);
                }
            }

            @Override
            public int getContentCurrentPosition() {
                // This query and the two below read the host's state straight from mMediaListener.
                return mMediaListener.getCurrentTime();
            }

            @Override
            public boolean isContentPlaying() {
                return mMediaListener.isContentPlaying();
            }


            @Override
            public boolean isFullScreen() {
                return mMediaListener.isFullScreen();
            }
        });
        // The parent goes onto the spec again after the listener, besides being passed to
        // AdContainerInfo above.
        mAdsRequestInterface.setViewParent(adParent);


        // AdPlayer wraps whatever mMgtvVideoView holds at this moment; each AdPlayer method checks
        // the view for null, so a null view turns them into no-ops.
        adPlayer = new AdPlayer(mMgtvVideoView);


        mAdsRequestInterface.setPlayer(null);

        mAdsRequestInterface.setDoublePlayer(null);

        // Created from the spec only after all of its setters above have run.
        mAdsLoaderInterface = SdkFactory.getInstance().createAdsLoader(activity, mAdsRequestInterface);

        // Reached only when no check returned early.
        hasInit = true;
        SourceKitLogger.d(TAG, "PreRollVideoAd onAdClick");
    }

    /**
     * Wraps the code and message into an AdError for onAdError; nothing is reported when no
     * listener was stored.
     */
    private void onError(int errorCode, String errortMsg) {

        if (mMediaListener != null) {
            mMediaListener.onAdError(new AdError(errorCode, errortMsg));
        }
    }

    /**
     * Adapts a video view to the platform AdView interface; being static, it holds no reference to
     * the enclosing ad.
     */
    public static final class AdPlayer implements com.teltenix.platform.AdView {

        private MgtvVideoView videoView;
        /**
         * Set by setPaused from doPause and doResume and cleared by release; each change is
         * logged.
         */
        private boolean paused;

        public AdPlayer(@NonNull MgtvVideoView videoView) {
            this.videoView = videoView;
            SourceKitLogger.d("广告异步", "AdPlayer：" + paused);
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
            SourceKitLogger.d("广告异步", "setStatus：" + paused);
        }

        @Override
        public void stop() {
            if (videoView != null) {
                SourceKitLogger.d(TAG, "MgtvVideoView 536pauseAd");
                videoView.pause();
            }

        }

        @Override
        public void release() {
            paused = false;
            if (videoView != null) {
                SourceKitLogger.d(TAG, "MgtvVideoView resumeAd");
                videoView.start();
            }

        }


        @Override
        public View getView() {
            SourceKitLogger.d(TAG, "MgtvVideoView getAdPlayerView");
            return videoView;
        }

        @Override
        public void start() {
            if (videoView != null) {
                SourceKitLogger.d(TAG, "MgtvVideoView 528@@@@@stopAd");
                videoView.stop();
            }
        }
    }

    public void doAdMute() {
        if (mAdsLoaderInterface != null) {
            SourceKitLogger.d(TAG, "MgtvVideoView doAdMute");
            mAdsLoaderInterface.pauseAd();
        }
    }

    public void doAdunMute() {

        if (mAdsLoaderInterface != null) {
            SourceKitLogger.d(TAG, "MgtvVideoView doAdunMute");
            mAdsLoaderInterface.resumeAd();
        }
    }


    public void doPause() {
        if (mAdsLoaderInterface != null) {
            SourceKitLogger.d(TAG, "MgtvVideoView doPause");
            mAdsLoaderInterface.destroy();

            if (adPlayer != null) {
                adPlayer.setPaused(true);
            }
        }
    }

    public void doResume() {

        if (mAdsLoaderInterface != null) {
            SourceKitLogger.d(TAG, "MgtvVideoView doResume");
            mAdsLoaderInterface.hide();
            if (adPlayer != null) {
                adPlayer.setPaused(false);
            }
        }
    }

    public void finish() {
        try {
            // Nothing happens when the controller is null. Otherwise the view is released once and
            // the field nulled before the controller call, and any exception is logged and
            // swallowed.
            if (mAdsLoaderInterface != null) {
                SourceKitLogger.d(TAG, "PreRollVideoAd finish230");
                if (mMgtvVideoView != null) {
                    SourceKitLogger.d(TAG, "PreRollVideoAd @@@@@@@release232");
                    mMgtvVideoView.release();
                    mMgtvVideoView = null;
                } else {
                    SourceKitLogger.d(TAG, "PreRollVideoAd ##release237 mMgtvVideoView n= ");
                }
                mAdsLoaderInterface.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SourceKitLogger.d(TAG, "PreRollVideoAd finish" + e.toString());
        }
    }


    // 广告加载
    public void loadAd(boolean is_replay) {
        // Checks run in order and stop at the first failure. Each reports code 110000 with message
        // "101" (not initialised or SDK not ready), "102" (no spec) or "103" (no controller).
        SourceKitLogger.d(TAG, "PreRollVideoAd 1loadAd");
        if (!hasInit || !MGTVAdFactory.getInstance().isAdSdkInit()) {
            onError(110000, "101");
            return;
        }
        if (mAdsRequestInterface == null) {
            onError(110000, "102");
            return;
        }
        if (mAdsLoaderInterface == null) {
            onError(110000, "103");
            return;
        }
        // Example: setLocalPlay(true) then loadAd(false) binds with ADS_OFFVIDEO_ONLINE and leaves
        // the started flag as it was, while loadAd(true) with local play off binds
        // ADS_ONLINE_VIDEO after clearing started.
        if (isLocalPlay) {
            mAdsRequestInterface.setAdsType("ADS_OFFVIDEO_ONLINE");
        } else {
            mAdsRequestInterface.setAdsType("ADS_ONLINE_VIDEO");
        }

        if (is_replay) {
            mAdsRequestInterface.setStarted(false);
        }

        // The same spec object is bound each time, so changes made through setLocalPlay and
        // setIsDeatilBtnShow since the last call are included.
        mAdsLoaderInterface.bindRequest(mAdsRequestInterface);

    }

    /**
     * Takes effect on the next loadAd, which reads it to choose the ads type.
     */
    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }

    /**
     * Sends the same HARLFSCREEN event that onScreenOrientationChange sends for TO_HALF_SCREEN.
     */
    public void noticeHarlfScreen() {

        SourceKitLogger.d(TAG, "noticeHarlfScreen");

        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.HARLFSCREEN, null);
        }
    }

    /**
     * 整体切换全屏回调
     */
    public void noticeFullScreen() {

        SourceKitLogger.d(TAG, "noticeFullScreen");
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.FULLSCREEN, null);
        }
    }


    //播放器全屏回调
    public void onScreenOrientationChange(int screenOrientation) {
        //竖屏
        if (screenOrientation == TO_HALF_SCREEN) {
            // Only exactly TO_HALF_SCREEN (0) selects half screen; any other value, such as 1 or
            // 2, sends FULLSCREEN.
            if (mAdsLoaderInterface != null) {
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.HARLFSCREEN, null);
            }
        } else {
            if (mAdsLoaderInterface != null) {
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.FULLSCREEN, null);
            }
        }
    }

    /**
     * Rotation resets the controller instead of sending a screen-mode event.
     */
    public void onScreenRotate() {

        if (mAdsLoaderInterface != null) {
            SourceKitLogger.d(TAG, "MgtvVideoView fullScreen");
            mAdsLoaderInterface.reset();
        }
    }

    public void noticeActivityStatus(boolean is_show) {
        SourceKitLogger.d(TAG, "noticeActivityStatus");
        // is_show true sends RESUME and false sends PAUSE, so the controller follows whether the
        // host reports itself as shown.
        if (mAdsLoaderInterface!=null) {
            if (is_show) {
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.RESUME,null);
            } else {
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.PAUSE,null);

            }
        }

    }
    public void pauseByUser() {
        // The console print happens even when no controller exists; only the PAUSEPLAYER event is
        // guarded.
        System.out.println("###PEADSER####");
        SourceKitLogger.d(TAG, "pauseByUser");

        if (mAdsLoaderInterface != null) {

            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.PAUSEPLAYER, null);
        }
    }

    /**
     * Counterpart of pauseByUser, sending RESUMEPLAYER under the same null check.
     */
    public void resumeByUser() {

        SourceKitLogger.d(TAG, "resumeByUser");

        if (mAdsLoaderInterface != null) {

            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.RESUMEPLAYER, null);
        }
    }


    public void videoContentComplete() {
        SourceKitLogger.d(TAG, "videoContentComplete");
        // Tells the controller that the main content has ended, via CONTENT_ONEND.
        if (mAdsLoaderInterface != null) {
            mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.CONTENT_ONEND,null);
        }
    }

    public void setIsDeatilBtnShow(boolean is_detailbtn_show) {
        // Maps detail-button visibility onto the spec's skippable setting; ignored when
        // construction stopped early and the spec is null.
        if(mAdsRequestInterface!=null)
            mAdsRequestInterface.setSkippable(is_detailbtn_show);
    }

    public void noticePlayViewMode(int viewMode) {
        // Without braces, the whole if-else sits under the null check; viewMode 1 sends FLOAT_MODE
        // and any other value, such as 0 or 2, sends NORMAL_MODE.
        if(mAdsLoaderInterface!=null)
            if (viewMode == 1) {
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.FLOAT_MODE,null);
            }else{
                mAdsLoaderInterface.requestAd(com.teltenix.ads.api.AdEventType.NORMAL_MODE,null);
            }
    }

    public void setAdBackground(int visible){
    }
}
