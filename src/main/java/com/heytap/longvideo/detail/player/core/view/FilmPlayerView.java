/*
 * Drives an Android film-detail player view on top of the base PlayerView. It ties the child
 * controller, gesture overlay, progress bar, cover image and speed label to two ViewModels shared
 * through a ViewModelStoreOwner. Base player callbacks (state, position, buffering, first frame,
 * errors) are written into the ViewModel holders, and LiveData observers on those holders drive
 * visibility, text and sizes here. A one-second RxJava interval samples total network traffic and
 * sends each delta back through the holder to the speed label. Call order matters:
 * onFinishInflate, then setViewModelStoreOwner, then registerPlayerListener and observeDetailData;
 * unregisterPlayerListener and onDestroy undo them.
 */
package com.heytap.longvideo.detail.player.core.view;

import app.common3.AdErrorCodeCheckerKt;
import app.AppContextHolder;
import film2.FilmPlayViewModel;
import app.film.report.FilmDetailReportManager;
import ui.gesture.GestureCallback;
import ui.gesture.SimpleGestureDetector;
import app.log4.YoliLog;
import app.media3.PlayerError;
import app.media3.PlayerEvent;
import operation.BusChannelUtils;
import operation.BusSourceMapper;
import player.extras.SourcePageWrapper;
import player.api.MediaPlayer2;
import player.api.Playable;
import app.service.ServiceRouter;
import app.log2.ObjectFormatter;
import app.log2.PlaybackUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters;
import com.heytap.longvideo.detail.utils.AdPluginUtils;
import com.heytap.longvideo.detail.video.progresstimebar.ProgressTimeBar;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.DeviceUtil;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.player.PlayerStatisticsImpl;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.component.stat.BrightnessStatBuilder;
import com.heytap.yoli.component.stat.VolumeStat;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * All constructors chain to the four-argument one, so every instance creates and registers its
 * statistics object before inflation finishes.
 */
public class FilmPlayerView extends PlayerView {
    private static final int ONE_SECOND_MS = 1000;

    private static final int HIDE_DELAY_MS = 3000;

    /**
     * Lookups in onSpeedChanged use exact Float key equality, so only these five speeds get a
     * label. Speed 1 never reaches this map because it uses a string resource, and any other value
     * yields null.
     */
    private static final Map<Float, String> SPEED_LABELS = new HashMap<Float, String>(8) {
        {
            this.put(0.5F, "0.5 x");
            this.put(0.75F, "0.75 x");
            this.put(1.25F, "1.25 x");
            this.put(1.5F, "1.5 x");
            this.put(2.0F, "2 x");
        }
    };

    /**
     * Built from this instance, so log lines from several player views on screen can be told
     * apart.
     */
    private final String LOG_TAG = ObjectFormatter.describe(this);

    /**
     * These dp sizes are converted to pixels once per instance. The thin bar height is used in
     * picture-in-picture mode and the thick one otherwise. The two margins are the full-screen
     * button's right margin outside and inside full screen.
     */
    private final int progressHeightThin = ConvertUtils.dp2px(1.0F);
    private final int progressHeightThick = ConvertUtils.dp2px(2.0F);
    private final int sideMarginNormal = ConvertUtils.dp2px(16.0F);
    private final int sideMarginFull = ConvertUtils.dp2px(51.0F);
    /**
     * Restarted when a seek-bar drag or a horizontal swipe begins; its elapsed milliseconds are
     * sent with the seek report when the seek ends.
     */
    private final ElapsedTimer scrubTimer = new ElapsedTimer();

    /**
     * Holds the Disposable of the traffic-sampling interval. It is set in the observer's
     * onSubscribe and cleared by disposeProgressTimer, so at most one interval stays referenced.
     */
    private Disposable progressSubscription;
    private PlayerStatisticsImpl statistics;
    /**
     * Fallback answer for isLocalPlay when no playable is attached. It also hides the speed text
     * and stops buffering from starting the sampler.
     */
    private boolean offline = false;
    /**
     * Mirrors the holder's getAutoPlay LiveData. onScrubStart sets that value true and onScrubStop
     * sets it false, and onScrubStop reads this flag to choose between the bar position and the
     * gesture overlay position.
     */
    private boolean scrubbing = false;
    /**
     * Set from the holder's getPlaybackStarted LiveData. When true, player state 5 turns sound
     * off.
     */
    private boolean active = false;
    /**
     * Becomes true on player state 2 and is reset by onVideoInit. The progress bar is shown only
     * while it is true.
     */
    private boolean hasPlayed = false;

    /**
     * Default is 3. Modes 0 and 1 count as compact and hide the tip; modes 0 to 2 also hide the
     * controller in setDisplayMode.
     */
    private int displayMode = 3;

    public FilmPlayerControllerUI controllerUi;
    public FilmPlayerControllerUI.ControllerListener controlListener;

    public FilmPlayerGesturesUI gesturesUi;
    public GestureCallback gestureListener;
    public SimpleGestureDetector touchListener;

    private View tipView;
    private View adView;
    private View speedContainer;

    private TextView speedText;
    private ImageView fullScreenButton;
    private ImageView coverImage;
    private ProgressTimeBar progressBar;
    private FilmDetailPlayModel playModel;
    private FilmDetailViewModel detailViewModel;

    /**
     * Total length in milliseconds. It comes from the playable's total seconds times 1000, or from
     * the player in onPlaying if it is still 0. It is the denominator of every seek percentage and
     * the length passed to seek overlays.
     */
    private long durationMs;

    public FilmPlayerView(Context context) {
        this(context, null);
    }
    /**
     * Traffic counter value at the previous sample, so each tick reports only the bytes since the
     * one before.
     */
    private long lastTrafficBytes;
    public FilmPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmPlayerView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Statistics are created here, before onFinishInflate, so they are registered before any child
     * view lookups happen.
     */
    public FilmPlayerView(Context context, AttributeSet attrs, int defStyle1, int defStyle2) {
        super(context, attrs, defStyle1, defStyle2);
        initPlayerStatistics();
    }

    /**
     * Hides the speed container and text for local playback. It reads child views, so it must run
     * after onFinishInflate.
     */
    private void updateSpeedViews() {
        speedContainer.setVisibility(this.isLocalPlay() ? View.GONE : View.VISIBLE);
        speedText.setVisibility(this.isLocalPlay() ? View.GONE : View.VISIBLE);
    }

    /**
     * Counterpart of observeDetailData, and it needs the same observer instances. It dereferences
     * playModel, so setViewModelStoreOwner must have run.
     */
    private void removeDataObservers() {
        playModel.getVideoDetailHolder().getSeekPosition().removeObserver(networkSpeedObserver);
        playModel.getVideoDetailHolder().getVideoDetail().removeObserver(playableObserver);
    }

    /**
     * Reports a brightness change from a vertical gesture, called from onMoveEnd. Window status is
     * "1" only when the comment-panel LiveData holds true; a missing LiveData or null value counts
     * as "0".
     */
    private void reportTapStat(float from, float to) {
        if (detailViewModel == null) {
            return;
        }

        boolean commentVisible = false;
        if (detailViewModel.getCommentPanelVisible() != null && detailViewModel.getCommentPanelVisible().getValue() != null) {
            commentVisible = detailViewModel.getCommentPanelVisible().getValue();
        }

        new BrightnessStatBuilder()
                .setPageId("100004")
                .setWindowStatus(commentVisible ? "1" : "0")
                .setBrightnessChange("0", from, to)
                .reportBrightnessAdjust();

    }

