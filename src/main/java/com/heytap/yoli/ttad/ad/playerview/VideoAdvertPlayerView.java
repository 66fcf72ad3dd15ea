/*
 * Ad video player view built on SimplePlayerView. It passes playback events from the shared
 * PlayControlPanel player to an optional VideoAdvertPlayerListener, and reports ad exposure start,
 * progress and stop through VideoAdReportHelper. It also runs its own overlays: a time seek bar,
 * an optional hint, a complete page and an error dialog, the last two built lazily. Playback goes
 * through a PlayerStrategy created in setBusinessId, which playItem and startPlayback use
 * directly, so a non-empty business id has to be set first. The complete page is created only
 * after onComplete, and ad data passed to setCompleteAd before then is held in the pending fields
 * and bound when the page is built.
 */
package com.heytap.yoli.ttad.ad.playerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.browser.player.ui.SimplePlayerView;
import com.heytap.browser.player.ui.widget.DialogView;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.ad.bean.AdVideoStatistic;
import com.heytap.common.ad.constants.AdClickType;
import com.heytap.common.ad.utils.VideoAdReportHelper;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.player.PlayerManager2;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.player.widget.ErrorView;
import com.heytap.player.widget.VideoAdvertPlaybackControlView;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData;
import com.heytap.yoli.commoninterface.player.bean.PauseReason;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.ttad.ad.VideoAdvertCompleteView;

import app.norrelia.AdStatHelper;
import app.common3.StyleTypeCheckKt;
import app.log4.YoliLog;
import app.multiplayer.tracker.VideoPlayTracker;
import app.player3.LayoutParamsFactory;
import media.playback.PlaybackState2;
import player.api.MediaPlayer2;
import player.api.Playable;
import player.api.PlayerListener2;

import java.util.HashMap;
import java.util.Map;

/**
 * It extends player-ui's SimplePlayerView
 */
public class VideoAdvertPlayerView extends SimplePlayerView {
    private static final String TAG = "VideoAdvertPlayerView";

    /**
     * Passed as the position argument to every exposure report and to the complete view's bind;
     * set from outside through setPosition.
     */
    private int position = 0;

    /**
     * Set in onComplete and never cleared here. Until it is true, getCompleteView returns null, so
     * setCompleteAd queues its data and the show and hide calls for the complete page do nothing.
     */
    private boolean completeReady;
    private TypedArray completeAttrs;

    /**
     * Built in code and swapped in for the time_seek_bar child. It is final and assigned in the
     * constructor, so it is non-null after construction even though the helpers check it.
     */
    private final TimeSeekBar progressBar;
    private VideoAdvertCompleteView completeView;
    /**
     * Created on first use by getErrorView and added to the custom container.
     */
    private ErrorView errorView;
    /**
     * Only created when hintEnabled is true; hideHintView depends on that.
     */
    private TextView hintView;
    /**
     * Copied into playbackState.loading by collectPlayInfo.
     */
    private boolean fullScreen;

    /**
     * Position where the current scrub began. It is paired with the end position in tracker event
     * 104 and reset to 0 after every scrub, canceled or not.
     */
    private long scrubStartPosition;

    /**
     * Passed as the location argument of the complete view's bind. It is separate from
     * setCompleteAd's adLocation parameter, which becomes the tag.
     */
    private String adLocation = "horizontalFeed";
    private final boolean hintEnabled;//是否显示hint，提取到styleable

    /**
     * Ad data from setCompleteAd, held until the complete view exists; pendingTag holds that
     * call's adLocation argument and pendingFlag its showTag.
     */
    private DrareVanContentEntity pendingEntity;

    private String pendingTag;

    private boolean pendingFlag;

    /**
     * One reused instance returned by collectPlayInfo. Each call resets and refills it, so a
     * caller holding an earlier result sees it change.
     */
    private PlaybackState2 playbackState;

    /**
     * 流转模式
     */
    private boolean transitionMode = false;
    /**
     * 播放器业务策略
     */
    private PlayerStrategy playerStrategy = null;

