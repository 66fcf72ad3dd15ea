/*
 * Runs the pre-roll ad that plays before a video, keeping its state in the shared PlaybackState2.
 * playAd2 is the entry point: it checks the playback flags, builds a TParams request in
 * initPreRollAd, creates a PreRollVideoAd with a MediaListener and stores it in
 * playerData.preRollAd, then calls loadAd. The ad calls back through the listener, which writes
 * isPlayingAd, isStarted and isAdCompleted back into PlaybackState2. It also forwards events to
 * the AdListener, AdUpdateStatusListener and PlayerEventCallback given through the setters, so
 * those setters must run before playAd2 for events to reach them. Every path that ends the ad
 * phase stops timer 4, calls onStep(7), or onStep(11) when in the background, and removes the top
 * bar.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.R;
import com.rallerel.imgo.adview.AdTopBar;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.data.MgtvPlayerConstants;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.util.LaunchTime;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DisplayViewUtils;
import com.rallerel.imgo.util.ScreenUtils2;
import com.rallerel.media.widget.IVideoView;
import com.teltenix.ssp.AdError;
import com.teltenix.ssp.MGTVAdFactory;
import com.teltenix.ssp.MediaListener;
import com.teltenix.ssp.PreRollVideoAd;
import com.teltenix.ssp.TParams;
import com.cyvenor.ssp.MgSspLoginStatusReceiver;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.ssp.authbase.UserTokenLoader;
import com.cyvenor.ssp.authbase.VipWebLauncher;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.utils.ThreadUtils;
import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

/**
 *  描述：片头广告视频管理器
 */
public class PreRollAdController {
    /**
     * Tag for most debug lines; a few lines log under a separate literal tag instead.
     */
    private static final String logTag = "g";
    // 所有播放器数据
    private PlaybackState2 playerData;
    // 播放控制对象
    private MgtvPlayerView playerView;
    // 播放器对象
    private ImgoPlayerView videoPlayer;
    /**
     * Ad surface handed to PreRollVideoAd, and the fallback source for the video size; stopAd
     * clears its children.
     */
    private FrameLayout adLayout;
    /**
     * Holds only the AdTopBar; setupTopBar and removeTopBar clear every child it has.
     */
    private FrameLayout adControlLayout;

    // 广告
    private boolean adRequested = false;
    /**
     * True from onAdStart until the ad completes or reports no ad. playAd2 reads isPlayingAd &&
     * !adPlaying as "prepared but not yet started" and finishes such an ad.
     */
    private boolean adPlaying;
    private boolean playRequested;
    /**
     * Copy of playerData.authData taken by playAd2 for non-live playback, with its time kept in
     * authTime.
     */
    private PlayerAuthDataEntity authData;
    /**
     * When true, playAd2 skips the ad request and reports the ad phase as finished straight away.
     */
    public boolean immersionSource = false;
    /**
     * Built lazily by onAdStart through setupTopBar and set to null by removeTopBar, so each new
     * ad start builds a fresh bar.
     */
    public AdTopBar adTopBar;
    /**
     * Passed as the initial countdown text when setupTopBar builds the bar.
     */
    private int adCountDown;
    /**
     * Read from AppInfo2 in initViews. It picks between a clickable VIP prompt and the plain skip
     * string on the top bar.
     */
    private boolean vipSkipEnabled = true;

    private int authTime;
    /**
     * Sent as TParams.from and with each ad report. It starts as an empty string, so it is
     * non-null unless setFromTag passes null.
     */
    private String fromTag = "";

    private MgtvPlayerListener.AdListener adListener;
    private MgtvPlayerListener.AdUpdateStatusListener adUpdateStatusListener;

    /**
     * Receives numbered step notifications; when it is null, the end-of-ad bookkeeping inside the
     * listener callbacks is skipped.
     */
    private PlayerEventCallback playerEvents;

    /**
     * Receives login requests raised from the VIP page opened by the top bar.
     */
    private MgSspAccountCallback accountCallback;