    /**
     * Sends the seek percentage with the scrub timer's elapsed time. It does nothing when there is
     * no detail ViewModel or no source page info.
     */
    private void reportSeekPercent(int seekPercent, String areaId) {
        if (detailViewModel == null) {
            return;
        }

        SourcePageWrapper sourcePage = detailViewModel.getSourcePageInfo();
        if (sourcePage == null) {
            return;
        }

        FilmDetailReportManager.reportSeekProgress(AppContextHolder.getInstance().getContext(), seekPercent, sourcePage.sourcePageInfo, areaId, scrubTimer.getElapsedMs());
    }

    /**
     * Reports a volume change from a vertical gesture, with the same comment-panel window status
     * rule as the brightness report.
     */
    private void reportSwipeStat(float from, float to) {
        if (detailViewModel == null) {
            return;
        }

        boolean commentVisible = false;
        if (detailViewModel.getCommentPanelVisible() != null && detailViewModel.getCommentPanelVisible().getValue() != null) {
            commentVisible = detailViewModel.getCommentPanelVisible().getValue();
        }

        new VolumeStat()
                .setPageId("100004")
                .setWindowStatus(commentVisible ? "1" : "0")
                .setVolumeChange("0", from, to)
                .reportVolumeEvent();
    }

    /**
     * Repeat calls are harmless: with a null or already disposed subscription it only clears the
     * field. startProgressTimer calls it first so an old interval stops before a new one replaces
     * it.
     */
    private void disposeProgressTimer() {
        if (progressSubscription != null && !progressSubscription.isDisposed()) {
            progressSubscription.dispose();
        }
        progressSubscription = null;
    }

    /**
     * Maps a displayed position to a player position. The offset applies only when the player id
     * is an Fs bus, a DpBean exists, the playable is a VideoDetailBean and highlight mode is on.
     * Example: target 600 s and position 900,000 ms give 300,000 ms. Otherwise the value passes
     * through unchanged. It needs a non-null player.
     */
    private long adjustForTargetPosition(long position) {
        if (BusChannelUtils.isFsBus(getPlayer().getPlayerId2())) {
            FilmDetailDpBean bean = detailViewModel.getDpBean();
            Playable playable = getPlayer().getPlayable();
            if (bean != null && playable instanceof VideoDetailBean && ObrilorPlayerManager.Companion.getInstance().isHighlight()) {
                position -= bean.getTargetPosSec() * 1000L;
            }
        }
        return position;
    }

    /**
     * Must run after controllerUi is found in onFinishInflate. The listener is also kept in a
     * field so getControlListenerImpl can hand out the same instance.
     */
    private void initControllerListener() {
        controlListener = new FilmPlayerControllerUI.ControllerListener() {
            // Setting autoPlay true makes the scrubbing flag true through scrubbingObserver, while
            // listeners are registered. Auto-hide is cancelled so the controller stays up during
            // the drag.
            @Override
            public void onScrubStart(TimeSeekBar bar, long position) {
                playModel.getVideoDetailHolder().setAutoPlay(true);

                scrubTimer.restart();
                controllerUi.cancelAutoHide();
            }

            @Override
            public void onScrubMove(TimeSeekBar bar, long position, boolean fromUser) {
                YoliLog.debug(LOG_TAG, "[Position]onScrubMove " + position);

                // Only user-driven moves show the seek dialog and the overlay view; moves from
                // code just update the positions below.
                if (fromUser) {
                    gesturesUi.showSeekDialog(isFullScreen(), position, durationMs);
                    adView.setVisibility(View.VISIBLE);
                }

                // The drag position is written to the holder's buffered position and to the
                // controller and bar, so every display follows the finger before any real seek
                // happens.
                playModel.getVideoDetailHolder().setBufferedPosition(position);
                controllerUi.setPlaybackPosition(position);

                progressBar.setCurrentDuration(position);
            }

            // Ends a drag by seeking, or by stopping when the position hits the target point, then
            // resets autoPlay, closes the overlay and restarts auto-hide.
            @Override
            public void onScrubStop(TimeSeekBar bar, long position, boolean canceled) {
                MediaPlayer2 player = getPlayer();
                if (player == null) {
                    YoliLog.info(LOG_TAG, "onSeekBarStop , but player is null");
                    return;
                }

                // Without a network, a streamed video can only reach what is buffered. Example: a
                // drag to 300,000 ms with 120,000 ms buffered becomes 120,000 ms. Local files are
                // not clamped.
                if (!NetworkUtils.isNetworkConnected() && !player.getPlayable().localPlay()) {
                    position = Math.min(position, player.getBufferedPosition());
                }

                // Whether scrubbing was set during the drag decides the displayed position: the
                // drag position itself, or the one the gesture overlay last showed.
                if (scrubbing) {
                    controllerUi.setPlaybackPosition(position);
                } else {
                    long gestureProgress = gesturesUi.getShowPosition();
                    controllerUi.setPlaybackPosition(gestureProgress);
                }
                if (isAtTargetPosition(position)) { // 座位置点，不允许seek
                    playModel.getDetailInfoHolder().setPlayEvent(new PlayerError(10133, null, null));
                    player.stop();
                } else {
                    // The player gets the target-adjusted position, while the percentage uses the
                    // unadjusted one. Example: 1,350,000 of 5,400,000 ms reports 25.
                    player.seekTo(adjustForTargetPosition(position));
                    int percent = (int) (position / (double) durationMs * 100);
                    reportSeekPercent(percent, "progressBar");
                }

                // Resetting autoPlay turns scrubbing back off through its observer, so later stops
                // without a drag use the gesture position.
                playModel.getVideoDetailHolder().setAutoPlay(false);

                gesturesUi.dismissProcessDialog();
                adView.setVisibility(View.GONE);

                controllerUi.showAndAutoHide();
            }

            // Each button callback forwards to playerViewUiListener when one is set. Several map
            // to differently named methods: danmu switch to onProgressChanged, danmu text to
            // onCloseClick, retry to onNextClick, resolution to onDanmuClick, danmu to onPipClick,
            // offline to onPreviousClick, more to onLockClick, speed to onPauseClick.
            @Override
            public void onFullScreenClick() {
                if (playerViewUiListener == null) {
                    YoliLog.info(LOG_TAG, "[backEvent] onFullScreenClick mPlayerViewUIListener == null");
                    return;
                }
                playerViewUiListener.onFullScreenClick();
            }

            @Override
            public void onSettingClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onSettingClick();
            }

            @Override
            public void onDanmuSwitched(int state) {
                if (playerViewUiListener == null) return;
                playerViewUiListener.onProgressChanged(state);
            }

            @Override
            public void onDanmuTextClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onCloseClick();
            }

