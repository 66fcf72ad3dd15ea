/*
 * Drives the player controller overlay for a film detail page: the title bar, seek bar, play,
 * next, lock, speed, resolution and danmu controls, and the offline hints. A host must call
 * setViewModelStoreOwner before observeViewModels, because every observer and visibility rule
 * reads playModel and viewModel, and it must pair observeViewModels with unobserveViewModels.
 * LiveData observers for position, player state, full screen, lock, ad state and video detail
 * update cached flags and call refreshVisibility. refreshVisibility recomputes each control from
 * the full-screen, lock, network, limit-free and multi-window state. Taps are forwarded to the
 * ControllerListener, while a lock tap writes back into the play model. Auto-hide uses one posted
 * runnable that is rescheduled for three seconds after each interaction.
 */
package com.heytap.longvideo.detail.player.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.config.core.ServerConfigManager;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.utils.AdPluginUtils;
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils;
import com.heytap.longvideo.detail.utils.SelectButtonUtils;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.utils.DurationFormatter;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.widget.CustomRelativeLayout;
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper;
import com.heytap.yoli.danmu.widget.DanMuSwitchView;

import app.log4.YoliLog;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.service.ServiceRouter;

import org.jetbrains.annotations.NotNull;

public class FilmPlayerControllerUI extends FrameLayout implements NetworkUtils.NetworkStateListener {
    private static final String TAG = "FilmPlayerControllerUI";
    /**
     * Delay before hideRunnable runs. scheduleAutoHide removes any earlier post first, so at most
     * one hide is pending.
     */
    private static final int AUTO_HIDE_DELAY_MS = 3000;
    /**
     * Alpha given to the resolution view whenever it is also made unclickable: while offline, or
     * when the source and local-video check forbids a change.
     */
    private static final float DISABLED_ALPHA = 0.5f;
    /**
     * On movie detail pages, a next tap waits this long before calling onRetry. On other pages the
     * call is posted with zero delay.
     */
    private static final long NEXT_CLICK_DELAY_MS = 450L;

    /**
     * Pixel values of fixed dp sizes, computed once per instance. updatePadding picks among them.
     */
    private final int zeroDp = ConvertUtils.dp2px(0.0f);
    private final int twoDp = ConvertUtils.dp2px(2.0f);
    private final int fourDp = ConvertUtils.dp2px(4.0f);
    private final int fiveDp = ConvertUtils.dp2px(5.0f);
    private final int sixDp = ConvertUtils.dp2px(6.0f);
    private final int sevenDp = ConvertUtils.dp2px(7.0f);
    private final int elevenDp = ConvertUtils.dp2px(11.0f);
    private final int twelveDp = ConvertUtils.dp2px(12.0f);
    private final int threeDp = ConvertUtils.dp2px(3.0f);
    private final int thirteenDp = ConvertUtils.dp2px(13.0f);
    private final int twentyFourDp = ConvertUtils.dp2px(24.0f);
    private final int thirtyFourDp = ConvertUtils.dp2px(34.0f);
    private final int thirtyFiveDp = ConvertUtils.dp2px(35.0f);
    private final int thirtyEightDp = ConvertUtils.dp2px(38.0f);
    private final int eightDp = ConvertUtils.dp2px(8.0f);
    private final int nineDp = ConvertUtils.dp2px(9.0f);
    private final int tenDp = ConvertUtils.dp2px(10.0f);
    private final int fortyFourDp = ConvertUtils.dp2px(44.0f);
    private final int ninetyTwoDp = ConvertUtils.dp2px(92.0f);
    private final int sixteenDp = ConvertUtils.dp2px(16.0f);
    private final int fiftyOneDp = ConvertUtils.dp2px(51.0f);

    /**
     * Holds the lock value from the previous onLockChanged. The lock tip shows only while a new
     * lock is being applied and this is still false.
     */
    private boolean lockFlag = false;
    /**
     * Set true on player state 2 and false on state 7. updateCastScreen reads it.
     * onPlayStateChanged also has a local of the same name that only picks the icon.
     */
    private boolean isPlaying = false;
    /**
     * Cached result of isLastVideoItem. It decides whether the full-screen next button may show.
     */
    private boolean isLastVideo = false;
    private View coverView;

    private ImageButton backButton;
    private ConstraintLayout controlsLayout;
    private CustomRelativeLayout mainContainer;
    private ViewGroup footerLayout;

    private ImageView nextButton;
    private TextView offlineTextView;
    private TextView speedView;
    private TextView resolutionView;
    private DanMuSwitchView danmuSwitchView;
    private ImageView danmuIcon;
    private TextView danmuTextView;

    private ImageView lockButton;
    private TextView lockTipView;
    /**
     * Mirrors the last full-screen value. updatePadding, getSafeAreaInset and showNonLockLayout
     * read it.
     */
    private boolean fullScreenActive = false;
    /**
     * While true, showAndAutoHide does nothing and the title bar back view stays hidden.
     */
    private boolean inPipMode = false;
    /**
     * Queried once from IPipManagerService in bindViews. It gates the small-window button.
     */
    private boolean smallWindowSupported = false;
    /**
     * Set when setPipViewUiVisible(false) is called. refreshVisibility then keeps the small-window
     * rule based on full screen and lock, instead of the support-based rule.
     */
    private boolean pipViewHidden = false;

    /**
     * Recomputed by shouldShowDanmu on each new detail and each refresh. refreshVisibility forces
     * it false when offline with local play.
     */
    public boolean danmuEnabled = true;
    /**
     * True only when metadata exists and its feature type is not 1. Null metadata leaves the
     * download button allowed.
     */
    private boolean hideDownload;
    private VideoDetailBean currentVideoDetail = null;
    /**
     * While true, position updates leave the seek bar and time text alone, so playback does not
     * fight the user's drag.
     */
    private boolean isScrubbing = false;

    private PlayerTitleBarView titleBarView;
    private LinearLayout bottomLayout;
    private ImageView playButton;
    private ImageView miniPlayButton;
    private TextView currentTimeView;
    private TextView durationView;
    private TimeSeekBar seekBar;
    /**
     * Set by a play tap. When state 2 then arrives, auto-hide is scheduled instead of an immediate
     * hide. State 3 clears it.
     */
    private boolean pendingAutoHide;
    private ControllerListener controllerListener;
    private FilmDetailPlayModel playModel;
    private FilmDetailViewModel viewModel;