    /**
     * Kept so that initCompleteView can pass the owner to a complete view built after
     * setLifecycleOwner ran.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Registered on the shared player in registerPlayerListener. statistic is rebuilt on each
     * onPlay, so complete, error and stop reports use the statistic of the most recent play.
     */
    private final PlayerListener2 playbackListener = new PlayerListener2() {
        private AdVideoStatistic statistic;
        // Reset on each play; it holds the highest position seen since the last onPlay.
        private long maxPosition = 0;

        @Override
        public void onPlay() {
            // Built from getInfo, which casts the playable to DrareVanContentEntity.
            statistic = getAdVideoStatistics();
            maxPosition = 0;
            if (canReportExposure()) {
                // The start report always passes 0 as the starting progress, plus this view's
                // position field.
                VideoAdReportHelper.INSTANCE.exposeStartPlay(statistic, 0, position, VideoAdvertPlayerView.this, 0);
            }
        }

        @Override
        public void onPositionUpdate(long current) {
            VideoAdvertPlayerView.this.updateProgress(current);
            // 保存最大播放进度
            maxPosition = Math.max(maxPosition, current);
            if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
                ((VideoAdvertPlayerListener) mPlayerViewListener).onPositionUpdate(current);
            }
            if (canReportExposure()) {
                // Sends both the highest and the current position. For example, after seeking back
                // from 30000 to 10000, maxPosition stays 30000 while current is 10000. The
                // duration comes from the shared player, not from this view's mPlayer.
                VideoAdReportHelper.INSTANCE.exposePlayProgress(statistic, maxPosition, current, PlayControlPanel.getInstance().getPlayer().getDuration(), position, 0);
            }
        }

        @Override
        public void onComplete() {
            if (canReportExposure()) {
                // Complete, error and stop each end the exposure with the highest position
                // reached; every one of these callbacks that fires makes its own report.
                reportStopPlay(statistic, maxPosition);
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage, Object obj) {
            if (canReportExposure()) {
                reportStopPlay(statistic, maxPosition);
            }
        }

        @Override
        public void onStop() {
            if (canReportExposure()) {
                reportStopPlay(statistic, maxPosition);
            }
        }
    };

    public VideoAdvertPlayerView(Context context) {
        this(context, null);
    }

