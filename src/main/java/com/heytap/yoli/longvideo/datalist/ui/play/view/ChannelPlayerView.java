/*
 * A video view for list playback that lays a cover image, a delayed loading indicator, a mute
 * checkbox and complete and error panels over the base PlayerView, and passes player callbacks on
 * to a PlayerListener2. Player callbacks such as state changes, buffering, completion, errors and
 * stop switch these layers, mostly through resetPlayback and showLoading. The loop flag decides
 * whether completion and errors show panels or, for completion, post a main-thread message that
 * resets the view a moment later. System volume changes arrive through a listener registered while
 * the view is attached. They keep the mute state in step with ChannelSwitchManager, and volume-key
 * presses decide whether a muted player may be unmuted.
 */
package com.heytap.yoli.longvideo.datalist.ui.play.view;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.browser.player.ui.PlayerView;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.transformation.BlurTransformation;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.utils.TimeCountDown;
import com.heytap.yoli.component.utils.volume.SystemVolumeManager;
import com.heytap.yoli.longvideo.R;

import app.common3.AdErrorCodeCheckerKt;
import app.log2.ObjectFormatter;
import app.log4.YoliLog;
import app.video.util.ChannelSwitchManager;
import player.api.PlayerListener2;
import ui.image.ImageLoader2;
import ui.image.ImageUrls;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ChannelPlayerView extends PlayerView {
    /**
     * Message id for the delayed reset posted after a looping completion; handleMessage runs
     * resetPlayback for it, which shows the cover, and hideCover, onComplete and onStop remove any
     * pending one.
     */
    private static final int MSG_HIDE_COVER = 0;
    /**
     * Delay in milliseconds between a looping completion and its reset; an onPlaying within this
     * window removes the message through hideCover, so the cover never flashes.
     */
    private static final int DELAY_MS_COMPLETE = 100;
    private static final boolean FLAG_ENABLED = true;
    /**
     * Wait before the loading view may appear; every showLoading call restarts it, so short
     * loading phases never show the indicator.
     */
    private static final int LOADING_DELAY_MS = 1024;
    /**
     * Combines a fixed prefix with a description of this instance, so log lines from several
     * players in one list can be told apart.
     */
    private final String logTag = "ListPlay_" + ObjectFormatter.describe(this);

    private View controlsView;
    private DrawableView coverView;
    private CheckBox muteCheckBox;
    /**
     * Set in onComplete and cleared again in onPlay.
     */
    private boolean completed = false;
    private boolean mgSource;
    private CompleteListener2 completeListener;
    private ErrorRetryListener errorRetryListener;
    private COUICardView cardView;
    private View completeView;
    private View errorView;
    private TextView countdownText;
    private TextView errorText;

    private TimeCountDown countDown;

    /**
     * Built on the main looper in initView, so the delayed reset always runs on the UI thread.
     */
    private Handler handler;
    private final Handler.Callback messageCallback = message -> handleMessage(message);

    private View loadingView;
    private PlayerListener2 playerListener;
    /**
     * Last value given to showLoading; the delayed runnable reads it to decide whether the
     * indicator may still appear.
     */
    private volatile boolean loading;
    /**
     * Defaults to true: a completion then schedules a reset instead of showing the complete panel,
     * and the complete and error panels are only touched when this is false.
     */
    private boolean loop = true;
    private boolean needCountdown = false;

    // set by the volume keys: only a volume-up press may unmute a muted player
    private boolean volumeUpPressed = false;
    /**
     * Last system volume seen, seeded in initView and updated on every early return, so a repeated
     * non-zero level is ignored.
     */
    private int lastVolume = 0;

    private ContentObserver volumeObserver;
    private SystemVolumeManager.SimpleSystemVolumeListener volumeListener;

    /**
     * Example: the checkbox is checked, the user presses volume up and the level goes from 0 to 3;
     * every check passes, the channel is marked unmuted, the checkbox is unchecked and the key
     * flag is cleared. With volume down instead, the second check returns early and the player
     * stays muted.
     */
    private void applyVolumeLevel(int currentVolume) {
        // With no business id there is nothing to key the channel mute on, so only the level is
        // recorded.
        if (mBusinessId == null) {
            lastVolume = currentVolume;
            return;
        }
        if (!volumeUpPressed && muteCheckBox.isChecked()) {
            lastVolume = currentVolume;
            return;
        }
        // 更新组件左下角状态（静音图标解析状态切换）
        if (mPlayer == null) {
            lastVolume = currentVolume;
            return;
        }
        // An unchanged non-zero level changes nothing and keeps volumeUpPressed set; a level of 0
        // always passes, so mute is applied again.
        if (lastVolume == currentVolume && currentVolume > 0) {
            return;
        }
        ChannelSwitchManager.getInstance().setChannelMuted(mBusinessId, currentVolume <= 0);
        if (mPlayer != null) {
            setMute(currentVolume <= 0);
        }
        volumeUpPressed = false;
        lastVolume = currentVolume;
    }

    /**
     * Only state 2 shows the checkbox. Every other state, including the 7 used by onBindHolder
     * when there is no player, makes it INVISIBLE, so it keeps its layout space.
     */
    private void updateMuteVisibility(int state) {
        if (muteCheckBox == null) {
            return;
        }
        if (state == 2) {
            muteCheckBox.setVisibility(View.VISIBLE);
        } else {
            muteCheckBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Created once and cached, so register and unregister always pass the same instance to
     * SystemVolumeManager.
     */
    private SystemVolumeManager.SimpleSystemVolumeListener getVolumeListener() {
        if (volumeListener == null) {
            volumeListener = new SystemVolumeManager.SimpleSystemVolumeListener() {
                @Override
                public void onVolumeChanged(int streamType, int currentVolume, boolean isMute) {
                    applyVolumeLevel(currentVolume);
                }
            };
        }
        return volumeListener;
    }

    /**
     * A non-empty message is used as is; otherwise the server error text is chosen when the
     * network is available and the internet error text when it is not.
     */
    private String getErrorMessage(String originMessage) {
        String message;
        if (!TextUtils.isEmpty(originMessage)) {
            message = originMessage;
        } else {
            message = getContext().getString(NetworkUtils.isNetworkAvailable() ? R.string.server_error : R.string.internet_error);
        }
        return message;
    }

    public ChannelPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChannelPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Called from every constructor. The handler and loadingView must exist before showLoading at
     * the end, which dereferences loadingView and arms the loading runnable.
     */
    private void initView(Context context) {
        handler = new Handler(Looper.getMainLooper(), messageCallback);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_video_play_view, this);
        coverView = rootView.findViewById(R.id.id_play_cover_view);
        muteCheckBox = rootView.findViewById(R.id.id_mute_checkbox);
        loadingView = rootView.findViewById(R.id.id_loading_hide);
        controlsView = rootView.findViewById(R.id.id_play_controlls);
        DrawableView blurView = rootView.findViewById(R.id.id_blur_bg);
        blurView.setRequestOptions(RequestOptions.bitmapTransform(new BlurTransformation()));
        // Seeding here lets the first volume callback be compared with the real level instead of
        // 0.
        lastVolume = SystemVolumeManager.Companion.getCurrentVolume();
        showLoading(false);
    }

    private void setBufferingVisible(boolean loading) {
        showLoading(loading);
    }

    private void setPlayerLoading(boolean loading) {
        showLoading(loading);
    }

    public void registerVolumeObserver() {
        SystemVolumeManager.Companion.registerListener(getVolumeListener());
    }

    public void unregisterVolumeObserver() {
        if (volumeListener != null) {
            SystemVolumeManager.Companion.unregisterListener(volumeListener);
        }
    }

    @Override
    public void onPlayerStateChange(int state) {
        super.onPlayerStateChange(state);
        YoliLog.info(logTag, "ChannelPlayerView.onPlayerStateChange state: " + state);
        updateMuteVisibility(state);
        //播放状态变化
        switch (state) {
            case 0:
                setPlayerLoading(true);
                break;
            case 2:
                setPlayerLoading(false);
                break;
            case 1:
                setPlayerLoading(true);
                if (playerListener != null) {
                    playerListener.onPrepared();
                }
                break;
            case 3:
                if (playerListener != null) {
                    playerListener.onPause();
                }
                break;
        }
    }

    @Override
    public void onBufferingStartInternal() {
        setBufferingVisible(true);
    }

    @Override
    public void onBufferingStopInternal() {
        setBufferingVisible(false);
    }

    @Override
    public void onPositionUpdateInternal(long position) {
        //播放时长更新
        dispatchPosition(position);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        completed = true;
        YoliLog.info(logTag, "ChannelPlayerView.onComplete");
        handler.removeMessages(MSG_HIDE_COVER);
        if (playerListener != null) {
            playerListener.onComplete();
        }
        // 播放空闲，不需要屏幕常亮
        setKeepScreenOn(false);
        // Without looping the cover stays up and the panel is shown. The complete listener is only
        // told when the panel view exists.
        if (!loop) {
            showCover();
            if (completeView != null) {
                completeView.setVisibility(View.VISIBLE);
                if (completeListener != null) {
                    completeListener.showCompleteView();
                }
            }
        } else {
            // When looping, the view resets after DELAY_MS_COMPLETE unless playback resumes first.
            handler.sendEmptyMessageDelayed(MSG_HIDE_COVER, DELAY_MS_COMPLETE);
        }
        if (needCountdown) {
            if (countDown != null) {
                // The countdown is reset before starting, so a second completion counts from the
                // beginning again.
                countDown.reset(false);
                countDown.start(0);
            }
        }
        showLoading(false);
    }

    @Override
    public void showError(int requestCode, String errorMsg, Object extra) {
        super.showError(requestCode, errorMsg, extra);
        YoliLog.info(logTag, "ChannelPlayerView.showError:" + errorMsg + " code:" + requestCode);
        if (errorMsg != null &&
                    (AdErrorCodeCheckerKt.is16007Or16010(errorMsg) || errorMsg.contains("110102") ||
                            AdErrorCodeCheckerKt.is16008(errorMsg) || AdErrorCodeCheckerKt.is16011(errorMsg)
                            || requestCode == 10133)) {
            return;
        }
        resetPlayback();
        showLoading(false);
        showErrorText(null);
        if (playerListener != null) {
            playerListener.onError(requestCode, errorMsg, extra);
        }
    }

    /**
     * The panel is shown only when not looping, but the text is set in both cases; a null or empty
     * hint falls back to the network-based message.
     */
    public void showErrorText(String hint) {
        if (!loop) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
        if (errorText != null) {
            errorText.setText(getErrorMessage(hint));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerVolumeObserver();
    }

    @Override
    public void onBindHolder() {
        // With no player the state falls back to 7, which, not being 2, hides the checkbox.
        super.onBindHolder();
        int playerState = 7;
        if (getPlayer() != null) {
            playerState = getPlayer().getState();
        }
        updateMuteVisibility(playerState);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters the volume listener that onAttachedToWindow registered, so a detached view
        // gets no volume callbacks.
        super.onDetachedFromWindow();
        showLoading(false);
        unregisterVolumeObserver();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initTopViews();
        initBottomViews();
    }

    private void initTopViews() {
        completeView = findViewById(R.id.id_complete_view);
        View replay = findViewById(R.id.id_replay_video);
        cardView = findViewById(R.id.id_next_video_card);
        countdownText = findViewById(R.id.id_next_video_count_down);

        if (replay != null) {
            StViewScaleUtils.attachScaleTouchListener(replay, true);
            replay.setOnClickListener(this::onReplayClick);
        }

        if (cardView != null) {
            StViewScaleUtils.attachScaleTouchListener(cardView, true);
            cardView.setOnClickListener(this::onCardClick);
        }
    }

    private void initBottomViews() {
        errorView = findViewById(R.id.id_error_view);
        errorText = findViewById(R.id.id_error_text);
        View errorRetry = findViewById(R.id.id_error_retry);
        if (errorRetry != null) {
            StViewScaleUtils.attachScaleTouchListener(errorRetry, true);
            errorRetry.setOnClickListener(this::onErrorRetryClick);
        }
    }


    @Override
    public void onFocusChanged(boolean gainFocus) {
        super.onFocusChanged(gainFocus);
        if (!gainFocus) {
            showLoading(false);
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        YoliLog.info(logTag, "ChannelPlayerView.onPlay");
        if (completed) {
            completed = false;
        }
        if (playerListener != null) {
            playerListener.onPlay();
        }
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        YoliLog.info(logTag, "ChannelPlayerView.onPlaying");
        onPlaybackStart();
        if (playerListener != null) {
            playerListener.onPlay();
        }
    }

    public void onPlaybackStart() {
        hideCover();
        setKeepScreenOn(true);
    }

    @Override
    public void onRenderFirstFrame(boolean isStart) {
        super.onRenderFirstFrame(isStart);
        if (!isStart) {
            return;
        }
        YoliLog.info(logTag, "ChannelPlayerView.onRenderFirstFrame");
        if (playerListener == null) {
            return;
        }
        playerListener.onPlay();
        playerListener.onRenderStart();
        if (firstFrameListener != null) {
            firstFrameListener.onRenderFirstFrame();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        YoliLog.info(logTag, "ChannelPlayerView.onStop");
        handler.removeMessages(MSG_HIDE_COVER);
        resetPlayback();
        if (playerListener != null) {
            playerListener.onStop();
        }
    }

    private void onCardClick(View view) {
        if (completeListener != null) {
            completeListener.onNextClick();
        }
    }

    /**
     * Resets the layers first so the complete panel and countdown are cleared before the listener
     * restarts playback.
     */
    private void onReplayClick(View view) {
        resetPlayback();
        if (completeListener != null) {
            completeListener.onReplay();
        }
    }

    private void onErrorRetryClick(View view) {
        resetPlayback();
        if (errorRetryListener != null) {
            errorRetryListener.onRetryClick();
        }
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well; unknown message ids are
     * ignored.
     */
    private boolean handleMessage(Message msg) {
        boolean result = false;
        switch (msg.what) {
            case MSG_HIDE_COVER:
                resetPlayback();
                result = false;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Runs LOADING_DELAY_MS after the latest showLoading. The indicator appears only if loading is
     * still on and setNeedShowLoading has not turned it off.
     */
    private void onLoadingTimeout() {
        if (loading && showLoadingEnabled) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showLoading(boolean show) {
        // Cancelling first means only the most recent call's delay counts: a true followed by a
        // false within the delay never shows the indicator.
        removeCallbacks(loadingRunnable);
        loading = show;
        if (!show) {
            loadingView.setVisibility(View.GONE);
        }
        // the loading view only appears if loading is still on after the delay
        postDelayed(loadingRunnable, LOADING_DELAY_MS);
    }

    public void setMuteListener(CompoundButton.OnCheckedChangeListener listener) {
        if (muteCheckBox == null) {
            return;
        }
        muteCheckBox.setOnCheckedChangeListener(listener);
    }

    public void setMute(boolean mute) {
        if (muteCheckBox == null) {
            return;
        }
        muteCheckBox.setChecked(mute);
    }

    /**
     * A null argument is ignored. Otherwise the built-in checkbox is hidden, and later visibility
     * updates, setMute and setMuteListener act on the given one. A listener set before the swap
     * stays on the old box.
     */
    public void setMuteView(CheckBox muteCheckBox) {
        if (muteCheckBox == null) {
            return;
        }
        this.muteCheckBox.setVisibility(View.INVISIBLE);
        this.muteCheckBox = muteCheckBox;
    }

    /**
     * Returns the layers to idle: cover shown, screen no longer kept on, complete and error panels
     * hidden, loading off. Errors, stop, the replay and retry buttons and the delayed message all
     * use it.
     */
    public void resetPlayback() {
        showCover();
        setKeepScreenOn(false);
        hideCompleteState();
        hideErrorView();
        showLoading(false);
    }

    /**
     * The complete panel is hidden only when not looping; the countdown is reset but not
     * restarted.
     */
    private void hideCompleteState() {
        if (!loop) {
            if (completeView != null) {
                completeView.setVisibility(View.GONE);
            }
        }
        if (needCountdown) {
            if (countDown != null) {
                countDown.reset(false);
            }
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the pending message keeps a late reset from bringing the cover back over running
     * video.
     */
    public void hideCover() {
        handler.removeMessages(MSG_HIDE_COVER);
        coverView.setVisibility(View.GONE);
    }

    public void showCover() {
        coverView.setVisibility(View.VISIBLE);
    }

    public void setDefaultCoverBackground() {
        if (coverView != null) {
            coverView.setBackgroundResource(2131232617);
        }
    }

    public void setControlsVisible(boolean visible) {
        controlsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cover is made visible right after the load call, so it shows even while the image is
     * still loading.
     */
    public void loadCover(String imageLocalFrame, String cover) {
        ImageLoader2.loadImageWithStatic(coverView, imageLocalFrame, cover);
        showCover();
    }

    public void loadCoverWithSize(int width, int height, String option, String mimeType, String itemId,
                                  String cover, CoverImageSizeFactor coverImageSizeFactor) {
        // The URL is built from the target size, options, mime type, item id and size factor
        // before being loaded into the cover.
        String url = ImageUrls.resolveImageUrl(width, height, option, mimeType, itemId, coverImageSizeFactor);
        ImageLoader2.loadImageWithStaticUrl(coverView, url, cover);
        showCover();
    }

    public void clearCover() {
        ImageManager.clearView(coverView);
    }

    public boolean isCompleteVisible() {
        return completeView != null && completeView.getVisibility() == View.VISIBLE;
    }

    public boolean isErrorVisible() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }

    public boolean isLoadingVisible() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }


    /**
     * The position is boxed to Long here before being passed to the listener.
     */
    private void dispatchPosition(Long position) {
        if (playerListener != null) {
            playerListener.onPositionUpdate(position);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeUpPressed = false;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            volumeUpPressed = true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Kept as one instance so removeCallbacks in showLoading can cancel the earlier post.
     */
    private final Runnable loadingRunnable = () -> onLoadingTimeout();


    public void setPlayerStateListener(FirstFrameListener firstFrameListener) {
        this.firstFrameListener = firstFrameListener;
    }

    private FirstFrameListener firstFrameListener;

    /**
     * Turning the countdown off also clears any text left from an earlier count.
     */
    public void setNeedCountdown(boolean needCountdown) {
        this.needCountdown = needCountdown;
        if (!needCountdown && countdownText != null) {
            countdownText.setText("");
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setListener(PlayerListener2 listener) {
        YoliLog.info(logTag, "ChannelPlayerView.setListener:" + listener);
        this.playerListener = listener;
    }

    public void clearListener() {
        this.playerListener = null;
    }

    public void setCompleteListener(CompleteListener2 completeListener) {
        this.completeListener = completeListener;
    }

    public void setErrorBtnListener(ErrorRetryListener listener) {
        this.errorRetryListener = listener;
    }

    /**
     * With false, the indicator never appears after the delay; hiding it still works.
     */
    public void setNeedShowLoading(boolean showLoading) {
        this.showLoadingEnabled = showLoading;
    }

    private boolean showLoadingEnabled = true;

    /**
     * Each tick writes the current value into the next-video text through the formatted string
     * resource.
     */
    private Unit onCountDownTick(TimeCountDown timeCountDown, Long aLong) {
        if (countdownText == null) {
            return null;
        }
        countdownText.setText(ResourceUtils.Companion.getFormattedString(R.string.next_video_count_down, String.valueOf(aLong)));
        return null;
    }

    /**
     * Clears the text and resets the countdown before asking the listener to move on, so nothing
     * is left showing.
     */
    private Unit onCountDownDone(TimeCountDown timeCountDown, Long aLong) {
        if (countdownText != null) {
            countdownText.setText("");
        }
        timeCountDown.reset(false);
        if (completeListener != null) {
            completeListener.onCountDownFinish();
        }
        return null;
    }

    public void setPlayNormalVideoBg(@ColorInt int color) {
        if (cardView == null) {
            return;
        }
        cardView.setCardBackgroundColor(color);
    }

    /**
     * Creates the countdown only once; later calls do nothing. It is started only by onComplete,
     * and only when needCountdown is set.
     */
    public void startCountDown() {
        if (countDown != null) {
            return;
        }
        countDown = new TimeCountDown(0, 1, TimeUnit.SECONDS, 5)
                .subscribe(this::onCountDownTick)
                .finish(this::onCountDownDone);
    }

    /**
     * Callbacks from the complete panel: when it is shown, the replay and next-video clicks, and
     * the end of the countdown.
     */
    public interface CompleteListener2 {
        void showCompleteView();

        void onReplay();

        void onNextClick();

        void onCountDownFinish();
    }

    public void setMgSource(boolean mgSource) {
        this.mgSource = mgSource;
    }

    /**
     * Notified from onRenderFirstFrame after the player listener.
     */
    public interface FirstFrameListener {
        void onRenderFirstFrame();
    }

    /**
     * Notified by the error panel's retry button, after the layers are reset.
     */
    public interface ErrorRetryListener {
        void onRetryClick();
    }
}