    /**
     * Kept in a field so the same listener serves both playButton and miniPlayButton.
     */
    private final OnClickListener onPlayClickListener = view -> handlePlayClick(view);

    private final OnClickListener onNextClickListener = view -> onNextClick(view);

    private final OnClickListener speedClickListener = view -> onSpeedClick(view);

    /**
     * clickWithTrigger takes a Kotlin Function1, so the callback returns null in place of Unit.
     */
    private final Function1<TextView, Unit> resolutionClickListener = new Function1<TextView, Unit>() {
        @Override
        public Unit invoke(TextView view) {
            if (controllerListener != null) {
                controllerListener.onResolutionClick();
            }
            return null;
        }
    };

    private final OnClickListener offlineClickListener = view -> onOfflineClick(view);

    private final OnClickListener lockClickListener = view -> onLockClick(view);

    /**
     * The danmu switch reports an integer state. onDanmuStateChanged treats 0 as showing the danmu
     * icon and text.
     */
    private final Function1<Integer, Unit> danmuStateListener = integer -> onDanmuStateChanged(integer);

    private final OnClickListener danmuIconClickListener = view -> onDanmuIconClick(view);

    private final OnClickListener danmuTextClickListener = view -> onDanmuTextClick(view);

    /**
     * One shared instance, so removeCallbacks can cancel whatever hide is pending.
     */
    private final Runnable hideRunnable = this::hide;

    /**
     * Observers are kept in fields so unobserveViewModels removes the same instances it added.
     */
    private Observer<Long> positionObserver = l -> onPositionChanged(l);

    private Observer<Boolean> scrubbingObserver = b -> onScrubbingChanged(b);

    private Observer<Long> bufferedObserver = l -> onBufferedChanged(l);

    private Observer<Integer> playStateObserver = integer -> onPlayStateChanged(integer);

    private Observer<Boolean> lockObserver = b -> onLockChanged(b);

    private Observer<Integer> adStateObserver = integer -> onAdStateChanged(integer);

    private Observer<Boolean> orientationObserver = b -> onOrientationChanged(b);

    private Observer<Boolean> fullScreenObserver = b -> onFullScreenChanged(b);

    private final Observer<Boolean> lastVideoObserver = b -> onLastVideoChanged(b);

    private final Observer<Boolean> seekStyleObserver = b -> onSeekStyleChanged(b);

    private Observer<VideoDetailBean> videoDetailObserver = bean -> onPlayableChanged(bean);

    private View offlineMaskView;

    private View offlineHintView;

    /**
     * Receives every user action from the overlay. It extends OnScrubListener so bindViews can
     * relay seek-bar drags through the same object.
     */
    public interface ControllerListener extends TimeSeekBar.OnScrubListener {
        /**
         * 全屏按钮点击
         */
        void onFullScreenClick();

        /**
         * 播放/暂停按钮点击
         */
        void onPlayClick();

        void onRetry();

        /**
         * 倍数点击
         */
        void onSpeedClick();

        /**
         * 清晰度点击
         */
        void onResolutionClick();

        /**
         * 弹幕点击
         */
        void onDanmuClick();

        /**
         * 小窗按钮点击
         */
        void onSmallWindowClick2();

        /**
         * 投屏按钮点击
         */
        void onCastScreenClick();

        /**
         * 下载按钮点击
         *
         * @param videoId 下载视频的id
         */
        void onDownloadClick(String videoId);

        /**
         * 弹幕点击
         */
        void onDanmuTextClick();

        void onMoreClick();

        /**
         * 离线提示点击
         */
        void onOfflineClick();

        /**
         * 设置页面跳转
         */
        void onSettingClick();

        /**
         * 弹幕开关状态改变
         */
        void onDanmuSwitched(int state);
    }