            // With no player, it sets the video detail back to its own current value so its
            // observers run again and can rebuild playback.
            @Override
            public void onPlayClick() {
                if (mPlayer == null) {
                    FilmPlayViewModel viewModel = playModel.getVideoDetailHolder();
                    viewModel.setVideoDetail(viewModel.getVideoDetail().getValue());
                    return;
                }
                int state = mPlayer.getState();
                // State 2 is taken as playing here: that pauses and marks loading. Any other state
                // starts playback and clears loading, with source and trigger tags set first.
                boolean isPlaying = state == 2;
                YoliLog.info(LOG_TAG, "onPlayClick: " + isPlaying
                        + " state: " + state
                        + " mPlayer:" + mPlayer);
                if (isPlaying) {
                    playModel.getDetailInfoHolder().setSource("button_click");
                    mPlayer.pause(true);

                    playModel.getVideoDetailHolder().setLoading(true);
                } else {
                    playModel.getDetailInfoHolder().setSource("else");
                    playModel.getDetailInfoHolder().setTrigger("continue");
                    mPlayer.startPlayback(true, "");

                    playModel.getVideoDetailHolder().setLoading(false);
                }
            }

            @Override
            public void onRetry() {
                // Runs the playing handler directly with true: playing is marked, the full-screen
                // button is hidden and the traffic sampler starts.
                playingObserver.onChanged(true);

                if (playerViewUiListener == null) return;
                playerViewUiListener.onNextClick();
            }