    public VideoAdvertPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAdvertPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.SimplePlayerView);

    }

    /**
     * The enableHint flag is read and its TypedArray recycled at once. Then the seek bar replaces
     * its layout child and the hint view is added only when hints are enabled.
     */
    public VideoAdvertPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimplePlayerView, defStyleAttr, defStyleRes);
        try {
            hintEnabled = a.getBoolean(R.styleable.SimplePlayerView_enableHint, true);
        } finally {
            a.recycle();
        }
        progressBar = new TimeSeekBar(context, attrs, 0, false);
        LayoutParamsFactory.replaceChild(this, progressBar, R.id.time_seek_bar);
        if (hintEnabled) {
            initHintView(context);
        }
        completeView = null;
        completeReady = false;
        // Kept open on purpose and consumed later by getCompleteView, since the complete view is
        // only created after playback finishes. VideoAdvertCompleteView recycles it, and it is set
        // to null once used.
        completeAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoAdvertCompleteView, defStyleAttr, 0);
        pendingEntity = null;
    }



    /**
     * Queues startPlayback on the view's message queue instead of running it inside the dialog
     * click callback that triggers the retry.
     */
    private void postPlayback(final DrareVanContentEntity entity, final long position) {
        post(() -> startPlayback(entity, position));
    }

    private void startPlayback(final DrareVanContentEntity entity, final long position) {
        // If the shared player already holds this entity and the strategy is active, this view is
        // attached only when it is not already the player view, and the playable is rebound
        // without starting a new play.
        if (entity.equals(PlayControlPanel.getInstance().getPlayer().getPlayable()) && PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
            if (!equals(PlayControlPanel.getInstance().getPlayer().getPlayerView())) {
                PlayerStrategyUtils.attachPlayerView(playerStrategy, this);
            }
            playerStrategy.bindPlayable(entity);
        } else {
            // A non-positive position falls back to the saved continue position. A position of 0
            // with a continue position of 12000 resumes at 12000, while a position of 5000 starts
            // at 5000.
            long currentPos = position <= 0 ? entity.getContinuePosition() : position;
            playerStrategy.play(entity, currentPos, this, null);
        }
    }

    /**
     * Wired to the hint TextView in initHintView.
     */
    private void onHintClick(View v) {
        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onHintClick();
        }
    }

    /**
     * Exposure is reported only for a DrareVanContentEntity whose style type is not a TT ad
     * video; a null or other playable never reports.
     */
    private boolean canReportExposure() {
        Playable playable = this.mPlayable;
        if (playable != null) {
            if (playable instanceof DrareVanContentEntity) {
                return !StyleTypeCheckKt.isAdTtVideo(((DrareVanContentEntity) playable).getStyleType());
            }
        }
        return false;
    }

    /**
     * True until onComplete has run and getCompleteView has built the page; that method is the
     * only place the page is created.
     */
    public boolean isCompleteViewMissing() {
        return (completeView == null);
    }

    public boolean isCompleteViewShown() {
        return (completeView != null && completeView.isShown());
    }

    /**
     * Empty hook called last by onPlayButtonClick. Overriding it adds behavior after the listener
     * has been told about the click.
     */
    public void onPlayButtonHandled() {

    }

    /**
     * Always returns Boolean.TRUE.
     */
    public Boolean isAdView() {
        return Boolean.TRUE;
    }

    @Override
    public void showControllerIfAllowed() {
        super.showControllerIfAllowed();
        // After the base class shows the controller, the ad area of the control view is made
        // invisible, but only while the controller is in use.
        if (mUseController && getVideoAdvertPlaybackControlView() != null) {
            getVideoAdvertPlaybackControlView().makeAdViewInvisible();
        }
    }

    /**
     * Returns the view to its pre-play look. The play button request still goes through
     * showPlayButton, so transition mode keeps the button hidden.
     */
    public void resetAdView() {
        setBackgroundResource(0);
        hideCompleteView();
        hideErrorView();
        showPlayButton(true);
    }

    public void showCompleteView() {
        // Casts mPlayable without a check, so it expects a DrareVanContentEntity. The surface
        // turns transparent and the preload image is set as the cover behind the page. Before
        // onComplete only the cover and the controller change.
        DrareVanContentEntity contentEntity = (DrareVanContentEntity) mPlayable;
        transparentSurface(true);
        setVideoCover(contentEntity.getCanPreloadImageUrl());
        if (getCompleteView() != null) {
            getCompleteView().show();
        }
        hideController();
    }

    public void hideCompleteView() {
        // Does nothing until the page exists, so the listener hears onCompleteHidden only when
        // there is a view to hide.
        if (getCompleteView() == null) {
            return;
        }

        getCompleteView().hide();

        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onCompleteHidden();
        }
    }

    public void updateProgress(long position) {
        if (progressBar == null) {
            return;
        }
        progressBar.setPosition(position);
    }

    @Override
    public void hideController() {
        super.hideController();
        // The ad area of the control view is hidden together with the controller.
        if (getVideoAdvertPlaybackControlView() != null) {
            getVideoAdvertPlaybackControlView().hideAdView();
        }
    }

    @Override
    public boolean enableHorizontalMove() {
        // Horizontal move gestures are always off for ad playback.
        return false;
    }

    @Override
    public boolean enableDoubleClick() {
        // Double tap is enabled only when this view's playable is the one loaded in its player.
        return (getPlayer() != null && getPlayable() != null && getPlayable().equals(getPlayer().getPlayable()));
    }

    @Override
    public boolean callOnClick() {
        // A set clickListener takes the click and reports it as handled; otherwise the base
        // behavior applies.
        if (clickListener != null) {
            clickListener.onClick(this);
            return true;
        }
        return super.callOnClick();
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean transparentSurfaceWhenDetach() {
        // Outside transition mode the surface turns transparent on detach. In transition mode it
        // stays, matching showCoverWhenDetachPlayer, which shows the captured frame.
        return !transitionMode;
    }

    @Override
    public void detachPlayer(MediaPlayer2 mediaPlayer) {
        super.detachPlayer(mediaPlayer);
        // In transition mode the background, controller and error dialog are left as they are
        // after the base detach.
        if (transitionMode) {
            return;
        }
        setBackgroundResource(0);
        //hide controller
        hideController();

        hideErrorView();
    }

    public boolean isShowError() {
        return (errorView != null && errorView.isShown());
    }

    @Override
    public void registerPlayerListener() {
        super.registerPlayerListener();
        // Adds the exposure listener to the shared PlayControlPanel player, next to the base
        // registration; unregisterPlayerListener removes it from that same player.
        PlayControlPanel.getInstance().getPlayer().addPlayerListener(playbackListener);
    }

    @Override
    public void unregisterPlayerListener() {
        super.unregisterPlayerListener();
        PlayControlPanel.getInstance().getPlayer().removePlayerListener(playbackListener);
    }

    @Override
    public void onVolumeIconClick(View v) {
        if (mPlayer == null) {
            return;
        }
        //记录用户调整音量的行为
        PlayerManager2.getInstance().setBusEnabled(mBusinessId, mPlayer.getVolume() > 0);
        super.onVolumeIconClick(v);
    }



    @Override
    public void onPlayButtonClick(View v) {
        // Base handling runs first, then the listener, then the onPlayButtonHandled hook.
        super.onPlayButtonClick(v);
        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onPlayBtnClick();
        }
        onPlayButtonHandled();
    }

    /**
     * Wired to the fullscreen button in setPlayerViewListener; each click sends a fresh
     * collectPlayInfo snapshot.
     */
    private void onFullscreenBtnClick(View v) {
        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onFullscreenClick(collectPlayInfo());
        }
    }


    @Override
    public void onComplete() {
        super.onComplete();

        // Must be set before showCompleteView, so that getCompleteView can build the page on this
        // first call.
        completeReady = true;

        showCompleteView();
        hideProgress();
        // The continue position is reset to 0 so that the next startPlayback begins from the
        // start.
        if (mPlayable instanceof DrareVanContentEntity) {
            ((DrareVanContentEntity) mPlayable).setContinuePosition(0);
        }

        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onShowCompleteView();
        }
    }

    @Override
    public void onDoubleTap() {
        super.onDoubleTap();
        if (getPlayer() == null) {
            return;
        }

        // When the player reports background and the strategy is active, the pause reason is
        // marked as a click and the strategy pauses. In every other case the player is told to
        // play.
        if (getPlayer().isBackground() && PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
            MultiPlayerTrackerBusinessData data = null;
            VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
            if (tracker != null) {
                data = tracker.getPlayState().getBusinessData();
                if (data != null) {
                    data.setPauseReason(PauseReason.CLICK);
                }
            }
            playerStrategy.pause(false);
        } else {
            getPlayer().play("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every onPause here tags the tracker's pause reason as a click.
        onPauseClick();
        // Saves the current position so that startPlayback can resume from it later.
        if (mPlayable instanceof DrareVanContentEntity && getPlayer() != null) {
            ((DrareVanContentEntity) mPlayable).setContinuePosition(getPlayer().getCurrentPosition());
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // A new play hides a shown complete page and restarts its countdown.
        if (getCompleteView() != null) {
            hideCompleteView();
            getCompleteView().resetCountdown();
        }
        hideErrorView();
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        // Transition mode ends once playback is running, so later detaches do the normal cleanup
        // and the play button can show again.
        transitionMode = false;
        if (isShowError()) {
            hideErrorView();
        }
        showProgress();
    }

    @Override
    public void onRenderFirstFrame(boolean isHasFrame) {
        super.onRenderFirstFrame(isHasFrame);
        // The background turns black once a frame is rendered, replacing the background cleared in
        // resetAdView and detachPlayer.
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public void onScrubStart(TimeSeekBar seekBar, long position) {
        super.onScrubStart(seekBar, position);
        scrubStartPosition = position;
    }

    @Override
    public void onScrubStop(TimeSeekBar seekBar, long position, boolean canceled) {
        super.onScrubStop(seekBar, position, canceled);
        // A canceled scrub sends nothing. Otherwise tracker event 104 gets startPos and endPos as
        // strings; a scrub from 4000 to 9000 gives startPos=4000 and endPos=9000.
        if (canceled) {
            scrubStartPosition = 0;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("startPos", String.valueOf(scrubStartPosition));
        map.put("endPos", String.valueOf(position));
        VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (tracker != null) {
            tracker.onTrackerEvent(104, map);
        }
        scrubStartPosition = 0;
    }

    @Override
    public void showCoverWhenDetachPlayer(MediaPlayer2 mediaPlayer) {
        // In transition mode with an active strategy, the current frame is used as the cover
        // instead of the base cover. If no frame can be captured, nothing is shown and the base
        // method is skipped.
        if (transitionMode && PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
            final Bitmap frame = getCurrentFrame();
            if (frame == null) {
                return;
            }
            setFrameImage(frame);
            showCover(false);
            return;
        }

        super.showCoverWhenDetachPlayer(mediaPlayer);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(getPlayer() != null && getPlayable()!=null) {
            long position = getPlayer().getCurrentPosition();
            // Only positive positions are saved, so a stop at 0 keeps the earlier continue
            // position.
            if (position > 0 && getPlayable() instanceof DrareVanContentEntity) {
                ((DrareVanContentEntity)getPlayable()).setContinuePosition(position);
            }
        }
        hideProgress();
        hideController();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isShow = (visibility == View.VISIBLE);
        // Forwards window visibility as a boolean; only VISIBLE counts as shown.
        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onVisibleChange(isShow);
        }
    }

    @Override
    public void playItem(MediaPlayer2 mediaPlayer, Playable playable) {
        // Ad entities skip the base playItem. This view becomes the player's view and the strategy
        // binds the playable, which needs playerStrategy set through setBusinessId.
        if (playable instanceof DrareVanContentEntity) {
            if (this != mediaPlayer.getPlayerView()) {
                mediaPlayer.setPlayerView(this);
            }
            playerStrategy.bindPlayable(playable);
            return;
        }
        super.playItem(mediaPlayer, playable);
    }

    /**
     * Marks the tracker's current business data with a click pause reason; it does nothing when
     * there is no tracker or no data.
     */
    public void onPauseClick(){
        MultiPlayerTrackerBusinessData data = null;
        VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (tracker != null) {
            data = tracker.getPlayState().getBusinessData();
            if (data != null) {
                data.setPauseReason(PauseReason.CLICK);
            }
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage, Object obj) {
        super.showError(errorCode, errorMessage, obj);
        // Clears the overlays, play button, loading indicator and controller before picking a
        // dialog by error code.
        hideAllOverlays();
        showPlayButton(false);
        showLoading(false);
        clearStatusViews();
        hideController();
        // Code 900000001 goes to showNetworkError with obj cast to Playable, 8488 goes to
        // showSimpleError, and any other code goes to showPlayError.
        if (900000001 == errorCode) {
            showNetworkError((Playable) obj);
        } else if (8488 == errorCode) {
            showSimpleError();
        } else {
            showPlayError(errorCode, obj, getPlayable());
        }

        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onShowError();
        }
    }

    /**
     * Fills the shared PlaybackState2: track is this view, source is the playable, and loading
     * holds the full-screen flag. With no player only these three fields are set after the reset.
     */
    public PlaybackState2 collectPlayInfo() {
        if (playbackState == null) {
            playbackState = new PlaybackState2();
        }

        playbackState.reset();
        playbackState.track = this;
        playbackState.source = getPlayable();
        playbackState.loading = fullScreen;

        if (getPlayer() == null) {
            return playbackState;
        }

        final int state = getPlayer().getState();
        // Player states 2 and 3 are handled the same way: retryCount 1, the current position
        // recorded and written back as the entity's continue position. Any other state gives
        // retryCount 0.
        if (2 == state) {
            playbackState.retryCount = 1;
            playbackState.position = getPlayer().getCurrentPosition();
            ((DrareVanContentEntity)playbackState.source).setContinuePosition(playbackState.position);
        } else if (3 == state) {
            playbackState.retryCount = 1;
            playbackState.position = getPlayer().getCurrentPosition();
            ((DrareVanContentEntity)playbackState.source).setContinuePosition(playbackState.position);
        } else {
            playbackState.retryCount = 0;
        }
        return playbackState;
    }

    //Show error screen for general error.
    @SuppressLint("DefaultLocale")
    private void showPlayError(int errorCode, Object obj, Playable playable) {
        final Resources res = getResources();
        //errorMsg
        final String msg = String.format("%s", res.getString(R.string.txt_error_play_video));
        //positive label
        final String pos = res.getString(R.string.txt_error_ok);
        //errorDetails
        final String detail = String.format("(%d)", errorCode);
        // The shadow background is used and the container becomes clickable while the dialog is
        // up.
        setCustomContainerBackground(false);
        // The detail line shows the code in parentheses, so code 1004 shows as "(1004)". A
        // negative click hides the dialog and retries from the player's current position, or from
        // 0 with no player; a playable that is not a DrareVanContentEntity is not retried.
        getErrorView().showErrorDialog(msg, pos, detail, new DialogView.ClickListener() {
            @Override
            public void onNegativeClick() {
                hideErrorView();
                if (playable instanceof DrareVanContentEntity) {
                    DrareVanContentEntity entity = (DrareVanContentEntity) playable;
                    postPlayback(entity,
                            getPlayer() == null ? 0 : getPlayer().getCurrentPosition());
                }
            }

            @Override
            public void onPositiveClick() {
                hideErrorView();
            }
        });
    }

    //Show error screen for network changed.
    private void showNetworkError(Playable playable) {
        // Only DrareVanContentEntity playables get this dialog; for any other playable, none is
        // shown.
        if (!(playable instanceof DrareVanContentEntity)) {
            return;
        }
        final DrareVanContentEntity entity = (DrareVanContentEntity) playable;
        // text-parts
        final Resources res = getResources();
        //mainTitle
        final String msg = res.getString(R.string.tip_playback_error);
        //positive label
        final String pos = res.getString(R.string.txt_error_ok);
        setCustomContainerBackground(false);
        getErrorView().showErrorDialog(msg, pos, null, new DialogView.ClickListener() {
            @Override
            public void onNegativeClick() {
                // Retries only while the network is connected; otherwise the dialog stays up and a
                // toast repeats the error message.
                if (APIExtendKt.isNetworkConnected()) {
                    hideErrorView();
                    postPlayback(entity,
                            getPlayer() == null ? 0 : getPlayer().getCurrentPosition());
                } else {
                    ToastEx.makeText(getContext(), R.string.tip_playback_error).show();
                }
            }

            @Override
            public void onPositiveClick() {
                hideErrorView();
            }
        });
    }

    //show error screen for the 8488 error code
    private void showSimpleError() {
        final Resources res = getResources();
        //mainTitle
        final String msg = res.getString(R.string.txt_error_unsupported_file_format);
        setCustomContainerBackground(false);
        // No buttons or listener are given, so this dialog offers no retry.
        getErrorView().showDialog(msg, null, null, null);
    }

    public void hideErrorView() {
        if (errorView != null) {
            // Undoes setCustomContainerBackground so that the container stops consuming clicks
            // once the dialog is gone.
            clearContainerStyle();
            errorView.hide();
        }
    }



    private void showProgress() {
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(VISIBLE);
        // Called from onPlaying, so the duration is read from mPlayer each time playback starts
        // running.
        progressBar.setDuration(mPlayer.getDuration());
    }

    private void hideProgress() {
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(GONE);
    }

    private void hideAllOverlays() {
        hideCompleteView();
        hideErrorView();
    }

    public void hideHintView() {
        // Returns early when hints are disabled, because hintView is never created in that case.
        if (!hintEnabled) {
            return;
        }
        hintView.setVisibility(GONE);
    }

    /**
     * Only false is passed in this class, which gives the shadow background. The container is made
     * clickable so that taps land on the dialog.
     */
    private void setCustomContainerBackground(boolean isError) {
        if (isError) {
            getCustomContainer().setBackgroundColor(Color.BLACK);
        } else {
            getCustomContainer().setBackgroundResource(R.drawable.bg_shadow_bottom);
        }
        getCustomContainer().setClickable(true);
    }

    private void clearContainerStyle() {
        getCustomContainer().setClickable(false);
        getCustomContainer().setBackgroundResource(0);
    }

    @Override
    public void setPlayerViewListener(PlayerView.PlayerViewListener playerViewListener) {
        super.setPlayerViewListener(playerViewListener);
        if (getVideoAdvertPlaybackControlView() != null) {
            // The fullscreen button is hooked up only here, and only when the control view is the
            // ad type.
            getVideoAdvertPlaybackControlView().setBtnFullscreenClickListener(v -> onFullscreenBtnClick(v));
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        lifecycleOwner = owner;
        if (completeView != null) {
            // A complete view built later gets the owner in initCompleteView.
            completeView.setLifecycleOwner(owner);
        }
    }

    private void reportStopPlay(AdVideoStatistic adVideoStatistic, long position) {
        // Reports the highest position reached plus this view's position field, then logs the
        // title of the current entity.
        VideoAdReportHelper.INSTANCE.exposeStopPlay(adVideoStatistic, position, this.position, 0);
        YoliLog.info(TAG, "onPlay exposeStopPlay-- info title:" + getInfo().getTitle());
    }

    private AdVideoStatistic getAdVideoStatistics() {
        return AdStatHelper.buildVideoStatistic(getInfo());
    }

    private DrareVanContentEntity getInfo() {
        return (DrareVanContentEntity) getPlayable();
    }

    /**
     * Called by the complete page's replay callback; it tells the listener through onReplay after
     * hiding the page and restarting its countdown.
     */
    private void replayAd() {
        hideCompleteView();
        getCompleteView().resetCountdown();
        if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
            ((VideoAdvertPlayerListener) mPlayerViewListener).onReplay();
        }
    }

    private void initHintView(Context context) {
        // Guards against inflating twice. The inflated layout replaces the hint_container child of
        // mContentLayout, and only the inner hint TextView is kept.
        if (hintView != null) {
            return;
        }
        @SuppressLint("InflateParams") View inflateView = LayoutInflater.from(context).inflate(R.layout.view_wifi_hint, null, false);
        TextView hint = inflateView.findViewById(R.id.hint);
        hint.setOnClickListener(this::onHintClick);
        hint.setClickable(true);
        LayoutParamsFactory.replaceChild(mContentLayout, inflateView, R.id.hint_container);
        hintView = hint;
    }

    private void initCompleteView(TypedArray attrs) {
        // Passes complete-page callbacks on to the listener: onComplete becomes
        // onCompleteViewShowFinish, onAdClick becomes onCompletePageClick, onInstallClick becomes
        // onCompletePageDetailClick, and replay runs replayAd.
        final VideoAdvertCompleteView.CompleteListener listener = new VideoAdvertCompleteView.CompleteListener() {
            @Override
            public void onComplete() {
                if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
                    ((VideoAdvertPlayerListener) mPlayerViewListener).onCompleteViewShowFinish();
                }
            }

            @Override
            public void onAdClick(AdClickType type) {
                if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
                    ((VideoAdvertPlayerListener) mPlayerViewListener).onCompletePageClick(type);
                }
            }

            @Override
            public void onInstallClick() {
                if (mPlayerViewListener instanceof VideoAdvertPlayerListener) {
                    ((VideoAdvertPlayerListener) mPlayerViewListener).onCompletePageDetailClick();
                }
            }

            @Override
            public void replay() {
                replayAd();
            }
        };
        completeView = new VideoAdvertCompleteView(getContext(),attrs);
        // Starts hidden in the custom container; showCompleteView makes it visible.
        completeView.setVisibility(GONE);
        completeView.setCompleteListener(listener);
        completeView.setClickable(true);
        if (lifecycleOwner != null) {
            completeView.setLifecycleOwner(lifecycleOwner);
        }
        getCustomContainer().addView(completeView, LayoutParamsFactory.matchParent());

    }

    // 完成页在播放完成后才延迟创建，创建前设置的广告数据在此处补绑定
    private VideoAdvertCompleteView getCompleteView() {
        // completeView stays non-null once built and completeAttrs is cleared after use, so the
        // page is created at most once per view.
        if (completeView == null && completeReady) {
            initCompleteView(completeAttrs);
            completeAttrs = null;
            // Pending data binds with pendingTag as the tag and the current adLocation field as
            // the location. A pending entity that is not a UnifiedMixAdEntity stays in
            // pendingEntity.
            if (pendingEntity != null && pendingEntity instanceof UnifiedMixAdEntity) {
                completeView.bind((UnifiedMixAdEntity) pendingEntity,
                        pendingTag,
                        position,
                        adLocation,
                        pendingFlag);
                pendingEntity = null;
                pendingTag = null;
            }
        }
        return completeView;
    }

    private ErrorView getErrorView() {
        // Built once on first use and kept hidden until a dialog is shown.
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            errorView.setVisibility(GONE);
            errorView.setClickable(true);
            getCustomContainer().addView(errorView, LayoutParamsFactory.matchParent());
        }
        return errorView;
    }

    private VideoAdvertPlaybackControlView getVideoAdvertPlaybackControlView() {
        if (getControlView() instanceof VideoAdvertPlaybackControlView) {
            return (VideoAdvertPlaybackControlView) getControlView();
        }
        return null;
    }

    /**
     * Before onComplete the data is only queued; after it, the data binds at once, but only for a
     * UnifiedMixAdEntity. For example, setCompleteAd(e, "tagA", true) binds tag "tagA" with the
     * field adLocation, which defaults to horizontalFeed.
     */
    public void setCompleteAd(DrareVanContentEntity entity, String adLocation, boolean showTag) {
        if (getCompleteView() == null) {
            pendingEntity = entity;
            pendingTag = adLocation;
            pendingFlag = showTag;
        } else {
            if (entity instanceof UnifiedMixAdEntity) {
                getCompleteView().bind((UnifiedMixAdEntity) entity, adLocation, position, this.adLocation, showTag);
            }
        }
    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void showPlayButton(boolean isShow) {
        // Transition mode keeps the play button hidden whatever the caller asks for.
        super.showPlayButton(isShow && !transitionMode);
    }

    public void setTransitionMode(boolean flag) {
        this.transitionMode = flag;
    }

    @Override
    public void setBusinessId(String businessId) {
        super.setBusinessId(businessId);
        // A null or empty id leaves any earlier strategy in place.
        if (!TextUtils.isEmpty(businessId)) {
            playerStrategy = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(businessId);
        }
    }

    /**
     * The flag is stored for collectPlayInfo, pushed to the ad control view when there is one, and
     * passed to setControlVolume and setControlLight.
     */
    public void setFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        if (getVideoAdvertPlaybackControlView() != null) {
            getVideoAdvertPlaybackControlView().setFullscreen(isFullScreen);
        }
        setControlVolume(isFullScreen);
        setControlLight(isFullScreen);
    }

    /**
     * Every callback defaults to a no-op. The view checks mPlayerViewListener against this type
     * before each call, so a plain SimplePlayerViewListener receives none of them.
     */
    public interface VideoAdvertPlayerListener extends SimplePlayerView.SimplePlayerViewListener {
        default void onCompletePageClick(AdClickType clickType) {}

        default void onCompletePageDetailClick() {}

        default void onPlayBtnClick() {}

        default void onCompleteViewShowFinish() {}

        default void onCompleteHidden() {}

        default void onPositionUpdate(long position) {}

        default void onReplay() {}

        default void onFullscreenClick(PlaybackState2 info) {}

        default void onHintClick() {}

        default void onShowCompleteView() {}

        default void onShowError() {}

        default void onVisibleChange(boolean isVisible){}
    }

}