    /**
     * All constructors chain to the four-argument one. Views are not bound there but in
     * onFinishInflate.
     */
    public FilmPlayerControllerUI(@NonNull @NotNull Context context,
                                  @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmPlayerControllerUI(@NonNull @NotNull Context context,
                                  @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FilmPlayerControllerUI(@NonNull @NotNull Context context,
                                  @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,
                                  int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initState();
    }

    /**
     * Restarts auto-hide, then fades the icon and text in for state 0 and out for any other state.
     * For example, state 1 animates both to alpha 0 and sets them GONE at the end. The listener is
     * told the raw state.
     */
    private Unit onDanmuStateChanged(Integer progress) {
        scheduleAutoHide();

        animateViewAlpha(progress == 0, danmuIcon);
        animateViewAlpha(progress == 0, danmuTextView);

        if (controllerListener != null) {
            controllerListener.onDanmuSwitched(progress);
        }
        return null;
    }

    private void onDanmuIconClick(View view) {
        if (controllerListener == null) {
            return;
        }
        controllerListener.onDanmuClick();
    }

    private void onDanmuTextClick(View view) {
        if (controllerListener == null) {
            return;
        }
        controllerListener.onDanmuTextClick();
    }

    /**
     * The null check runs at tap time. The posted action then calls onRetry on the listener after
     * 450 ms on movie detail pages, or on the next loop pass otherwise.
     */
    private void onNextClick(View view) {
        if (controllerListener == null) {
            return;
        }
        long nextDelay = viewModel.isMovieDetailPage() ? NEXT_CLICK_DELAY_MS : 0L;
        postDelayed(() -> retryPlayback(), nextDelay);
    }

    private void onSpeedClick(View view) {
        if (controllerListener == null) {
            return;
        }
        controllerListener.onSpeedClick();
    }

    private void onOfflineClick(View view) {
        if (controllerListener == null) {
            return;
        }
        controllerListener.onOfflineClick();
    }

    /**
     * A null lock value counts as unlocked, so the first tap locks. Only the model is written
     * here; lockObserver then redraws the controls.
     */
    private void onLockClick(View view) {
        if (playModel == null) {
            return;
        }
        boolean isLocked = playModel.getVideoDetailHolder().getLockScreen().getValue() != null
                && playModel.getVideoDetailHolder().getLockScreen().getValue();
        playModel.getVideoDetailHolder().setLockScreen(!isLocked);
    }

    /**
     * The seek bar and the time text both use the view model's adjusted position, so the text
     * matches the thumb. Updates are dropped while scrubbing.
     */
    private void onPositionChanged(Long position) {
        if (!isScrubbing) {
            seekBar.setPosition(viewModel.adjustSeekPosition(position));
            currentTimeView.setText(DurationFormatter.INSTANCE.formatDuration(viewModel.adjustSeekPosition(position)));
        }
    }

    private void onScrubbingChanged(Boolean scrubbing) {
        isScrubbing = scrubbing;
    }

    /**
     * Buffered progress goes through the same adjustment but is not gated by scrubbing.
     */
    private void onBufferedChanged(Long positionMs) {
        seekBar.setBufferedPosition(viewModel.adjustSeekPosition(positionMs));
    }

    /**
     * The floating-visible value is passed as the horizontal flag. It is combined with the cached
     * full-screen state to recompute padding.
     */
    private void onOrientationChanged(Boolean isHorizontal) {
        updatePadding(fullScreenActive, isHorizontal);
    }

    /**
     * Both play icons show the stop image for states 0 and 2 and the play image for any other
     * state. After that, state 3 drops a pending auto-hide. State 2 marks playing and either
     * schedules auto-hide (after a play tap) or hides at once. State 7 marks not playing.
     */
    private void onPlayStateChanged(Integer state) {
        boolean isPlaying = state == 0 || state == 2;
        playButton.setImageResource(isPlaying ? R.drawable.icon_player_stop : R.drawable.icon_player_play);
        miniPlayButton.setImageResource(isPlaying ? R.drawable.icon_player_stop : R.drawable.icon_player_play);
        YoliLog.info(TAG, "state:" + state);
        switch (state) {
            case 3:
                pendingAutoHide = false;
                break;
            case 2:
                this.isPlaying = true;
                if (pendingAutoHide) {
                    pendingAutoHide = false;
                    scheduleAutoHide();
                } else {
                    hide();
                }
                break;
            case 7:
                this.isPlaying = false;
                break;
            default:
                break;
        }
    }

    /**
     * refreshVisibility runs before lockFlag is updated, so it still sees the old value. That is
     * what lets the lock tip appear on a fresh lock. The model is then told the controller is
     * hidden exactly when locked.
     */
    private void onLockChanged(Boolean isLocked) {
        lockButton.setImageResource(isLocked ? R.drawable.icon_player_unlock : R.drawable.player_widget_lock_button);
        refreshVisibility(playModel.getVideoDetailHolder().getFullScreen().getValue(), isLocked);
        lockFlag = isLocked;
        playModel.getVideoDetailHolder().setControllerHidden(lockFlag);
    }

    /**
     * Plugin states 100, 200 and 202 hide the controller. Other values leave it as it is.
     */
    private void onAdStateChanged(Integer adState) {
        switch (adState) {
            case 100:
            case 200:
            case 202:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Entering full screen also switches the activity to full screen. The multi-window flag is
     * passed as the horizontal argument for padding. If a player-state LiveData exists and its
     * value differs from 2, the overlay hides. Otherwise the title bar is shown, visibility is
     * refreshed with the current lock, and auto-hide starts.
     */
    private void onFullScreenChanged(Boolean isFullScreen) {
        YoliLog.info(TAG, "fullScreen:" + isFullScreen);
        fullScreenActive = isFullScreen;
        if (isFullScreen) {
            ActivityUtils.setFullScreen(getActivity());
        }
        updatePadding(fullScreenActive, ResponsiveUtilsKt.isInMultiWindow(getActivity()));
        if (playModel.getDetailInfoHolder().getPlayerState() != null && playModel.getDetailInfoHolder().getPlayerState().getValue() != 2) {
            hide();
        } else {
            titleBarView.setVisibility(View.VISIBLE);
            boolean isLocked = playModel.getVideoDetailHolder().getLockScreen().getValue() != null ? playModel.getVideoDetailHolder().getLockScreen().getValue() : false;
            refreshVisibility(isFullScreen, isLocked);
            showAndAutoHide();
        }
    }

    /**
     * Back from the back button or the title bar ends here and is forwarded as a full-screen
     * click. It is only logged when no listener is set.
     */
    private void onFullScreen2Horizontal() {
        if (controllerListener == null) {
            YoliLog.info(TAG, "[backEvent] mFullScreenClick mControllerListener == null");
            return;
        }
        controllerListener.onFullScreenClick();
    }

    /**
     * The emitted value is not read. The result is recomputed from currentVideoDetail and pushed
     * to the model.
     */
    private void onLastVideoChanged(Boolean isLastItem) {
        isLastVideo = isLastVideoItem(currentVideoDetail);
        playModel.getVideoDetailHolder().setLastVideoItem(isLastVideo);
    }

    /**
     * Limit-free data switches the seek bar to style 1. Everything else uses style 0.
     */
    private void onSeekStyleChanged(Boolean isLimitFreeData) {
        if (isLimitFreeData) {
            seekBar.setSeekBarStyle(1);
        } else {
            seekBar.setSeekBarStyle(0);
        }
    }

    /**
     * Total time is in seconds and is scaled to milliseconds. For example, 5400 becomes 5,400,000
     * ms for both the seek bar and the duration text. Download visibility, the last-item flag and
     * danmu eligibility are recomputed for the new detail.
     */
    private void onPlayableChanged(VideoDetailBean detailBean) {
        YoliLog.info(TAG, "playableChange! " + detailBean);
        currentVideoDetail = detailBean;

        long duration = detailBean.getTotalTime() * 1000L;
        seekBar.setDuration(duration);
        durationView.setText(DurationFormatter.INSTANCE.formatDuration(duration));

        hideDownload = detailBean.getMetadata() != null && detailBean.getMetadata().getFeatureType() != 1;

        isLastVideo = isLastVideoItem(detailBean);
        YoliLog.info(TAG, "playableChange isLastVideoItem:" + isLastVideo);
        playModel.getVideoDetailHolder().setLastVideoItem(isLastVideo);
        danmuEnabled = shouldShowDanmu();
    }

    private void onBackClick2(View view) {
        onBackEvent();
    }

    /**
     * Called only from the action posted by onNextClick.
     */
    private void retryPlayback() {
        controllerListener.onRetry();
    }

    /**
     * Removing before posting keeps a single pending hide, so each interaction restarts the full
     * three seconds.
     */
    private void scheduleAutoHide() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, AUTO_HIDE_DELAY_MS);
    }

    /**
     * Stops a pending hide without changing what is shown.
     */
    public void cancelAutoHide() {
        removeCallbacks(hideRunnable);
    }

    /**
     * Skipped entirely in PiP. When isAdPlaying reports true, the controller is hidden right after
     * being shown; hide also cancels the hide just scheduled.
     */
    public void showAndAutoHide() {
        if (inPipMode) {
            YoliLog.info(TAG, "isInPipMode skip showAndAutoHide");
            return;
        }
        showControls();
        scheduleAutoHide();
        if (isAdPlaying()) {
            hide();
        }
    }

    /**
     * Like showControls but without the title bar. Both play icons are forced to the play image,
     * and no auto-hide is scheduled, so the controller stays until something hides it.
     */
    public void showControllerWithoutTitle() {
        playButton.setImageResource(R.drawable.icon_player_play);
        miniPlayButton.setImageResource(R.drawable.icon_player_play);
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        mainContainer.setVisibility(VISIBLE);
        titleBarView.setVisibility(GONE);
        isLastVideo = isLastVideoItem(currentVideoDetail);
        refreshVisibility(isFullScreen(), isScreenLocked());
        if (!isScreenLocked()) {
            playModel.getVideoDetailHolder().setControllerHidden(false);
        }
    }

    /**
     * 显示播放器界面（界面以及对应数据显示）。
     */
    private void showControls() {
        // Cancels an older pending hide first so the freshly shown controller is not removed
        // early. The hidden flag is cleared only when unlocked, so a locked controller stays
        // reported as hidden.
        YoliLog.debug(TAG, "show:  FullScreen: " + isFullScreen() + " Lock:  " + isScreenLocked());
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        mainContainer.setVisibility(VISIBLE);
        titleBarView.setVisibility(VISIBLE);
        isLastVideo = isLastVideoItem(currentVideoDetail);
        refreshVisibility(isFullScreen(), isScreenLocked());
        if (!isScreenLocked()) {
            playModel.getVideoDetailHolder().setControllerHidden(false);
        }
    }

    /**
     * The flag is set before forwarding, so the state-2 update that follows schedules auto-hide
     * instead of hiding immediately.
     */
    private void handlePlayClick(View view) {
        if (controllerListener == null) {
            return;
        }
        pendingAutoHide = true;
        controllerListener.onPlayClick();
    }

    /**
     * Back is treated as leaving full screen; both back entry points share this path.
     */
    private void onBackEvent() {
        YoliLog.info(TAG, "[backEvent] mFullScreenClick");
        onFullScreen2Horizontal();
    }

    /**
     * Danmu icon and text show only when danmu is allowed and the settings switch is open. The
     * small-window button is re-shown only outside full screen.
     */
    private void showNonLockLayout() {
        setDanMuUiVisible(danmuEnabled && DanMuSettingsHelper.INSTANCE.isSwitchOpen());
        setDanMuEnabled(danmuEnabled);
        lockButton.setVisibility(View.VISIBLE);
        resolutionView.setVisibility(View.VISIBLE);
        speedView.setVisibility(View.VISIBLE);
        if (!fullScreenActive) {
            titleBarView.getSmallWindowView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used in multi-window mode, where it runs last in refreshVisibility and overrides every
     * earlier visibility choice for these views.
     */
    @SuppressLint("WrongConstant")
    private void hideAllControls() {
        titleBarView.getDownloadView().setVisibility(View.GONE);
        titleBarView.getSmallWindowView().setVisibility(View.GONE);
        titleBarView.getCastScreenView().setVisibility(View.GONE);
        titleBarView.getSettingView().setVisibility(View.GONE);
        titleBarView.getBatteryClockView().setVisibility(View.GONE);
        setDanMuUiVisible(false);
        setDanMuEnabled(false);
        resolutionView.setVisibility(View.GONE);
        speedView.setVisibility(View.GONE);
        offlineTextView.setVisibility(View.GONE);
        offlineMaskView.setVisibility(View.GONE);
        offlineHintView.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
    }

    /**
     * Fades over 233 ms. A fade-in sets VISIBLE when the animation starts so the view is drawn
     * while it fades. A fade-out sets GONE at the end so the view stops taking space. Each call
     * replaces the previous listener on the view's animator.
     */
    private void animateViewAlpha(boolean visible, View view) {
        if (view == null) return;
        view.animate()
                .alpha(visible ? 1f : 0f)
                .setDuration(233)
                .setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!visible) {
                            view.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (visible) {
                            view.setVisibility(VISIBLE);
                        }
                    }
                })
                .start();
    }

    /**
     * Later steps override earlier ones, so their order decides the result. The base rules come
     * first. Then come updateOfflineViews, the next button, the offline hint, the small window and
     * cast. Multi-window or non-lock layout comes last.
     */
    private void refreshVisibility(boolean isFullScreen, boolean isLocked) {
        mainContainer.setVisibility(View.VISIBLE);
        PlayerTitleBarView.PlayScene playScene =
                isFullScreen ? PlayerTitleBarView.PlayScene.FILM_FULLSCREEN : PlayerTitleBarView.PlayScene.FILM_VERTICAL;
        danmuEnabled = shouldShowDanmu();

        // Offline means no connection while playing locally. It turns off danmu, settings and
        // download.
        boolean isOffline = (!NetworkUtils.isConnected() && playModel.isLocalPlay());
        boolean showPip = true, showDownload = true, showSetting = true;
        if (isOffline) {
            danmuEnabled = showSetting = showDownload = false;
        }
        // PiP is also removed on movie detail pages, and both PiP and download are removed for
        // limit-free data.
        if (isOffline || viewModel.isMovieDetailPage()) {
            showPip = false;
        }

        if (viewModel.isLimitFreeData()) {
            showPip = showDownload = false;
        }
        titleBarView.updateChildViewVisibility(playScene, showPip, showDownload, showSetting);
        // The back view is hidden when locked, outside full screen, or in PiP.
        titleBarView.getBackView().setVisibility(isLocked || !isFullScreen || inPipMode ?GONE:VISIBLE);
        //横屏竖屏
        titleBarView.getTitleView().setVisibility(isLocked ? View.INVISIBLE : isFullScreen ? View.VISIBLE : View.INVISIBLE);
        // The first small-window rule depends on lock and full screen. It is replaced below by the
        // support-based rule unless the PiP view was hidden or playback is offline.
        titleBarView.getSmallWindowView().setVisibility(isLocked || !isFullScreen ? GONE : VISIBLE);
        if (!pipViewHidden && !isOffline) {
            titleBarView.getSmallWindowView().setVisibility(!isLocked && smallWindowSupported ? VISIBLE : GONE);
        }
        titleBarView.getSettingView().setVisibility(isLocked || !isFullScreen ? GONE : VISIBLE);
        titleBarView.getBatteryClockView().setVisibility(isLocked || !isFullScreen ? GONE : VISIBLE);
        titleBarView.getCastScreenView().setVisibility(shouldShowCastScreen(isLocked) ? VISIBLE : GONE);
        // The control row shows only in full screen while unlocked. The footer shows whenever
        // unlocked.
        controlsLayout.setVisibility(!isLocked && isFullScreen ? View.VISIBLE : View.GONE);
        footerLayout.setVisibility(isLocked ? GONE : VISIBLE);
        backButton.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        lockButton.setImageResource(isLocked ? R.drawable.icon_player_unlock : R.drawable.player_widget_lock_button);
        // The cover shows only in full screen, and the large play button only outside it.
        coverView.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        playButton.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        // Example: locking from unlocked calls this with isLocked true while lockFlag is still
        // false, so the tip shows. Later refreshes in the locked state see lockFlag true and hide
        // it.
        lockTipView.setVisibility(lockFlag || !isLocked ? View.GONE : View.VISIBLE);
        updateOfflineViews(isFullScreen, isLocked);
        updateNextButton();
        bindOfflineHint();
        updateSmallWindowView();
        updateCastScreen();
        // The multi-window check runs last so it can clear or restore the danmu, resolution, speed
        // and lock controls set above.
        if (ResponsiveUtilsKt.isInMultiWindow(getActivity())) {
            hideAllControls();
        } else {
            showNonLockLayout();
        }
    }

    /**
     * Looks up the mask and hint by id on every call and stores them in fields. hideAllControls
     * later reads those fields, which is why this runs earlier in refreshVisibility.
     */
    private void updateOfflineViews(boolean isFullScreen, boolean isLocked) {
        YoliLog.info(TAG, "updateOfflineViews fullScreen:" + isFullScreen + " lockScreen:" + isLocked);
        offlineMaskView = findViewById(R.id.longvideo_offline_play_mask);
        offlineHintView = findViewById(R.id.longvideo_offline_play_hint);

        // Resolution becomes visible once the player reports ready. Its alpha and clickability are
        // then set by the network branch.
        if (playModel.getVideoDetailHolder().isPlayerReady()) {
            resolutionView.setVisibility(VISIBLE);
        }

        // Without a connection, resolution is dimmed and unclickable and the download button is
        // removed.
        if (!NetworkUtils.isConnected()) {
            YoliLog.info(TAG, "updateOfflineViews \u79bb\u7ebf\u64ad\u653e");
            resolutionView.setAlpha(DISABLED_ALPHA);
            resolutionView.setClickable(false);
            titleBarView.getDownloadView().setVisibility(View.GONE);
        } else {
            YoliLog.info(TAG, "updateOfflineViews \u5728\u7ebf\u64ad\u653e");
            VideoDetailBean detailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
            // With a connection, resolution is disabled only when the detail reports the source
            // checked by isMGTVSource and the video is local. Otherwise it is fully enabled.
            boolean forbiddenChange = (detailBean != null && detailBean.isMGTVSource() && playModel.getVideoDetailHolder().isLocalVideo());

            if (!forbiddenChange) {
                resolutionView.setAlpha(1.0f);
                resolutionView.setClickable(true);
            } else {
                resolutionView.setAlpha(DISABLED_ALPHA);
                resolutionView.setClickable(false);
            }

            // Download is hidden when locked or when the current detail set hideDownload.
            titleBarView.getDownloadView().setVisibility(isLocked || hideDownload ? GONE : VISIBLE);
        } 
        // The offline text, mask and hint are all made visible here. updateOfflineHint, when
        // called back from bindOfflineHint, can set the text and mask back to GONE.
        offlineTextView.setVisibility(View.VISIBLE);
        // The next button needs full screen, no lock, and a known next episode.
        nextButton.setVisibility(!isLocked && isFullScreen && !isLastVideo ? View.VISIBLE : View.GONE);
        offlineMaskView.setVisibility(View.VISIBLE);
        offlineHintView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after the small-window rules in refreshVisibility, so limit-free data always ends with
     * the button hidden.
     */
    private void updateSmallWindowView() {
        if (viewModel.isLimitFreeData()) {
            titleBarView.getSmallWindowView().setVisibility(View.GONE);
        }
    }

    /**
     * While playing, a visible cast button forces the whole title bar visible.
     */
    private void updateCastScreen() {
        if (isPlaying && titleBarView.getCastScreenView().getVisibility() == View.VISIBLE) {
            titleBarView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applied after updateOfflineViews, so limit-free data hides next even when an episode
     * follows.
     */
    private void updateNextButton() {
        if (viewModel.isLimitFreeData()) {
            nextButton.setVisibility(View.GONE);
        }
    }

    private int toVisibility(Boolean visible) {
        return visible ? VISIBLE : GONE;
    }

    /**
     * Danmu is refused for limit-free data, offline local play, and movie detail pages while
     * offline. The server flag blocks it only when it equals "0", so a missing config (null) keeps
     * danmu on. Example: online, not limit-free, config null gives true.
     */
    private boolean shouldShowDanmu() {
        if (viewModel.isLimitFreeData()) {
            return false;
        }
        boolean configEnable = !Objects.equals(ServerConfigManager.getInstance().getConfig("danmuOpen"), "0");
        if (!NetworkUtils.isConnected() && playModel.isLocalPlay()) {
            return false;
        }

        boolean visible = (viewModel.isMovieDetailPage() && !NetworkUtils.isConnected());
        return !visible && configEnable;
    }

    /**
     * Cast is offered only when unlocked, not on a movie detail page, and not for limit-free data.
     */
    private boolean shouldShowCastScreen(boolean isLocked) {
        if (viewModel.isLimitFreeData()) {
            return false;
        }
        if (isLocked || viewModel.isMovieDetailPage()) {
            return false;
        }
        return true;
    }

    /**
     * Runs from onFinishInflate, so every id lookup resolves against the inflated children before
     * listeners are attached. The seek-bar listener relays scrub events and drives auto-hide.
     */
    private void bindViews() {
        mainContainer = findViewById(R.id.longvideo_main_container);
        titleBarView = findViewById(R.id.player_title_bar_view);
        bottomLayout = findViewById(R.id.longvideo_bottom_layout);
        footerLayout = findViewById(R.id.longvideo_footer);
        playButton = findViewById(R.id.longvideo_play_btn);
        currentTimeView = findViewById(R.id.longvideo_curr_seek_pos);
        seekBar = findViewById(R.id.longvideo_seek_bar);
        durationView = findViewById(R.id.longvideo_duration);
        backButton = findViewById(R.id.longvideo_back_btn);
        controlsLayout = findViewById(R.id.longvideo_controll_layout);
        miniPlayButton = findViewById(R.id.longvideo_minipaly_btn);
        nextButton = findViewById(R.id.longvideo_next_btn);
        offlineTextView = findViewById(R.id.longvideo_offline_play);
        speedView = findViewById(R.id.longvideo_speed);
        resolutionView = findViewById(R.id.longvideo_resolution);
        danmuSwitchView = findViewById(R.id.longvideo_danmu_switch);
        danmuIcon = findViewById(R.id.danmu_icon);
        danmuTextView = findViewById(R.id.danmu_text);
        danmuSwitchView.setStateListener(danmuStateListener);
        danmuIcon.setOnClickListener(danmuIconClickListener);
        danmuTextView.setOnClickListener(danmuTextClickListener);
        coverView = findViewById(R.id.longvideo_cover_view);
        lockButton = findViewById(R.id.longvideo_lock_btn);
        lockTipView = findViewById(R.id.longvideo_lock_tip_view);
        backButton.setOnClickListener(view -> onBackClick2(view));
        playButton.setOnClickListener(onPlayClickListener);
        miniPlayButton.setOnClickListener(onPlayClickListener);
        nextButton.setOnClickListener(onNextClickListener);
        speedView.setOnClickListener(speedClickListener);
        ViewExtendsKt.clickWithTrigger(resolutionView, resolutionClickListener);
        offlineTextView.setOnClickListener(offlineClickListener);
        // PiP support is read once here. Later refreshes reuse the cached flag.
        smallWindowSupported = ServiceRouter.getService(IPipManagerService.class).isPipSupported(getContext());
        if (!smallWindowSupported) {
            titleBarView.getSmallWindowView().setVisibility(GONE);
        }
        lockButton.setOnClickListener(lockClickListener);

        // A scrub start shows the controller and arms auto-hide even with no listener. A scrub
        // stop re-arms auto-hide only after forwarding to a listener.
        seekBar.addListener(new TimeSeekBar.OnScrubListener() {
            @Override
            public void onScrubMove(TimeSeekBar seekBar, long position, boolean fromTimeline) {
                if (controllerListener == null) {
                    return;
                }
                controllerListener.onScrubMove(seekBar, position, fromTimeline);
            }

            @Override
            public void onScrubStart(TimeSeekBar seekBar, long positionMs) {
                showAndAutoHide();
                if (controllerListener == null) {
                    return;
                }
                controllerListener.onScrubStart(seekBar, positionMs);
            }

            @Override
            public void onScrubStop(TimeSeekBar seekBar, long positionMs, boolean natural) {
                if (controllerListener == null) {
                    return;
                }
                controllerListener.onScrubStop(seekBar, positionMs, natural);
                scheduleAutoHide();
            }
        });

        initTitleBar();
    }

    /**
     * Wires title bar actions to the same forwarding methods as the other buttons. The cast-off
     * action does nothing. The 6 and 4 padding set here is replaced by updatePadding on later
     * full-screen or orientation updates.
     */
    private void initTitleBar() {
        titleBarView.initTitleBarListener(new IPlayerTitleBarListener() {
            @Override
            public void onBackClick() {
                onBackEvent();
            }

            @Override
            public void onCastOffClick() {

            }

            @Override
            public void onCastScreenClick() {
                onCastScreenClicked();
            }

            @Override
            public void onDownloadClick(@NonNull @NotNull String videoId) {
                handleDownloadClick(videoId);
            }

            @Override
            public void onSettingClick() {
                onSettingsClick();
            }

            @Override
            public void onSmallWindowClick() {
                onSmallWindowClicked();
            }
        });

        titleBarView.getTitleContainer().setPadding(0
                , DimenExtendsKt.getPx(6)
                , 0
                , DimenExtendsKt.getPx(4));
    }

    private void handleDownloadClick(String videoId) {
        if (controllerListener != null) {
            controllerListener.onDownloadClick(videoId);
        }
    }

    private void onSmallWindowClicked() {
        if (controllerListener != null) {
            controllerListener.onSmallWindowClick2();
        }
    }

    private void onCastScreenClicked() {
        if (controllerListener != null) {
            controllerListener.onCastScreenClick();
        }
    }

    private void onSettingsClick() {
        if (controllerListener != null) {
            controllerListener.onSettingClick();
        }
    }

    /**
     * Both models come from the same owner, so this view shares their instances with anything else
     * using that owner. Call this before observeViewModels and before any callback that reads the
     * models.
     */
    public void setViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
        this.playModel = new ViewModelProvider(viewModelStoreOwner).get(FilmDetailPlayModel.class);
        this.viewModel = new ViewModelProvider(viewModelStoreOwner).get(FilmDetailViewModel.class);
    }

    /**
     * Registers every state observer plus the network listener. LiveData delivers current values
     * once the owner is active, so the controller syncs to existing state on attach.
     */
    public void observeViewModels(LifecycleOwner owner) {
        viewModel.getFloatingVisible().observe(owner, orientationObserver);
        playModel.getVideoDetailHolder().getVideoDetail().observe(owner, videoDetailObserver);
        playModel.getDetailInfoHolder().getCurrentPosition().observe(owner, positionObserver);
        playModel.getVideoDetailHolder().getBufferedPosition().observe(owner, bufferedObserver);
        playModel.getVideoDetailHolder().getScrubbing().observe(owner, scrubbingObserver);
        playModel.getVideoDetailHolder().getFullScreen().observe(owner, fullScreenObserver);
        playModel.getVideoDetailHolder().getLockScreen().observe(owner, lockObserver);
        playModel.getDetailInfoHolder().getPlayerState().observe(owner, playStateObserver);
        playModel.getPlayHolder().getPluginState().observe(owner, adStateObserver);
        viewModel.positiveLoaded.observe(owner, lastVideoObserver);
        viewModel.getLimitFreeData().observe(owner, seekStyleObserver);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    /**
     * Removes exactly the observers and network listener added by observeViewModels.
     */
    public void unobserveViewModels() {
        viewModel.getFloatingVisible().removeObserver(orientationObserver);
        playModel.getVideoDetailHolder().getVideoDetail().removeObserver(videoDetailObserver);
        playModel.getDetailInfoHolder().getCurrentPosition().removeObserver(positionObserver);
        playModel.getVideoDetailHolder().getBufferedPosition().removeObserver(bufferedObserver);
        playModel.getVideoDetailHolder().getScrubbing().removeObserver(scrubbingObserver);
        playModel.getVideoDetailHolder().getFullScreen().removeObserver(fullScreenObserver);
        playModel.getVideoDetailHolder().getLockScreen().removeObserver(lockObserver);
        playModel.getDetailInfoHolder().getPlayerState().removeObserver(playStateObserver);
        playModel.getPlayHolder().getPluginState().removeObserver(adStateObserver);
        viewModel.positiveLoaded.removeObserver(lastVideoObserver);
        viewModel.getLimitFreeData().removeObserver(seekStyleObserver);
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    public void setControllerListener(ControllerListener listener) {
        controllerListener = listener;
    }

    /**
     * The switch API is inverted, so enabling means clearing its disabled flag.
     */
    public void setDanMuSwitchEnabled(boolean enabled) {
        danmuSwitchView.setDisabled(!enabled);
    }

    /**
     * The danmu switch shows the on/off state the settings hold.
     */
    public void refreshDanMuSwitch() {
        danmuSwitchView.syncWithSettings();
    }

    /**
     * While disconnected, a request to show is ignored but a request to hide still applies, so
     * offline can only remove the switch.
     */
    public void setDanMuEnabled(boolean enabled) {
        if (!NetworkUtils.isConnected() && enabled) {
            return;
        }
        danmuSwitchView.setVisibility(toVisibility(enabled));
    }

    /**
     * Same offline rule as the switch. Alpha is reset with visibility so a later animateViewAlpha
     * starts from a matching value.
     */
    public void setDanMuUiVisible(boolean isVisible) {
        if (!NetworkUtils.isConnected() && isVisible) {
            return;
        }
        danmuIcon.setVisibility(toVisibility(isVisible));
        danmuTextView.setVisibility(toVisibility(isVisible));
        danmuIcon.setAlpha(isVisible ? 1.0f : 0.0f);
        danmuTextView.setAlpha(isVisible ? 1.0f : 0.0f);
    }

    /**
     * Entering PiP hides the controller immediately. Leaving PiP only clears the flag and shows
     * nothing.
     */
    public void setInPipMode(boolean isPip) {
        inPipMode = isPip;
        if (isPip) {
            hide();
        }
    }

    /**
     * The button shows only when PiP is supported and the caller allows it. The hidden flag
     * changes which small-window rule refreshVisibility applies.
     */
    public void setPipViewUiVisible(boolean visible) {
        pipViewHidden = !visible;
        boolean isShow = smallWindowSupported && visible;
        titleBarView.getSmallWindowView().setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Unlike onPositionChanged, the raw position is used with no adjustment and no scrubbing
     * check.
     */
    public void setPlaybackPosition(long currentPositionMs) {
        seekBar.setPosition(currentPositionMs);
        currentTimeView.setText(DurationFormatter.INSTANCE.formatDuration(currentPositionMs));
    }

    public void setTitle(String title) {
        if (titleBarView == null) {
            return;
        }
        titleBarView.getTitleView().setText(title);
    }

    public void setSpeed(String text) {
        speedView.setText(text);
    }

    public void setResolution(String text) {
        resolutionView.setText(text);
    }

    /**
     * Cancels the pending hide, then hides the container, cover and this view. The model is told
     * the controller is hidden only once it has been bound.
     */
    public void hide() {
        YoliLog.debug(TAG, "hide: ");
        removeCallbacks(hideRunnable);
        mainContainer.setVisibility(GONE);
        coverView.setVisibility(GONE);
        setVisibility(GONE);
        if (playModel != null) {
            playModel.getVideoDetailHolder().setControllerHidden(true);
        }
    }

    /**
     * Returns false until a play model is bound and its lock value is non-null and true.
     */
    public boolean isScreenLocked() {
        return playModel != null && playModel.getVideoDetailHolder() != null &&
                playModel.getVideoDetailHolder().getLockScreen().getValue() != null
                && playModel.getVideoDetailHolder().getLockScreen().getValue();
    }

    /**
     * Returns false when no play model is bound. Otherwise it reads the full-screen LiveData value
     * directly.
     */
    public boolean isFullScreen() {
        return playModel != null && playModel.getVideoDetailHolder() != null
                && playModel.getVideoDetailHolder().getFullScreen().getValue();
    }


    /**
     * Returns true (last) when there is no detail or no positive data. Online, it asks
     * PositionUtil for the next episode within the positive list. Offline, it searches the current
     * list, and when positive data came online, a next episode missing from that list also counts
     * as last. Null metadata leaves sid and eid empty.
     */
    private boolean isLastVideoItem(VideoDetailBean playable) {
        if (playable == null) {
            YoliLog.info(TAG, "isLastVideoItem  playable == null ");
            return true;
        }
        if (viewModel != null && viewModel.getPositiveData() != null && viewModel.getPositiveData().second != null) {
            String vid = playable.getVid();
            String sid = "";
            String eid = "";
            if (playable.getMetadata() != null) {
                sid = playable.getMetadata().getSid();
                eid = playable.getMetadata().getEid();
            }

            EpisodeBean.EpisodesBean nextEpisode = null;
            if (NetworkUtils.isConnected()) {
                nextEpisode = PositionUtil.instance.getNextEpisode(sid, vid, eid, viewModel, (List) viewModel.getPositiveData().second);
            } else {
                nextEpisode = PositionUtil.instance.getNextEpisodeInCurrentList(sid, vid, eid, viewModel);
                if (viewModel.getPositiveData() != null
                        && viewModel.isOnlinePositiveData() && nextEpisode != null) {
                    if (PositionUtil.findSeriesByVid(nextEpisode.getVid(), (List) viewModel.getPositiveData().second) == null) {
                        return true;
                    }
                }
            }
            return nextEpisode == null;
        }
        YoliLog.info(TAG, "isLastVideoItem  isLastVideoItem positiveData is null");
        return true;
    }

    /**
     * The online and offline branches of isLastVideoItem differ, so the last-item flag is
     * recomputed and pushed when the network returns.
     */
    @Override
    public void onConnected(@NonNull @NotNull NetworkUtils.NetworkType type, @NonNull @NotNull NetworkUtils.NetworkType networkType1) {
        isLastVideo = isLastVideoItem(currentVideoDetail);
        playModel.getVideoDetailHolder().setLastVideoItem(isLastVideo);
    }

    /**
     * All child lookups in bindViews depend on inflation being finished.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Returns whatever AdPluginUtils.isAdStateFinished reports for the current plugin state, and
     * false when no state exists. showAndAutoHide hides the controller when this is true.
     */
    private boolean isAdPlaying() {
        if (playModel != null && playModel.getPlayHolder() != null && playModel.getPlayHolder().getPluginState().getValue() != null) {
            int adState = playModel.getPlayHolder().getPluginState().getValue();
            YoliLog.info(TAG, "adstate:" + adState);
            return AdPluginUtils.isAdStateFinished(adState);
        }
        return false;
    }

    private void initState() {
    }

    /**
     * Passes a callback to SelectButtonUtils that applies the offline text and mask visibility
     * through updateOfflineHint.
     */
    private void bindOfflineHint() {
        SelectButtonUtils.updateSelectButtonForFilm(this, viewModel, (visible, isMultiClarity) -> updateOfflineHint(visible, isMultiClarity));
    }

    /**
     * The mask is looked up again and null-checked. The text and mask follow the visibility flag.
     * The label switches between two string resources depending on whether several clarities
     * exist.
     */
    private Unit updateOfflineHint(Boolean offlineVisible, Boolean isMultiClarity) {
        View offlineMaskMovie = findViewById(R.id.longvideo_offline_play_mask);
        if (offlineVisible) {
            offlineTextView.setVisibility(VISIBLE);
            if (offlineMaskMovie != null) {
                offlineMaskMovie.setVisibility(VISIBLE);
            }
        } else {
            offlineTextView.setVisibility(GONE);
            if (offlineMaskMovie != null) {
                offlineMaskMovie.setVisibility(GONE);
            }
        }

        if (isMultiClarity) {
            offlineTextView.setText(2131886778);
        } else {
            offlineTextView.setText(2131886777);
        }
        return null;
    }

    /**
     * Unwraps at most one ContextWrapper level to reach the activity used for full-screen and
     * multi-window checks.
     */
    private Activity getActivity() {
        if (getContext() == null) {
            return null;
        }
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        if (getContext() instanceof ContextWrapper) {
            return (Activity) ((ContextWrapper) getContext()).getBaseContext();
        }
        return null;
    }

    /**
     * Extra bottom inset from DetailSpecialFixUtils, based on the cached full-screen state.
     */
    private int getSafeAreaInset() {
        return DetailSpecialFixUtils.getSpecialTopPadding(getActivity(), fullScreenActive);
    }

    /**
     * Resyncs the danmu switch with the stored settings, the same as refreshDanMuSwitch.
     */
    public void releaseDanmu() {
        danmuSwitchView.syncWithSettings();
    }

    /**
     * Start and end padding are 11dp in full-screen horizontal, 35dp in full-screen non-horizontal
     * and 7dp otherwise. Top padding is 38dp, 6dp and 4dp for the same cases. The bottom row adds
     * the safe inset to 8dp or 4dp; for example, outside full screen with inset 0 it gets 4dp. The
     * next button's start margin is 0 when horizontal and 10dp otherwise.
     */
    private void updatePadding(boolean isFullScreen, boolean isHorizontal) {
        int startPadding = isFullScreen ? (isHorizontal ? elevenDp : thirtyFiveDp) : sevenDp;
        int topPadding = isFullScreen ? (isHorizontal ? thirtyEightDp : sixDp) : fourDp;

        int endPadding = startPadding;
        titleBarView.getTitleContainer().setPadding(startPadding, topPadding, startPadding, fourDp);

        int bottomLayoutPadding = (isFullScreen ? eightDp : fourDp) + getSafeAreaInset();
        bottomLayout.setPadding(startPadding, 0, endPadding, bottomLayoutPadding);
        footerLayout.setPadding(0, 0, 0, isFullScreen ? zeroDp : twoDp);

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
        params.setMarginStart(isHorizontal ? zeroDp : tenDp);
        nextButton.setLayoutParams(params);
    }
}