            @Override
            public void onResolutionClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onDanmuClick();
            }

            @Override
            public void onDanmuClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onPipClick();
            }

            @Override
            public void onOfflineClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onPreviousClick();
            }

            @Override
            public void onMoreClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onLockClick();
            }

            @Override
            public void onSpeedClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onPauseClick();
            }

            @Override
            public void onCastScreenClick() {
                controllerUi.hide();
                if (playerViewUiListener == null) return;
                playerViewUiListener.onCastScreenClick();
            }

            @Override
            public void onDownloadClick(String url) {
                if (playerViewUiListener == null) {
                    YoliLog.info(LOG_TAG, "[backEvent] onDownloadClick mPlayerViewUIListener == null");
                    return;
                }
                playerViewUiListener.onDownloadClick(url);
            }

            @Override
            public void onSmallWindowClick2() {
                if (playerViewUiListener == null) {
                    YoliLog.info(LOG_TAG, "onSmallWindowPlayClick mPlayerViewUIListener == null");
                    return;
                }
                playerViewUiListener.onSmallWindowPlayClick();
            }

        };

        controllerUi.setControllerListener(controlListener);
    }

    /**
     * Reads the first video's source, so the detail must have at least one video. The button is
     * hidden in picture-in-picture mode or when the source belongs to none of the three checked
     * groups.
     */
    private void updateSourceIconVisibility() {
        if (playModel == null) {
            return;
        }

        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            return;
        }

        VideoDetailBean.VideosBean videoBean = videoDetailBean.getVideos().get(0);
        String source = videoBean.getMetadata().getSource();
        if (isInPipMode2() || (!BusSourceMapper.isHuashiGroup(source) && !BusSourceMapper.isLetv(source) && !BusSourceMapper.isYst(source))) {
            fullScreenButton.setVisibility(GONE);
        } else {
            fullScreenButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The detector is created here but not attached. setOnTouchListener(null) also marks the
     * gesture listener disabled. Touch handling turns on only when the ad state becomes active.
     * gestureListener must exist before any setOnTouchListener call, since the override casts it.
     */
    private void initGestureListeners() {
        gestureListener = new PlayerGestureListener();
        this.touchListener = new SimpleGestureDetector(this, gestureListener);
        this.setOnTouchListener(null);
    }

    /**
     * A null argument means the picture-in-picture service is asked. The tip shows only outside
     * full screen, outside picture-in-picture and outside compact modes 0 and 1.
     */
    private void updateTipVisibility(@Nullable Boolean x) {
        if (x == null) {
            x = isInPipMode2();
        }
        tipView.setVisibility(isFullScreen() || x || isCompactMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Bar height must be set before requestLayout so the new height is measured. The tip, source
     * icon and controller follow the given mode rather than asking the service again.
     */
    private void updatePipModeView(boolean pipModeOn) {

        YoliLog.info(LOG_TAG, "invalidPipModeView isFullScreen:" + isFullScreen() + " inPipMode:" + pipModeOn);
        updateTipVisibility(pipModeOn);
        if (pipModeOn) {
            this.progressBar.setProgressBarHeight(this.progressHeightThin);
        } else {
            this.progressBar.setProgressBarHeight(this.progressHeightThick);
        }
        this.updateSourceIconVisibility();
        this.progressBar.requestLayout();

        controllerUi.setInPipMode(pipModeOn);
    }

    /**
     * Uses the same conditions as adjustForTargetPosition. It is true when the position is at or
     * before the target. Example: target 600 s gives true at 600,000 ms and false at 600,001 ms.
     * In every other case it is false.
     */
    private boolean isAtTargetPosition(long position) {
        if (BusChannelUtils.isFsBus(getPlayer().getPlayerId2())) {
            FilmDetailDpBean bean = detailViewModel.getDpBean();
            Playable playable = getPlayer().getPlayable();
            if (bean != null && playable instanceof VideoDetailBean && ObrilorPlayerManager.Companion.getInstance().isHighlight()) {
                return position - bean.getTargetPosSec() * 1000L <= 0;
            }
        }
        return false;
    }

    /**
     * A click on the tip view is handled as a back press.
     */
    private void handleBackClick(View view) {
        if (playerViewUiListener == null) return;
        playerViewUiListener.onBackPress();
    }

    /**
     * The value is the traffic delta from one sampler tick and is shown as KB/s, with values above
     * 1024 shown as MB/s. Example: 2048 gives "2.0 MB/s" and 1024 gives "1024 KB/s". The Long is
     * unboxed, so the LiveData must not emit null.
     */
    @SuppressLint("DefaultLocale")
    private void updateNetworkSpeed(Long speed) {
        // Text size follows the same getControlsShown value that isFullScreen reads: 16 dp when
        // true, otherwise 14 dp.
        if (playModel != null && playModel.getVideoDetailHolder().getControlsShown().getValue() != null) {
            speedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, playModel.getVideoDetailHolder().getControlsShown().getValue() ? 16.0F : 14.0F);
        }

        // The label is hidden at zero speed and when offline, but its text is still updated.
        int visibility = speed > 0 && !offline ? VISIBLE : GONE;
        speedText.setVisibility(visibility);

        String speedString;
        if (speed.longValue() > 1024) {
            speedString = String.format("%.1f MB/s", speed / 1024.0);
        } else {
            speedString = speed + " KB/s";
        }

        speedText.setText(getContext().getString(R.string.detail_video_network_speed, speedString));
    }

    /**
     * Stores the started flag for the state-5 sound rule. Each true value asks for the next page
     * of episodes for the current video's sid. The Boolean is unboxed.
     */
    private void onSidChanged(Boolean x) {
        active = x;
        if (x == true) {
            VideoDetailBean videoBean = (VideoDetailBean) playModel.getVideoDetailHolder().getVideoDetail().getValue();
            if (videoBean != null && videoBean.getMetadata() != null) {
                detailViewModel.viewModelHelper.loadNextPageEpisodes(videoBean.getMetadata().getSid());
            }
        }

    }

    /**
     * A finished ad dismisses gesture dialogs, hides the overlay and detaches touch, which also
     * disables gestures. An active ad attaches the detector. Other states leave touch handling as
     * it was.
     */
    private void onAdStateChanged(Integer adState) {
        YoliLog.info(LOG_TAG, "adState " + adState);
        if (AdPluginUtils.isAdStateFinished(adState)) {
            if (gesturesUi != null) {
                this.gesturesUi.dismissAllDialogs();
            }

            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            this.setOnTouchListener(null);
        } else {
            if (AdPluginUtils.isAdStateActive(adState)) {
                this.setOnTouchListener(this.touchListener);
            }
        }

    }

    /**
     * Long-press start writes true to the holder's completed value and hides a visible controller.
     * onLongClickEnd writes false, and player states 3 to 6 call it too.
     */
    private void onLongClick() {
        if (playModel != null && playModel.getVideoDetailHolder() != null) {
            playModel.getVideoDetailHolder().setCompleted(true);
        }

        if (controllerUi.getVisibility() == View.VISIBLE) {
            controllerUi.hide();
        }
    }

    private void onLongClickEnd() {
        if (playModel != null && playModel.getVideoDetailHolder() != null) {
            playModel.getVideoDetailHolder().setCompleted(false);
        }
    }

    /**
     * Playing and buffering both switch the same sampler and speed container, so whichever handler
     * ran last decides their state. Playing also hides the full-screen button.
     */
    private void onPlayingChanged(Boolean isPlaying) {
        if (playModel == null) {
            return;
        }

        playModel.getDetailInfoHolder().setPlaying(isPlaying);
        speedContainer.setVisibility(isPlaying && !isLocalPlay() ? VISIBLE : GONE);

        if (isPlaying) {
            fullScreenButton.setVisibility(GONE);
            startProgressTimer();
        } else {
            stopProgressTimer();
        }
    }

    /**
     * Buffering starts the sampler only when online. Otherwise, or when buffering ends, the
     * sampler stops.
     */
    private void onBufferingChanged(Boolean isBuffering) {
        if (playModel == null) {
            return;
        }

        playModel.getDetailInfoHolder().setBuffering(isBuffering);
        speedContainer.setVisibility(isBuffering && !isLocalPlay() ? VISIBLE : GONE);

        if (isBuffering && !offline) {
            startProgressTimer();
        } else {
            stopProgressTimer();
        }
    }

    /**
     * Runs for every new video detail. Length is total seconds times 1000; example: 5400 s gives
     * 5,400,000 ms for both the field and the bar. The title comes from the detail metadata, else
     * from the first video.
     */
    private void onPlayableChanged(VideoDetailBean videoBean) {
        YoliLog.info(LOG_TAG, "playableChange!");
        if (videoBean == null) {
            return;
        }
        durationMs = videoBean.getTotalTime() * 1000L;
        if (speedContainer != null) {
            if (!isStrategySource(videoBean)) {
                speedContainer.setVisibility(GONE);
            }
        }
        if (progressBar != null) {
            progressBar.setMaxDuration(videoBean.getTotalTime() * 1000L);
        }

        if (videoBean.getMetadata() != null && !TextUtils.isEmpty(videoBean.getMetadata().getTitle())) {
            controllerUi.setTitle(videoBean.getMetadata().getTitle());
        } else if (videoBean.getVideos() != null && videoBean.getVideos().size() > 0) {
            controllerUi.setTitle(videoBean.getVideos().get(0).getMetadata().getTitle());
        }

        // A start position of -1 or 0 shows the placeholder cover for HIDE_DELAY_MS; other start
        // positions skip it.
        if(videoBean.getStartPosition() == -1 || videoBean.getStartPosition() == 0){
            showCoverTemporarily();
        }

        playingObserver.onChanged(true);
    }

    private void onPipModeChanged(Boolean inPipMode) {
        YoliLog.info(LOG_TAG, "inPipModeChange " + inPipMode);
        updatePipModeView(inPipMode);
    }

    /**
     * The bar is shown only outside full screen after playback has started. The picture-in-picture
     * layout is refreshed from the service. The current video detail must be non-null because its
     * source type is read.
     */
    private void onFullScreenChanged(Boolean isFullScreen) {

        progressBar.setVisibility(!isFullScreen && hasPlayed ? View.VISIBLE : View.GONE);

        speedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isFullScreen ? 16.0F : 14.0F);

        this.updatePipModeView(isInPipMode2());

        // The right margin is 51 dp in full screen and 16 dp otherwise, written back through
        // setLayoutParams so it takes effect.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) fullScreenButton.getLayoutParams();
        marginParams.rightMargin = isFullScreen ? sideMarginFull : sideMarginNormal;
        fullScreenButton.setLayoutParams(marginParams);

        // Icons are picked by source type first, then by device brand, each with stretch and
        // shrink drawables for the two states.
        if (TextUtils.equals("letv", playModel.getVideoDetailHolder().getVideoDetail().getValue().getSourceType())) {
            fullScreenButton.setImageDrawable(isFullScreen ? getResources().getDrawable(R.drawable.film_player_fs_stretch_letv_selector)
                    : getResources().getDrawable(R.drawable.film_player_fs_shrink_letv_selector));
        } else {
            if (DeviceUtil.isThirdBrand()) {
                fullScreenButton.setImageDrawable(isFullScreen ? getResources().getDrawable(R.drawable.film_player_fullscreen_third_stretch_selector)
                        : getResources().getDrawable(R.drawable.film_player_fullscreen_third_shrink_selector));
            } else if (DeviceUtil.isSecondBrand()) {
                fullScreenButton.setImageDrawable(isFullScreen ? getResources().getDrawable(R.drawable.film_player_fs_stretch_second_selector)
                        : getResources().getDrawable(R.drawable.film_player_fs_shrink_second_selector));
            } else {
                fullScreenButton.setImageDrawable(isFullScreen ? getResources().getDrawable(R.drawable.film_player_fs_stretch_selector)
                        : getResources().getDrawable(R.drawable.film_player_fs_shrink_selector));
            }
        }

    }

    /**
     * Receives the holder's getVolume value. Zero falls back to the player's current speed, or 1
     * with no player. Example: 1.5 gives "1.5 x", and 0 with the player at 1.0 gives the default
     * speed string.
     */
    private void onSpeedChanged(Float speed) {
        float playSpeed = speed == 0 ? (mPlayer == null ? 1 : mPlayer.getPlaySpeed()) : speed;
        String speedStr = playSpeed != 1 ? SPEED_LABELS.get(playSpeed) : AppContextHolder.getInstance().getContext().getString(R.string.film_video_text_speed);
        controllerUi.setSpeed(speedStr);
    }

    /**
     * An empty definition text clears the label. Otherwise only its first two characters are
     * shown, so a non-empty text must be at least two characters long.
     */
    private void onResolutionChanged(Integer clarityType) {
        String clarityTypeStr = DefinitionTextUtils.getDefinitionText(clarityType);
        if (TextUtils.isEmpty(clarityTypeStr)) {
            YoliLog.info(LOG_TAG, "resolutionObserver is null");
            controllerUi.setResolution("");
        } else {
            controllerUi.setResolution(clarityTypeStr.substring(0, 2));
        }
    }

    /**
     * Receives the holder's getBuffering value. The bar shows only when that is true and playback
     * has started once.
     */
    private void onProgressVisibleChanged(Boolean isLoading) {
        progressBar.setVisibility(isLoading && hasPlayed ? VISIBLE : GONE);
    }

    private void onScrubbingChanged(Boolean isScrubbing) {
        scrubbing = isScrubbing;
    }

    /**
     * Receives the holder's getNeedRefresh value: true shows the controller with auto-hide, false
     * hides it.
     */
    private void onControllerVisibleChanged(Boolean isDisplay) {
        if (isDisplay) {
            controllerUi.showAndAutoHide();
        } else {
            controllerUi.hide();
        }
    }

    private void hideCoverImage() {
        coverImage.setVisibility(GONE);
    }

    /**
     * Runs in doOnSubscribe, before the first tick, so the first delta covers one interval rather
     * than the device's whole traffic total.
     */
    private void recordTrafficBaseline(Disposable disposable) throws Exception {
        lastTrafficBytes = NetworkUtils.getTotalTraffic();
    }

    private void stopProgressTimer() {
        disposeProgressTimer();
    }

    /**
     * Modes 0 to 2 hide the controller and refresh the tip. Mode 3 only refreshes the tip. Other
     * values are stored but change nothing here.
     */
    public void setDisplayMode(int mode) {
        displayMode = mode;

        if (displayMode == 0 || 1 == displayMode || 2 == displayMode) {
            controllerUi.hide();
            updateTipVisibility(null);
        } else if (3 == displayMode) {
            updateTipVisibility(null);
        }
    }

    /**
     * Shows the controller without its title and hides the speed container.
     */
    public void resetSpeedDisplay() {
        controllerUi.showControllerWithoutTitle();
        speedContainer.setVisibility(GONE);
    }

    /**
     * True only when the holder's getControlsShown LiveData holds TRUE. A missing model, a missing
     * holder or a null value gives false.
     */
    public boolean isFullScreen() {
        return playModel != null && playModel.getVideoDetailHolder() != null && Boolean.TRUE.equals(playModel.getVideoDetailHolder().getControlsShown().getValue());
    }

    /**
     * The attached playable decides when there is one; otherwise the offline field does.
     */
    public boolean isLocalPlay() {
        MediaPlayer2 player = getPlayer();
        if (player != null && player.getPlayable() != null) {
            return player.getPlayable().localPlay();
        }
        return offline;
    }

    private boolean isCompactMode() {
        return displayMode == 0 || displayMode == 1;
    }

    /**
     * True once the holder's getFirstFrame value is TRUE. While it is, the gesture listener
     * refuses moves and double taps.
     */
    public boolean isTouchLocked() {
        return playModel != null && playModel.getVideoDetailHolder() != null
                && playModel.getVideoDetailHolder().getFirstFrame().getValue() != null
                && Boolean.TRUE.equals(playModel.getVideoDetailHolder().getFirstFrame().getValue());
    }

    /**
     * True when AdPluginUtils reports the current plugin state as finished. Double tap and showing
     * the controller on single tap depend on it.
     */
    public boolean isAdPlaying() {
        return playModel != null && playModel.getVideoDetailHolder() != null
                && AdPluginUtils.isAdStateFinished(playModel.getPlayHolder().getPluginState().getValue());
    }

    /**
     * Asks the service on every call, so the result follows the current mode without caching.
     */
    public boolean isInPipMode2() {
        return ServiceRouter.getService(IPipManagerService.class).isInPipMode();
    }

    /**
     * A null detail gives false; otherwise the source type must be registered in
     * PlayerStrategyWrapperRegisters.
     */
    public boolean isStrategySource(VideoDetailBean videoBean) {
        if (videoBean == null) {
            return false;
        }
        return PlayerStrategyWrapperRegisters.getInstance().isSourceRegistered(videoBean.getSourceType());
    }

    public FilmPlayerControllerUI.ControllerListener getControlListenerImpl() {
        return this.controlListener;
    }

    public GestureCallback getPlayerGestureImpl() {
        return this.gestureListener;
    }

    public PlayerStatisticsImpl getPlayerStatisticsImpl() {
        return this.statistics;
    }

    public AspectRatioFrameLayout getVideoRatioLayout() {
        return mContentLayout;
    }

    /**
     * Shows the placeholder cover, hides the controller, and schedules the cover to hide after
     * 3000 ms. Player state 2 or a non-matching error can hide it earlier.
     */
    public void showCoverTemporarily() {
        coverImage.setImageResource(R.drawable.film_covr_station);
        coverImage.setVisibility(VISIBLE);
        controllerUi.hide();
        postDelayed(hideCoverRunnable, HIDE_DELAY_MS);
    }

    /**
     * interval ticks every 1000 ms on RxJava's computation scheduler by default. subscribeOn(io)
     * moves only the subscribing side, including doOnSubscribe, to the io scheduler. The first
     * tick comes one second after subscription.
     */
    public void startProgressTimer() {
        disposeProgressTimer();
        Observable.interval(ONE_SECOND_MS, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> this.recordTrafficBaseline(disposable))
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onNext(Long value) {
                        // Example: baseline 10,000 and current 12,048 publish 2,048, which shows
                        // as "2.0 MB/s". Ticks publish nothing while playModel is null, but the
                        // baseline still moves forward.
                        long totalTraffic = NetworkUtils.getTotalTraffic();
                        long currentSpeed = totalTraffic - lastTrafficBytes;
                        lastTrafficBytes = totalTraffic;
                        if (playModel != null) {
                            playModel.getVideoDetailHolder().setSeekPosition(currentSpeed);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        disposeProgressTimer();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        progressSubscription = disposable;
                    }
                });
    }

    /**
     * Buffering start and stop from the base player go through the same observer instance as
     * LiveData would, so one handler covers both paths.
     */
    @Override
    public void onBufferingStartInternal() {
        bufferingObserver.onChanged(true);
    }

    @Override
    public void onBufferingStopInternal() {
        bufferingObserver.onChanged(false);
    }

    /**
     * Publishes how far the player has buffered. onScrubMove writes drag positions to the same
     * value.
     */
    @Override
    public void onBufferingUpdateInternal(long bufferedPositionInMilliSecond) {
        if (playModel == null) {
            return;
        }
        playModel.getVideoDetailHolder().setBufferedPosition(bufferedPositionInMilliSecond);
    }

    /**
     * The base class resizes the content frame first; the ratio is then published. playModel must
     * be set.
     */
    @Override
    public void onContentAspectRatioChanged(float aspectRatio, @Nullable AspectRatioFrameLayout contentFrame, @Nullable View surfaceView) {
        super.onContentAspectRatioChanged(aspectRatio, contentFrame, surfaceView);

        playModel.getVideoDetailHolder().setAspectRatio(aspectRatio);
    }

    /**
     * This and the following danmu and picture-in-picture setters do nothing before
     * onFinishInflate has found the controller.
     */
    public void setDanMuEnabled(boolean enabled) {
        if (controllerUi == null) {
            return;
        }
        this.controllerUi.setDanMuEnabled(enabled);
    }

    public void setDanMuSwitchEnabled(boolean enabled) {
        if (controllerUi == null) {
            return;
        }
        this.controllerUi.setDanMuSwitchEnabled(enabled);
    }

    public void setDanMuUiVisible(boolean visible) {
        if (controllerUi == null) {
            return;
        }
        this.controllerUi.setDanMuUiVisible(visible);
    }

    public void refreshDanMuSwitch() {
        if (controllerUi == null) {
            return;
        }
        this.controllerUi.refreshDanMuSwitch();
    }

    public void setPipViewUiVisible(boolean visible) {
        if (controllerUi == null) {
            return;
        }

        this.controllerUi.setPipViewUiVisible(visible);
    }

    /**
     * A non-null listener enables the gesture callback and null disables it, so attaching or
     * detaching touch also switches gesture handling.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(View.OnTouchListener listener) {
        super.setOnTouchListener(listener);

        ((PlayerGestureListener) this.gestureListener).setEnabled(listener != null);
        YoliLog.info(LOG_TAG, "setOnTouchListener enableTouchEvent:" + this.gestureListener.enable());
    }

    /**
     * Needs a lifecycle owner and playModel. It must use the same observer instances that
     * removeDataObservers later removes.
     */
    public void observeDetailData() {
        playModel.getVideoDetailHolder().getSeekPosition().observe(getLifecycleOwner(), networkSpeedObserver);
        playModel.getVideoDetailHolder().getVideoDetail().observe(getLifecycleOwner(), playableObserver);
    }

    public void refreshController() {
        if (controllerUi == null) {
            return;
        }
        controllerUi.releaseDanmu();
    }

    /**
     * Clears the statistics collected so far on the instance made in the constructor.
     */
    public void flushStatistics() {
        if (statistics != null) {
            statistics.resetStatistics();
        }
    }

    /**
     * Sets a black background and registers a fresh statistics object for player state
     * notifications. The constructor calls it once.
     */
    public void initPlayerStatistics() {
        this.setBackgroundColor(Color.BLACK);
        statistics = new PlayerStatisticsImpl();
        registerPlayerStateNotify(statistics);
    }


    /**
     * Drops the lifecycle owner and player reference and stops the sampler. The data observers are
     * removed here; the ones added in registerPlayerListener are removed by
     * unregisterPlayerListener.
     */
    public void onDestroy() {
        mLifecycleOwner = null;
        removeDataObservers();
        disposeProgressTimer();
        if (mPlayer != null) {
            mPlayer = null;
        }
    }

    /**
     * Wall-clock stopwatch: the start is taken at construction and by restart, and getElapsedMs
     * returns the milliseconds since then.
     */
    public static final class ElapsedTimer {
        public long startMs = System.currentTimeMillis();

        private ElapsedTimer() {
        }

        public long getElapsedMs() {
            return System.currentTimeMillis() - this.startMs;
        }

        public void restart() {
            this.startMs = System.currentTimeMillis();
        }
    }

    /**
     * Every observer here is removed in unregisterPlayerListener.
     */
    @Override
    public void registerPlayerListener() {
        super.registerPlayerListener();

        // Needs setViewModelStoreOwner first. Note the pairings: getControlsShown drives full
        // screen, getVolume the speed label, getAutoPlay the scrubbing flag, getPlaybackStarted
        // the started flag, getLockScreen picture-in-picture, and getNeedRefresh controller
        // visibility.
        playModel.getVideoDetailHolder().getControlsShown().observe(getLifecycleOwner(), fullScreenObserver);
        playModel.getDetailInfoHolder().getVolume().observe(getLifecycleOwner(), speedObserver);
        playModel.getDetailInfoHolder().getCurrentDefinition().observe(getLifecycleOwner(), resolutionObserver);
        playModel.getVideoDetailHolder().getBuffering().observe(getLifecycleOwner(), loadingObserver);
        playModel.getVideoDetailHolder().getAutoPlay().observe(getLifecycleOwner(), scrubbingObserver);
        playModel.getVideoDetailHolder().getPlaybackStarted().observe(getLifecycleOwner(), sidObserver);
        playModel.getVideoDetailHolder().getLockScreen().observe(getLifecycleOwner(), pipObserver);
        controllerUi.observeViewModels(getLifecycleOwner());
        playModel.getPlayHolder().getPluginState().observe(getLifecycleOwner(), adStateObserver);
        playModel.getVideoDetailHolder().getNeedRefresh().observe(getLifecycleOwner(), controllerVisibleObserver);
    }

    @Override
    public void unregisterPlayerListener() {
        super.unregisterPlayerListener();

        playModel.getVideoDetailHolder().getControlsShown().removeObserver(fullScreenObserver);
        playModel.getDetailInfoHolder().getVolume().removeObserver(speedObserver);
        playModel.getDetailInfoHolder().getCurrentDefinition().removeObserver(resolutionObserver);
        playModel.getVideoDetailHolder().getBuffering().removeObserver(loadingObserver);
        playModel.getVideoDetailHolder().getAutoPlay().removeObserver(scrubbingObserver);
        playModel.getVideoDetailHolder().getPlaybackStarted().removeObserver(sidObserver);
        playModel.getVideoDetailHolder().getLockScreen().removeObserver(pipObserver);
        controllerUi.unobserveViewModels();
        playModel.getPlayHolder().getPluginState().removeObserver(adStateObserver);
        playModel.getVideoDetailHolder().getNeedRefresh().removeObserver(controllerVisibleObserver);
        // Detaching touch here also disables the gesture callback, so gestures stay off until an
        // active ad state attaches the detector again.
        this.setOnTouchListener(null);
    }

    /**
     * The holder gets the raw position first; the bar gets the value after the detail ViewModel's
     * adjustment. Keep that order if the adjustment changes.
     */
    @Override
    public void onPositionUpdateInternal(long currentPositionInMilliSecond) {
        if (playModel == null) {
            return;
        }

        YoliLog.debug(LOG_TAG, "[Position]currentPosition " + currentPositionInMilliSecond);
        playModel.getDetailInfoHolder().setCurrentPosition(currentPositionInMilliSecond);

        currentPositionInMilliSecond = this.detailViewModel.adjustSeekPosition(currentPositionInMilliSecond);
        progressBar.setCurrentDuration(currentPositionInMilliSecond);
    }

    /**
     * The base class handles sizing first; the dimensions and rotation are then published as a
     * player event.
     */
    @Override
    public void onVideoSizeChange(int inWidth, int inHeight, int unAppliedRotationDegrees, float pixelWidthHeightRatio) {
        super.onVideoSizeChange(inWidth, inHeight, unAppliedRotationDegrees, pixelWidthHeightRatio);
        if (playModel == null) {
            return;
        }
        playModel.getDetailInfoHolder().setPlayerInfo(new PlayerEvent(inWidth, inHeight, unAppliedRotationDegrees, pixelWidthHeightRatio));
    }

    /**
     * The published first-frame flag is what isTouchLocked reads.
     */
    @Override
    public void onRenderFirstFrame(boolean isRenderedFirstFrame) {
        super.onRenderFirstFrame(isRenderedFirstFrame);
        YoliLog.info(LOG_TAG, "onRenderFirstFrame: " + isRenderedFirstFrame);

        if (playModel == null) {
            return;
        }
        playModel.getVideoDetailHolder().setFirstFrame(isRenderedFirstFrame);
    }

    /**
     * durationMs is taken from the player only when the detail did not supply it, so a
     * detail-provided length is kept.
     */
    @Override
    public void onPlaying() {
        super.onPlaying();

        if (durationMs == 0) {
            durationMs = getPlayer().getDuration();
        }

        updateSourceIconVisibility();

        YoliLog.info(LOG_TAG, "onPlaying");
    }

    /**
     * The switch reacts to the numeric player states, and the state is published to the holder
     * afterwards for every value, including unlisted ones. With no playModel nothing is published.
     */
    @Override
    public void onPlayerStateChange(int newState) {
        super.onPlayerStateChange(newState);
        YoliLog.info(LOG_TAG, "onPlayerStateChange: " + newState);
        if (playModel == null) {
            return;
        }

        switch (newState) {
            // States 0 and 1 run the playing handler with true, which starts the sampler and hides
            // the full-screen button.
            case 0:
            case 1:
                playingObserver.onChanged(true);
                break;
            // State 2 marks playback started, removes the cover, hides the controller, runs the
            // playing handler with false so the sampler stops, and turns sound on.
            case 2:
                hasPlayed = true;
                coverImage.setVisibility(GONE);
                controllerUi.hide();
                playingObserver.onChanged(false);
                playModel.getVideoDetailHolder().setSoundEnabled(true);
                break;
            case 3:
                onLongClickEnd();
                break;
            // State 4 also moves the bar back to 0.
            case 4:
                onLongClickEnd();
                progressBar.setCurrentDuration(0);
                break;
            case 5:
                onLongClickEnd();

                // In state 5 sound is turned off only while the started flag is set.
                if (active) {
                    playModel.getVideoDetailHolder().setSoundEnabled(false);
                }
                break;
            case 6:
                onLongClickEnd();
                break;
            default:
                break;
        }

        playModel.getDetailInfoHolder().setPlayerState(newState);
    }

    /**
     * Seek start and completion from the player toggle the holder's seeking flag; it is not set
     * when playModel is missing.
     */
    @Override
    public void onSeekStartInternal(Long currentVideoPositionMs, Long targetSeekPosition) {
        if (playModel == null) {
            return;
        }
        playModel.getDetailInfoHolder().setSeeking(true);
    }

    @Override
    public void onSeekCompleteInternal(Long targetPosition) {
        if (playModel == null) {
            return;
        }

        playModel.getDetailInfoHolder().setSeeking(false);
    }

    @Override
    public void showError(int what, String message, Object extra) {
        super.showError(what, message, extra);

        YoliLog.info(LOG_TAG, "showError what: " + what + " ,message: " + message);

        // A null message, or one containing neither the listed code nor a code
        // AdErrorCodeCheckerKt recognises, hides the cover. Matching errors leave it as it is.
        if (message == null || !(message.contains("110102") || AdErrorCodeCheckerKt.containsKnownErrorCode(message))) {
            coverImage.setVisibility(GONE);
        }
        if (playModel == null) {
            return;
        }

        // extra is passed on as its toString text, or null.
        playModel.getDetailInfoHolder().setPlayEvent(new PlayerError(what, message, extra != null ? extra.toString() : null));
    }

    /**
     * ViewModelProvider returns the same instances for the same owner, so this view shares state
     * with others using that owner. It needs child views from onFinishInflate, and mLifecycleOwner
     * should already be set for the gesture overlay.
     */
    public void setViewModelStoreOwner(ViewModelStoreOwner ownerWrapper) {
        playModel = new ViewModelProvider(ownerWrapper).get(FilmDetailPlayModel.class);
        detailViewModel = new ViewModelProvider(ownerWrapper).get(FilmDetailViewModel.class);
        gesturesUi.bindPlayer(playModel, detailViewModel, mLifecycleOwner);
        controllerUi.setViewModelStoreOwner(ownerWrapper);

        updateSpeedViews();
    }

    /**
     * Child lookups must come before the listener setup that uses them, and the gesture listener
     * before the controller listener. The sampler starts here, before any ViewModel exists.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        gesturesUi = findViewById(R.id.gestures_ui);
        adView = findViewById(R.id.ad_gestures_ui);
        controllerUi = findViewById(R.id.controller_ui);
        progressBar = findViewById(R.id.progressTimeBar);
        tipView = findViewById(R.id.view_start_tip);
        speedContainer = findViewById(R.id.device_called);
        // The speed text is looked up inside its container, not across the whole view.
        speedText = speedContainer.findViewById(R.id.tv_download_speed);
        fullScreenButton = findViewById(R.id.fullScreen);
        coverImage = findViewById(R.id.iv_drama_cover);

        initGestureListeners();
        initControllerListener();
        tipView.setOnClickListener(tipClickListener);

        startProgressTimer();
    }

    /**
     * Each observer is created once as a field so observe and removeObserver receive the same
     * instance; a new method reference would not match in removeObserver.
     */
    private final OnClickListener tipClickListener = this::handleBackClick;
    private final Runnable hideCoverRunnable = this::hideCoverImage;
    private final Observer<Boolean> playingObserver = this::onPlayingChanged;
    private final Observer<Boolean> bufferingObserver = this::onBufferingChanged;
    private final Observer<VideoDetailBean> playableObserver = this::onPlayableChanged;
    private final Observer<Boolean> pipObserver = this::onPipModeChanged;

    @SuppressLint({"UseCompatLoadingForDrawables"})
    private final Observer<Boolean> fullScreenObserver = this::onFullScreenChanged;
    private final Observer<Float> speedObserver = this::onSpeedChanged;
    private final Observer<Integer> resolutionObserver = this::onResolutionChanged;

    @SuppressLint({"DefaultLocale"})
    private final Observer<Long> networkSpeedObserver = this::updateNetworkSpeed;
    private final Observer<Boolean> loadingObserver = this::onProgressVisibleChanged;
    private final Observer<Boolean> scrubbingObserver = this::onScrubbingChanged;
    private final Observer<Boolean> sidObserver = this::onSidChanged;
    private final Observer<Integer> adStateObserver = this::onAdStateChanged;
    private final Observer<Boolean> controllerVisibleObserver = this::onControllerVisibleChanged;

    /**
     * While the trailer flag is true, every touch is consumed here and reaches neither children
     * nor the gesture detector. The Boolean is unboxed and detailViewModel must be set before the
     * first touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Boolean needInterceptEvent = detailViewModel.isTrailerPlaying();

        YoliLog.debug(LOG_TAG, "dispatchTouchEvent.needInterceptEvent：" + needInterceptEvent);
        if (needInterceptEvent) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * The enabled flag is changed only through setOnTouchListener; each gesture rule below also
     * checks view state on every call.
     */
    public class PlayerGestureListener implements GestureCallback {
        public boolean enabled = false;

        private PlayerGestureListener() {
        }

        /**
         * Double tap needs the cover hidden, touch not locked and no ad playing.
         */
        @Override
        public boolean enableDoubleClick() {
            boolean isCoverHidden = coverImage.getVisibility() != VISIBLE;
            return !isTouchLocked() && !isAdPlaying() && isCoverHidden;
        }

        @Override
        public boolean enableHorizontalMove() {
            return !isTouchLocked();
        }

        @Override
        public boolean enableVerticalMove() {
            return !isTouchLocked();
        }

        @Override
        public boolean enableMove() {
            return !isTouchLocked();
        }

        @Override
        public boolean enable() {
            return enabled;
        }

        /**
         * Shows the controller only when it is fully gone and no ad is playing; in any other case
         * the tap hides it.
         */
        @Override
        public void onSingleTap() {
            YoliLog.info(LOG_TAG, "onSingleTap");
            if (controllerUi.getVisibility() == View.GONE && !isAdPlaying()) {
                controllerUi.showAndAutoHide();
            } else {
                controllerUi.hide();
            }
        }

        /**
         * With no player, the video detail is set again to rebuild playback. Otherwise
         * PlaybackUtils.isPreparing picks between pause with loading and starting playback.
         */
        @Override
        public void onDoubleTap() {
            YoliLog.info(LOG_TAG, "onDoubleTap");
            MediaPlayer2 player = getPlayer();
            if (player == null) {
                YoliLog.info(LOG_TAG, "onDoubleTap(), but player is null");
                FilmPlayViewModel playViewModel = playModel.getVideoDetailHolder();
                playViewModel.setVideoDetail(playViewModel.getVideoDetail().getValue());
                return;
            }
            if (PlaybackUtils.isPreparing(player)) {
                playModel.getDetailInfoHolder().setSource("two_click");
                player.pause(true);

                playModel.getVideoDetailHolder().setLoading(true);
            } else {
                playModel.getDetailInfoHolder().setSource("else");
                playModel.getDetailInfoHolder().setTrigger("continue");
                player.startPlayback(true, "");

                playModel.getVideoDetailHolder().setLoading(false);
            }
        }

        @Override
        public boolean openLongClickListener() {
            return true;
        }

        @Override
        public void onLongClick() {
            FilmPlayerView.this.onLongClick();
        }

        @Override
        public void onLongClickEnd() {
            FilmPlayerView.this.onLongClickEnd();
        }

        @Override
        public void onDown(float x, float y) {
            YoliLog.info(LOG_TAG, "onDown");
        }

        @Override
        public void onHorizontalMove(float downX, float downY, float x, float y, float dx) {
            YoliLog.debug(LOG_TAG, "onHorizontalMove downX:%.2f  ;x:%.2f ;dx:%.2f", downX, x, dx);
            // When x equals dx the delta is treated as 0, so the seek overlay does not jump.
            dx = x == dx ? 0 : dx;
            gesturesUi.updateSeekProgress(isFullScreen(), dx, durationMs);
            adView.setVisibility(View.VISIBLE);

            // The controller follows the swipe position only when the player's state is not 2.
            if (mPlayer != null) {
                if (mPlayer.getState() != 2) {
                    controllerUi.setPlaybackPosition(gesturesUi.getShowPosition());
                }
            }
        }

        @Override
        public void onVerticalMove(float downX, float downY, float x, float y, float dy) {
            YoliLog.debug(LOG_TAG, "onVerticalMove downX:%.2f downY:%.2f  ;y:%.2f ;dy:%.2f", downX, downY, y, dy);
            // Both brightness and volume get every vertical move, with the current controls-shown
            // value, and the overlay decides which gesture applies.
            gesturesUi.updateBrightnessGesture(downX, downY, x, y, dy, playModel.getVideoDetailHolder().getControlsShown().getValue());
            gesturesUi.updateVolumeGesture(downX, downY, x, y, dy, playModel.getVideoDetailHolder().getControlsShown().getValue());
        }

        @Override
        public void onMoveStart(boolean isHorizontal, float downX, float downY) {
            YoliLog.info(LOG_TAG, "onMoveStart %b", isHorizontal);
            // A swipe seek starts from the player's current position, or 0 with no player, and
            // restarts the timer used in the seek report.
            long pos = getPlayer() == null ? 0 : getPlayer().getCurrentPosition();

            if (isHorizontal) {
                scrubTimer.restart();
                gesturesUi.beginSeekGesture(pos);
            } else {
                gesturesUi.beginBrightnessGesture(downX, downY);
                gesturesUi.beginVolumeGesture(downX, downY);
            }
        }

        @Override
        public void onMoveEnd(boolean isHorizontal) {
            // Without a player this returns before the gesture reset and before hiding the
            // overlay.
            MediaPlayer2 player = getPlayer();
            if (player == null) {
                return;
            }
            YoliLog.debug(LOG_TAG, "onMoveEnd horizontal: %s", isHorizontal);
            if (isHorizontal) {
                long position = gesturesUi.getShowPosition();
                if (isAtTargetPosition(position)) { // 座位置点，不允许seek
                    playModel.getDetailInfoHolder().setPlayEvent(new PlayerError(10133, null, null));
                    mPlayer.stop();
                } else if (mPlayer != null && position >= 0) {
                    mPlayer.seekTo(adjustForTargetPosition(position));
                    controllerUi.setPlaybackPosition(position);

                    int percent = (int) (position / (double) durationMs * 100);
                    reportSeekPercent(percent, "swipeSeek");
                }
            } else {
                // After a vertical move, either the brightness or the volume change is reported,
                // taken from the overlay's start and current percentages.
                if (gesturesUi.isBrightnessGesture()) {
                    reportTapStat(gesturesUi.getTouchDownBrightnessPercent(), gesturesUi.getCurrentBrightnessPercent());
                } else if (gesturesUi.isVolumeGesture()) {
                    reportSwipeStat(gesturesUi.getGestureDownVolumePercent(), gesturesUi.getCurrentVolumePercent());
                }
            }


            // Resetting the overlay and hiding the view end every gesture that reaches here,
            // whatever its direction.
            gesturesUi.resetGesture();
            adView.setVisibility(View.GONE);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Callbacks forwarded from the controller. onProgressChanged, onPipClick and onCloseClick have
     * empty defaults; the rest must be implemented.
     */
    public interface PlayerViewUiListener {
        default void onProgressChanged(int progress) {
        }

        void onScaleSwitch(Boolean isScaled);

        void onBackPress();

        void onPreviousClick();

        void onNextClick();

        void onPauseClick();

        void onSettingClick();

        void onFullScreenClick();

        void onDanmuClick();

        default void onPipClick() {
        }

        void onLockClick();

        void onDownloadClick(String downloadUrl);

        void onCastScreenClick();

        void onSmallWindowPlayClick();

        default void onCloseClick() {
        }
    }

    /**
     * Only stores the flag; the speed label and sampler pick it up on their next update.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * May stay null; every forwarding callback checks it and then does nothing.
     */
    private PlayerViewUiListener playerViewUiListener;

    public void setPlayerViewUIListener(PlayerViewUiListener listener) {
        playerViewUiListener = listener;
    }

    /**
     * A new video is initialising (player state 256): the bar starts again from 0 and stays
     * hidden until this video plays.
     */
    public void onVideoInit() {
        hasPlayed = false;
        progressBar.setCurrentDuration(0);
    }
}