    /**
     * Asked to handle VIP when the ad's countdown is clicked.
     */
    private MgSspVipCallback vipCallback;

    /**
     * initViews runs here, so the view fields are filled from playerView before any ad is
     * requested.
     */
    public PreRollAdController(MgtvPlayerView playerView, PlaybackState2 playerData) {
        this.playerView = playerView;
        this.playerData = playerData;
        initViews();
    }

    /**
     * Fills TParams from PlaybackState2 and creates the PreRollVideoAd. Any parse or SDK failure
     * is caught by the outer Throwable handler, leaving preRollAd as it was; playAd2 sets it to
     * null first, so a failure means no ad.
     */
    private void initPreRollAd() {
        TParams tParams = new TParams();
        try {
            // cdnBackupHost is parsed as the ad position, for example "3" gives position 3 and an
            // empty value gives 0. A non-numeric value throws here, and the catch leaves the
            // position unset rather than 0.
            if (!TextUtils.isEmpty(playerData.cdnBackupHost)) {
                tParams.setPosition(Integer.parseInt(playerData.cdnBackupHost));
            } else {
                tParams.setPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tParams.setNid(AppInfo2.getNid());
        tParams.setisVip(AppInfo2.getIsVip());
        // isAuthed becomes the preview flag: 1 when true, 0 when false.
        tParams.setIsppreview(playerData.isAuthed ? 1 : 0);
        try {
            // hasStartedAd selects the live branch, which takes its ids from liveSource. Without
            // it, the branch reads videoId and authData.
            if (playerData.hasStartedAd) {
                if (playerData.liveSource != null) {
                    if (!TextUtils.isEmpty(playerData.liveSource.cameraId)) {
                        // One camera id fills both vid and camera_id; for example "42" sets both
                        // to 42, and an empty id sets both to 0.
                        int cameraId = Integer.parseInt(playerData.liveSource.cameraId);
                        tParams.setVid(cameraId);
                        tParams.setCamera_id(cameraId);
                    } else {
                        tParams.setVid(0);
                        tParams.setCamera_id(0);
                    }

                    if (!TextUtils.isEmpty(playerData.liveSource.activityId)) {
                        tParams.setActivityId(Integer.parseInt(playerData.liveSource.activityId));
                    } else {
                        tParams.setActivityId(0);
                    }

                    String adParams = playerData.liveSource.adParams;
                    if (!TextUtils.isEmpty(adParams)) {
                        tParams.setAdParams(adParams);
                    }
                }
                // The live channel flag is set even when liveSource is null.
                tParams.setChannellive(1);

            } else {
                // An empty videoId leaves vid unset, but playAd2 has already ended the ad phase
                // for that case before calling here.
                if (!TextUtils.isEmpty(playerData.videoId)) {
                    tParams.setVid(Integer.parseInt(playerData.videoId));
                }

                // Without authData no ad object is created, and playAd2 then sees a null preRollAd
                // and closes the ad phase itself.
                if (playerData.authData == null) return;
                String adParams = playerData.authData.adParams;
                if (!TextUtils.isEmpty(adParams)) {
                    tParams.setAdParams(adParams);
                }
                if (!TextUtils.isEmpty(playerData.authData.clipId)) {
                    // A non-numeric clipId throws to the outer catch, so no ad is built.
                    tParams.setHid(Integer.parseInt(playerData.authData.clipId));
                } else {
                    tParams.setHid(0);
                }
            }
            tParams.setIspay(0);
            tParams.setFrom(fromTag);

            Logger2.debug("lyzzz3213131", "initPreRollVideoAd1", true);
            // The ad is only built when an activity is available; otherwise preRollAd stays null.
            if (playerData.activity != null) {
                Logger2.debug(logTag, "PreRollVideoAd: ppid=" + MgtvPlayerConstants.MGSDK_PPID + "; preid= " + MgtvPlayerConstants.MGSDK_PREID, true);
                Logger2.debug(logTag, "params:vid=" + tParams.getVid() + ": vip=" + tParams.getISVip() + ": preview=" + tParams.getIspreview() + ": hid=" + tParams.getHid(), true);
                Logger2.debug("lyzzz3213131", "initPreRollVideoAd2", true);
                // The ad calls this listener to read the content view, cover and size, and to
                // report its lifecycle events.
                playerData.preRollAd = new PreRollVideoAd(playerData.activity, adLayout, MgtvPlayerConstants.MGSDK_PPID, MgtvPlayerConstants.MGSDK_PREID, new MediaListener() {
                    @Override
                    public IVideoView getPositiveView() {
                        if (videoPlayer != null) {
                            return videoPlayer.mVideoView;
                        }
                        return null;
                    }

                    @Override
                    public Bitmap getSnapshot(int width, int height) {
                        if (playerData != null) {
                            // Ignores the requested width and height and returns the stored cover
                            // bitmap as is.
                            return playerData.coverBitmap;
                        }
                        return null;
                    }

                    @Override
                    public int getVideoHeight() {
                        // Uses the player's video height, falling back to the ad layout height
                        // when that is 0. For example, a video height of 0 with a 720-pixel layout
                        // returns 720; it is 0 only if both are 0.
                        int videoHeight = 0;
                        if (playerData != null) {
                            videoHeight = playerData.getVideoHeight();
                        }
                        if (videoHeight == 0 && adLayout != null) {
                            videoHeight = adLayout.getHeight();
                        }
                        return videoHeight;
                    }

                    @Override
                    public int getVideoWith() {
                        // Same fallback as the height: video width first, then the ad layout
                        // width.
                        int videoWith = 0;
                        if (playerData != null) {
                            videoWith = playerData.getVideoWidth();
                        }
                        if (videoWith == 0 && adLayout != null) {
                            videoWith = adLayout.getWidth();
                        }
                        return videoWith;
                    }

                    @Override
                    public void onAdRequestSuccess() {
                        VideoSDKReport.getInstance().reportAdEvent(true, null, fromTag);
                    }

                    @Override
                    public void onAdStart() {
                        // Status 12 blocks every lifecycle callback. Otherwise this marks the ad
                        // as started and playing, builds the top bar if needed, and records the
                        // "front_ad" duration from LaunchTime.startTime.
                        if (playerData != null && playerData.getPlayerStatus() != 12) {
                            playerData.isStarted = true;
                            playerData.isSeekable = true;
                            playerData.isPlayingAd = true;
                            playerData.isAutoPlay = true;
                            playerData.isAdCompleted = false;
                            adPlaying = true;

                            if (adTopBar == null) {
                                setupTopBar();
                            }

                            if (adListener != null && adRequested) {
                                Logger2.debug(logTag, "onAdStart", true);
                                VideoSDKReport.getInstance().reportDurationDetail(LaunchTime.startTime, true, null, "front_ad");
                                adListener.onAdStartPlayering();
                            }
                        }
                    }

                    @Override
                    public void onAdPrepared() {
                        Logger2.debug(logTag, "onAdPrepare", true);
                        if (playerData != null && playerData.getPlayerStatus() != 12) {
                            playerData.isStarted = true;
                            playerData.isSeekable = true;
                            adPlaying = false;
                            playerData.isPlayingAd = true;
                            if (adListener != null && adRequested) {
                                adListener.onAdPrepare();
                            }
                            resetPlaybackType();
                        }
                    }

                    @Override
                    public void onAdComplete() {
                        if (playerData != null && playerData.getPlayerStatus() != 12) {
                            playerData.isStarted = false;

                            if (playerData.isPlayingAd && adListener != null) {
                                adListener.onAdComplete();
                                adPlaying = false;
                            }

                            if (!playerData.isPlayingAd && adListener != null) {
                                adListener.onAdEmpty();
                                Logger2.debug(logTag, "onAdComplete：onAdEmpty", true);
                            }

                            if (playerEvents != null) {
                                playerData.endTiming(new int[]{4});
                                Logger2.debug(logTag, "onAdComplete：" + playerData.getElapsedTime(4) + "ms", true);
                                // In the background the cancel step (11) is sent instead of step
                                // 7.
                                if (playerData.isBackground) {
                                    notifyAdCancelled();
                                } else {
                                    playerEvents.onStep(7);
                                }
                                resetAdViews();
                                playerData.isAdCompleted = true;
                            }
                        }
                    }

                    @Override
                    public void onAdError(@NonNull AdError error) {
                        if (adListener != null) {
                            adListener.onAdError(error);
                            Logger2.debug(logTag, "onAdError", true);
                            ErrorData errorData = new ErrorData();
                            if (error != null) {
                                errorData.setMsg(error.getErrorMsg());
                                errorData.setCode("" + error.getErrorCode());
                            }
                        }
                    }

                    @Override
                    public void onNoAd(@NonNull AdError error) {
                        if (playerData != null && playerData.getPlayerStatus() != 12) {
                            playerData.isPaused = false;
                            if (error != null && error.getErrorCode() == 5006) {
                                playerData.isPaused = true;
                            }
                            playerData.isStarted = false;

                            if (playerData.isPlayingAd && adListener != null) {
                                adListener.onAdComplete();
                                adPlaying = false;
                            }
                            System.out.println("noad ");
                            if (!playerData.isPlayingAd && adListener != null) {
                                adListener.onAdEmpty();
                                Logger2.debug(logTag, "onNoAd：onAdEmpty", true);
                            }

                            if (playerEvents != null) {
                                playerData.endTiming(new int[]{4});
                                Logger2.debug(logTag, "onNoAd--------------：" + playerData.getElapsedTime(4) + "ms" + "; error:" + error.getErrorMsg(), true);
                                if (playerData.isBackground) {
                                    notifyAdCancelled();
                                } else {
                                    playerEvents.onStep(7);
                                }
                                resetAdViews();
                                playerData.isAdCompleted = true;
                            }
                            // The failed ad report is sent whenever the status check passes, even
                            // when playerEvents is null.
                            VideoSDKReport.getInstance().reportAdEvent(false, null, fromTag);
                        }
                    }

                    @Override
                    public void onVideoSizeChanged(int width, int height) {
                        if (adListener != null) {
                            adListener.onAdSizeChanged(width, height);
                        }
                    }

                    @Override
                    public void onAdClick(String url) {
                        if (adListener != null) {
                            adListener.onAdClick(url);
                        }
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void resumePlay() {
                        // Starts the content player when the ad asks for playback to resume.
                        if (videoPlayer != null) {
                            videoPlayer.play();
                        }
                    }

                    @Override
                    public int getCurrentTime() {
                        // Like the other callbacks, this one falls back when there is no
                        // videoPlayer.
                        if (videoPlayer != null) {
                            return videoPlayer.getCurrentPosition();
                        }
                        return 0;
                    }

                    @Override
                    public boolean isFullScreen() {
                        // Returns isReported, which setFullScreen writes and initPreRollAd
                        // refreshes from playerEvents.isFullScreenCheck.
                        return playerData.isReported;
                    }

                    @Override
                    public void onClickFullScreenButton() {
                        if (adListener != null) {
                            adListener.onClickFullScreen();
                        }
                    }

                    @Override
                    public void onUpdateStatus(boolean counting, boolean showOpenVipText, boolean canSkipAd) {
                        if (adUpdateStatusListener != null) {
                            adUpdateStatusListener.onUpdateStatus(counting, showOpenVipText, canSkipAd);
                        }
                    }

                    @Override
                    public void onAdCountClicked() {
                        // Hands the click to vipCallback with a receiver that ignores the result.
                        if (vipCallback != null){
                            vipCallback.callbackVip(new MgSspLoginStatusReceiver() {
                                @Override
                                public void result(int code, AccountInfo accountInfo) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onClickBackButton() {
                        if (adListener != null) {
                            adListener.onClickBack();
                        }
                    }

                    @Override
                    public void onUpdateAdTime(final int adProgress) {
                    }

                    @Override
                    public boolean isContentPlaying() {
                        // False when there is no player, so the ad treats missing content as not
                        // playing.
                        if (videoPlayer != null) {
                            return videoPlayer.isPlaying();
                        }
                        return false;
                    }
                }, 5, Boolean.parseBoolean(AppInfo2.getAdOption()), tParams);
                // Local playback follows isNetworkError, and the detail button is hidden.
                playerData.preRollAd.setLocalPlay(playerData.isNetworkError);
                playerData.preRollAd.setIsDeatilBtnShow(false);
            }

            // Stores the current full-screen check in isReported before resuming, so the
            // listener's isFullScreen reports it from the start.
            if (playerData.preRollAd != null) {
                if (playerEvents != null) {
                    playerData.isReported = playerEvents.isFullScreenCheck();
                }
                playerData.preRollAd.resumeByUser();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.debug(logTag, "ADEXCEPTION", true);
        }
    }

    /**
     * Removes only the top bar; the ad surface in adLayout is cleared by stopAd.
     */
    private void resetAdViews() {
        removeTopBar();
    }

    /**
     * Sends step 10 only when leaving screenMode 2; screenMode is then set to 1 in every case.
     */
    private void resetPlaybackType() {
        if (playerData.screenMode == 2) {
            if (playerEvents != null) {
                playerEvents.onStep(10);
            }
        }
        playerData.screenMode = 1;
    }

    /**
     * Checks isBackground and playerEvents itself, so callers can invoke it without checking; it
     * does nothing in the foreground.
     */
    private void notifyAdCancelled() {
        if (playerData.isBackground) {
            if (playerEvents != null) {
                playerEvents.onStep(11);
            }
        }
    }

    /**
     * Builds the top bar in the top-right corner with 20 dp margins, wrapped to its content and
     * added as GONE, so it shows only when set visible later.
     */
    private void setupTopBar() {
        if (null != adControlLayout) {
            // Clears the control layout before adding, so it never holds more than this one bar.
            adControlLayout.removeAllViews();

            if (!DisplayViewUtils.hasChild(adControlLayout, adTopBar)) {
                adTopBar = new AdTopBar(playerData.activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = ScreenUtils2.dpToPx(BaseApplication.getContext(), 20.0F);
                params.rightMargin = ScreenUtils2.dpToPx(BaseApplication.getContext(), 20.0F);
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                adControlLayout.addView(adTopBar, params);
                adTopBar.setVisibility(View.GONE);
                adTopBar.setTvAdCountDownText(adCountDown);

                // With VIP skip on, the bar shows a fixed prompt and, when clicked, opens the VIP
                // page for the current clip.
                if (vipSkipEnabled) {
                    adTopBar.setTvAdSkipText("开通VIP跳过广告");
                    adTopBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The account comes from AppInfo2 and is always marked as logged in,
                            // with the default VIP URL.
                            AccountInfo accountInfo = new AccountInfo();
                            accountInfo.setOpenId(AppInfo2.getOpenId());
                            accountInfo.setToken(AppInfo2.getToken());
                            accountInfo.setLogin(true);
                            accountInfo.setVipurl(AccountInfo.defaultVipUrl);

                            // Clip, playlist and video ids fall back to "" when there is no
                            // videoReport; the source is passed as "ad".
                            VipWebLauncher.openVipWebWithVideo(
                                    adControlLayout.getContext(),
                                    accountInfo,
                                    playerData.videoReport != null ? playerData.videoReport.getClipId() : "",
                                    playerData.videoReport != null ? playerData.videoReport.getPlaylistId() : "",
                                    "ad",
                                    playerData.videoReport != null ? playerData.videoReport.getVideoId() : "",
                                    new MgSspAccountCallback() {
                                        @Override
                                        public void onResult(int status, String msg) {
                                            // On status 0 the user token is reloaded, and only if
                                            // that reports a login does playback get rechecked
                                            // through onPlayCheck.
                                            if (status == 0) {
                                                if (playerEvents != null){
                                                    UserTokenLoader.fetchUserToken(playerData.activity, new UserTokenLoader.TokenChangeListener() {
                                                        @Override
                                                        public void onChanged(boolean login) {
                                                            if (login){
                                                                playerEvents.onPlayCheck();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        }

                                        @Override
                                        public void gotoLogin(MgSspLoginStatusReceiver mgSspLoginStatusReceiver) {
                                            // Login requests are passed to accountCallback and
                                            // dropped when none is set.
                                            if (accountCallback != null) {
                                                accountCallback.gotoLogin(mgSspLoginStatusReceiver);
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    // Without VIP skip, the bar shows the plain skip string from resources and has
                    // no click handler.
                    adTopBar.setTvAdSkipText(BaseApplication.getContext().getString(R.string.video_ad_skip));
                }
            }
        }
    }

    /**
     * Dropping the reference makes the next onAdStart build a new bar.
     */
    private void removeTopBar() {
        if (null != adControlLayout) {
            adControlLayout.removeAllViews();
            adTopBar = null;
        }
    }

    /**
     * Entry point for a pre-roll. It exits on a null state or status 12, ends early for an
     * immersion source or a hidden video, and otherwise resets the ad state and requests a fresh
     * ad.
     */
    public void playAd2() {
        if (playerData == null || playerData.getPlayerStatus() == 12) return;

        // An immersion source skips the request. Note that it sends both the cancel step and step
        // 7 when in the background.
        if (immersionSource) {
            playerData.isStarted = false;
            if (playerEvents != null) {
                notifyAdCancelled();
                playerData.endTiming(new int[]{4});
                playerEvents.onStep(7);
                resetAdViews();
                playerData.isAdCompleted = true;
            }
            Logger2.debug("lyzzz3213131", "IMMERSION_SOURCE.equals(from)", true);
            return;
        }
        // When the video is not shown, the interruption is recorded so no ad loads. An ad that is
        // prepared but not started is finished; nothing new is requested.
        if (!playerData.isAdShown) {
            if (playerData.preRollAd == null) {
                playerData.isInterruptBeforeAd = true;
                System.out.println("Player isInterruptBeforeAd 11");
            } else {
                playerData.isInterruptBeforeAd = true;
                if (playerData.isPlayingAd && !adPlaying) {
                    System.out.println("Player isInterruptBeforeAd 22");
                    playerData.preRollAd.finish();
                }
            }
            Logger2.debug("lyzzz3213131", "!mPlayerData.videoVisiable()", true);
            return;
        }

        playerData.isInterruptBeforeAd = false;
        // Auth data is captured only for non-live playback.
        if (!playerData.hasStartedAd) {
            authData = playerData.authData;
            if (authData != null) {
                authTime = authData.time;
            }
        }

        playerData.screenMode = 1;

        // Per-request state is reset before building the ad; playStartTime -1 marks that content
        // has not started.
        adRequested = true;
        adPlaying = false;
        playRequested = true;
        playerData.isAdCompleted = false;
        playerData.playStartTime = -1L;

        resetAdViews();

        Logger2.debug(logTag, "playAd()", true);

        String videoId = playerData.videoId;
        // An empty videoId is handled like "no ad" without a request: adListener gets complete or
        // empty, then the ad phase closes. Unlike onNoAd, no failed ad report is sent.
        if (TextUtils.isEmpty(videoId)) {
            playerData.isStarted = false;
            if (playerData.isPlayingAd) {
                if (adListener != null) {
                    adListener.onAdComplete();
                    adPlaying = false;
                }
            }

            if (!playerData.isPlayingAd) {
                if (adListener != null) {
                    adListener.onAdEmpty();
                    Logger2.debug(logTag, "onNoAd：onAdEmpty", true);
                }
            }
            if (playerEvents != null) {
                notifyAdCancelled();
                playerData.endTiming(new int[]{4});
                Logger2.debug(logTag, "onNoAd--------------：" + " videoId empty", true);
                playerEvents.onStep(7);
                resetAdViews();
                playerData.isAdCompleted = true;
            }
            Logger2.debug("lyzzz3213131", "mPlayerData.videoId", true);
        } else {
            // The ad factory's VIP flag is true only when AppInfo2.getIsVip() returns 1.
            MGTVAdFactory.getInstance().setIsVip(AppInfo2.getIsVip() == 1);
            MGTVAdFactory.getInstance().setAdControlRendType(1);

            // An existing ad is stopped and discarded before rebuilding, so each call uses
            // parameters built from the current state.
            if (playerData.preRollAd == null) {
                initPreRollAd();
            } else {
                Logger2.debug("lyzzz3213131", "stop()", true);
                stopAd();
                Logger2.debug(logTag, "finish", true);
                playerData.preRollAd = null;
                Logger2.debug("lyzzz3213131", "initPreRollVideoAd0()", true);
                initPreRollAd();
            }

            if (playerData.preRollAd != null) {
                // loadAd is skipped if isInterruptBeforeAd has been set since it was cleared
                // above.
                if (!playerData.isInterruptBeforeAd) {
                    playerData.preRollAd.loadAd(true);
                }
                Logger2.debug(logTag, "loadAd", true);
            } else if (playerData != null) {
                playerData.endTiming(new int[]{4});
                if (playerEvents != null) {
                    playerEvents.onStep(7);
                }
                playerData.isAdCompleted = true;
            }
            System.out.println("Player isInterruptBeforeAd 33");
            // The interruption flag is cleared again so the next call starts clean.
            playerData.isInterruptBeforeAd = false;
        }
    }

    /**
     * Clears the ad surface and top bar, then finishes the ad. It leaves preRollAd set, so playAd2
     * nulls it itself after calling this.
     */
    public void stopAd() {
        try {
            Logger2.debug(logTag, "stop", true);
            if (adLayout != null) {
                adLayout.removeAllViews();
            }

            resetAdViews();
            if (playerData.preRollAd != null) {
                playerData.preRollAd.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(logTag, "stop" + e.toString(), true);
        }
    }

    /**
     * The 50 ms task reads isReported when it runs, not when it is posted, so the ad sees the
     * latest value set within that delay.
     */
    public void updateFullScreenState() {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playerData != null && playerData.preRollAd != null) {
                    if (playerData.isReported) {
                        playerData.preRollAd.noticeFullScreen();
                    } else {
                        playerData.preRollAd.noticeHarlfScreen();
                    }
                }
            }
        }, 50L);
    }

    /**
     * Public, so it can be called again to refetch the views and the VIP-skip flag. A null
     * playerView leaves the view fields null, and the listener callbacks then use their fallbacks.
     */
    public void initViews() {

        if (playerView != null) {
            videoPlayer = playerView.getVideoPlayer();
            adLayout = playerView.getAdLayout();
            adControlLayout = playerView.getAdControlFrameLayout();
        }

        vipSkipEnabled = AppInfo2.isVipSkipEnabled();
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public void setPlayerEvents(PlayerEventCallback playerEvents) {
        this.playerEvents = playerEvents;
    }

    public void setAdListener(MgtvPlayerListener.AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUpdateStatusListener(MgtvPlayerListener.AdUpdateStatusListener adUpdateStatusListener) {
        this.adUpdateStatusListener = adUpdateStatusListener;
    }

    public void setAccountCallback(MgSspAccountCallback accountCallBack){
        this.accountCallback = accountCallBack;
    }

    public void setVipCallback(MgSspVipCallback vipCallback) {
        this.vipCallback = vipCallback;
    }

    /**
     * Stores the state and notifies the current ad immediately, unlike the delayed
     * updateFullScreenState; with no ad, only isReported changes.
     */
    public void setFullScreen(boolean isFullScreen){
        if (playerData != null){
            playerData.isReported = isFullScreen;
            if (isFullScreen){
                if (playerData.preRollAd != null){
                    playerData.preRollAd.noticeFullScreen();
                }
            }else {
                if (playerData.preRollAd != null){
                    playerData.preRollAd.noticeHarlfScreen();
                }
            }
        }
    }
}
