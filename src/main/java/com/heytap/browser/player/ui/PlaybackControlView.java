/*
 * A playback controller overlay that drives a MediaPlayer2 from a play/pause button, a speed
 * button, a seek bar and media keys, and refreshes those widgets from player callbacks. The
 * layouts are inflated lazily by show: first the control layout into this view, then the extra
 * layout into a container inside it. Only then are the time views, seek bar and formatter looked
 * up, which is why most updaters return early while controlView is null. One hideAction runnable
 * hides the overlay after showTimeoutMs. Its deadline, hideAtMs, survives detach and is reposted
 * or fired on attach. setPlayer moves listener registration from the old player to the new one.
 */
package com.heytap.browser.player.ui;

import app.log2.PlaybackUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.yoli.R;
import com.oplus.tbl.exoplayer2.C;
import com.oplus.tbl.exoplayer2.ExoPlayerLibraryInfo;
import com.oplus.tbl.exoplayer2.util.Util;

import app.player3.LayoutParamsFactory;

import java.util.Formatter;
import java.util.Locale;

import player.api.Playable;
import player.api.PlayerListener2;
import player.api.MediaPlayer2;

public class PlaybackControlView extends FrameLayout
        implements TimeSeekBar.OnScrubListener,
        View.OnClickListener,
        PlayerListener2 {

    /**
     * Fallback play and pause icons, used when the styled attributes do not supply them.
     */
    private static final int PLAY_ICON_RES;
    private static final int PAUSE_ICON_RES;

    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.ui");
        PLAY_ICON_RES = 2131233399;
        PAUSE_ICON_RES = 2131233398;
    }

    /**
     * The default time before the controls hide, in milliseconds.
     */
    public static final int DEFAULT_SHOW_TIMEOUT_MS = 3000;

    /**
     * At this duration or longer, updateTimeViewWidth widens the position view.
     */
    private static final long HOUR_MS = 3600 * 1000L;

    private final int pauseIconRes;
    private final int playIconRes;
    private final int controlLayoutId;
    private final int extraLayoutId;
    private final boolean showSpeedButton;
    private TimeSeekBar seekBar;
    private StringBuilder formatBuilder;

    private Formatter formatter;
    private TextView speedView;
    private TextView positionView;
    private TextView durationView;

    /**
     * Speed step from 1 to 3. It is derived from the player's speed in updatePlaybackSpeed and
     * advanced on each speed-button click.
     */
    private int speedIndex = 1;
    private int showTimeoutMs;
    /**
     * Uptime deadline for auto-hide, or C.TIME_UNSET when none is pending; it is kept across
     * detach so onAttachedToWindow can repost or fire it.
     */
    private long hideAtMs;
    /**
     * Set by hide and cleared by show; while it is set, the updaters skip UI work and the init
     * methods inflate nothing.
     */
    private boolean hidden;
    private VisibilityListener visibilityListener;
    private ImageView playPauseButton;
    private MediaPlayer2 player;
    private View controlView;
    private View extraView;
    private TimeSeekBar.OnScrubListener scrubListener;
    /**
     * Set from scrub start until one second after scrub stop; during that time onPositionUpdate
     * leaves the display to the scrubber.
     */
    private boolean scrubbing = false;
    /**
     * Set by the buffering callbacks and cleared on setPlayer; it also blocks onPositionUpdate.
     */
    private boolean buffering;
    private boolean attached;
    /**
     * Chooses which button id initPlayPauseButton looks up. When false, setPlayButtonVisibility
     * forces the button visible.
     */
    private boolean showPlayButton = true;
    private ControlActionListener controlActionListener;
    /**
     * Passed with every speed read and write on the player.
     */
    private String businessId = "";

    /**
     * A single instance, so removeCallbacks cancels exactly the hide that was posted.
     */
    private final Runnable hideAction = this::hide;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads timeout, layout ids, speed-button flag and icons by attribute index, falling back
        // to the defaults; the finally block recycles the TypedArray even if a read throws.
        TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.PlaybackControlView, defStyleAttr, defStyleRes);
        try {
            showTimeoutMs =
                    attributes.getInt(9, DEFAULT_SHOW_TIMEOUT_MS);
            controlLayoutId =
                    attributes.getResourceId(2, 2131559487);
            extraLayoutId =
                    attributes.getResourceId(1, 2131559482);

            showSpeedButton = attributes.getBoolean(8, true);

            playIconRes = attributes.getResourceId(5, PLAY_ICON_RES);
            pauseIconRes = attributes.getResourceId(4, PAUSE_ICON_RES);
        } finally {
            attributes.recycle();
        }

        // Children get focus first, so requestPlayPauseFocus can move focus onto the button.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Keys claimed by handleKeyEvent. Fast-forward, rewind, next and previous are consumed without
     * any action.
     */
    @SuppressLint("InlinedApi")
    private static boolean isHandledKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    /**
     * A missing button leaves playPauseButton null, which the click and state updates tolerate.
     */
    private void initPlayPauseButton(boolean isShortVideo) {
        playPauseButton = findViewById(isShortVideo ? R.id.ib_play_native : R.id.ib_play_pause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(this);
        }
    }

    private void requestPlayPauseFocus() {
        // Focus goes to the button unless the player reports state 2.
        boolean playing = player != null
                && 2 == player.getState();
        if (!playing && playPauseButton != null) {
            playPauseButton.requestFocus();
        }
    }

    private void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    private void resetScrubbing() {
        this.scrubbing = false;
    }

    private void resetBuffering() {
        this.buffering = false;
    }

    private void updateDurationDisplay() {
        if (player == null || isControlViewMissing()) {
            return;
        }
        long duration = player.getDuration();
        durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        seekBar.setDuration(duration);
    }

    public boolean isControlViewMissing() {
        return controlView == null;
    }

    private void updatePlayPauseState() {
        if (!attached) {
            return;
        }
        if (player == null || hidden) {
            return;
        }

        if (playPauseButton == null) {
            return;
        }
        // States 1 and 3 through 6 show the play icon and state 2 shows the pause icon; any other
        // state leaves the icon unchanged.
        switch (player.getState()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                setPlayPauseIcon(true);
                break;
            case 2:
                setPlayPauseIcon(false);
                break;
            default:
                break;
        }
    }

    private void updatePlaybackSpeed() {
        if (player == null) {
            return;
        }
        // Maps the speed to a step: below 2 gives 1, from 2 up to below 4 gives 2, and 4 or more
        // gives 3; for example, 3.0 gives step 2.
        float speed = player.getPlaySpeedFor(businessId);
        if (speed < 2f) {
            speedIndex = 1;
        } else if (speed < 4f) {
            speedIndex = 2;
        } else {
            speedIndex = 3;
        }
    }

    private void updateSpeedText() {
        if (hidden || !attached) {
            return;
        }
        if (speedView != null) {
            // An index outside 1 to 3 leaves the label unchanged.
            if (speedIndex == 1) {
                speedView.setText(2131887599);
            } else if (speedIndex == 2) {
                speedView.setText(2131887600);
            } else if (speedIndex == 3) {
                speedView.setText(2131887601);
            }
        }
    }

    private void updateAll() {
        // The speed step must be refreshed before updateSpeedText reads it.
        updatePlaybackSpeed();
        updateSpeedText();
        updatePlayPauseState();
        updateDurationDisplay();
        updateProgress();
    }

    private void updateTimeViewWidth() {
        // Runs only from initExtraView, so the width reflects the duration known when the extra
        // view is built.
        if (player != null && positionView != null && player.getDuration() >= HOUR_MS) {
            ViewGroup.LayoutParams layoutParams = positionView.getLayoutParams();

            layoutParams.width = (int) getContext().getResources()
                    .getDimension(2131167777);
            positionView.setLayoutParams(layoutParams);
        }
    }

    private void resetHideTimeout() {
        // Cancels any pending hide, then records the deadline and posts the hide only if attached.
        // For example, a 3000 ms timeout at uptime 10000 gives hideAtMs 13000. A timeout of zero
        // or less leaves no deadline.
        removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attached) {
                postDelayed(hideAction, showTimeoutMs);
            }
        } else {
            hideAtMs = C.TIME_UNSET;
        }
    }

    @Override
    public void onPositionSeek(long position) {
        if (hidden) {
            return;
        }
        if (player == null || isControlViewMissing()) {
            return;
        }

        // The reported seek position is shown as the seek bar's buffered mark.
        seekBar.setBufferedPosition(position);
    }

    @Override
    public void onScrubStart(TimeSeekBar timeBar, long position) {
        // Auto-hide is paused for the drag; onScrubStop arms it again.
        removeCallbacks(hideAction);
        scrubbing = true;
        if (scrubListener != null) {
            scrubListener.onScrubStart(timeBar, position);
        }
    }

    @Override
    public void onScrubMove(TimeSeekBar timeBar, long position, boolean canceled) {
        if (positionView != null) {
            // Only the text follows the drag; no seek happens until the scrub stops.
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
        if (scrubListener != null) {
            scrubListener.onScrubMove(timeBar, position, canceled);
        }
    }

    @Override
    public void onScrubStop(TimeSeekBar timeBar, long position, boolean canceled) {
        // A cancelled scrub does not seek.
        if (!canceled && player != null) {
            timeBar.setPosition(position);
            seekTo(position);
        }

        resetHideTimeout();
        // Holding scrubbing for one second stops position updates that arrive soon after release
        // from overwriting the seek bar.
        postDelayed(this::resetScrubbing, 1000);

        if (scrubListener != null) {
            scrubListener.onScrubStop(timeBar, position, canceled);
        }
    }

    public View initExtraView() {
        // Builds the extra view once, after making sure the control view exists, and only while
        // not hidden; otherwise the current extraView, possibly null, is returned.
        if (!hidden && extraView == null && null != initControlView()) {

            final Context context = getContext();

            ViewGroup layout = findViewById(R.id.fl_short_video);

            // Inflated against the container for its layout params but not attached to it;
            // LayoutParamsFactory.attachView then receives the view.
            extraView = LayoutInflater.from(context).inflate(extraLayoutId, layout, false);


            LayoutParamsFactory.attachView(this,
                    R.id.fl_short_video,
                    extraView,
                    R.id.no_transparent);

            durationView = findViewById(R.id.tv_duration);
            positionView = findViewById(R.id.tv_position);

            // Widen the position view for durations of an hour or more.
            updateTimeViewWidth();

            seekBar = findViewById(R.id.sb_seek);
            if (seekBar != null) {
                seekBar.addListener(this);
            }

            // Configures the button
            initPlayPauseButton(showPlayButton);

            formatBuilder = new StringBuilder();
            // Util.getStringForTime reuses this builder and formatter for every time string.
            formatter = new Formatter(formatBuilder, Locale.getDefault());
        }
        return extraView;
    }

    public View initControlView() {
        // Inflates the control layout straight into this view, once. With the speed button
        // disabled, the speed view is hidden and the field nulled, so updateSpeedText and onClick
        // skip it.
        if (!hidden && controlView == null) {

            // Inflate the player layout and set it as the child.
            controlView = LayoutInflater.from(getContext()).inflate(controlLayoutId, this);

            speedView = findViewById(R.id.tv_speed);
            if (showSpeedButton) {
                if (speedView != null) {
                    speedView.setOnClickListener(this);
                }
            } else {
                speedView.setVisibility(View.GONE);
                speedView = null;
            }

        }

        return controlView;
    }

    /**
     * Expects playPauseButton to be set, and always leaves it visible.
     */
    public void setPlayPauseIcon(boolean showPlay) {
        if (showPlay) {
            playPauseButton.setImageResource(playIconRes);
        } else {
            playPauseButton.setImageResource(pauseIconRes);
        }
        playPauseButton.setVisibility(VISIBLE);
    }

    /**
     * Shows the playback controls and restarts the hide timeout.
     */
    public void show() {
        // Inflation and the full refresh happen only when the view is not already visible. hidden
        // is cleared first because both init methods and the updaters return early while it is
        // set.
        if (!isVisible()) {
            hidden = false;
            initControlView();
            initExtraView();
            updateAll();
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(getVisibility());
            }
            requestPlayPauseFocus();
        }
        // Reset the timeout even if already visible.
        resetHideTimeout();
    }

    public void updateProgress() {
        // Both the position and the buffered mark are read from the player.
        if (hidden || player == null || isControlViewMissing()) {
            return;
        }

        long position = player.getCurrentPosition();
        positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        seekBar.setPosition(position);
        seekBar.setBufferedPosition(player.getBufferedPosition());
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void disableShowPlayButton() {
        this.showPlayButton = false;
    }

    public void setPlayButtonVisibility(int visibility) {
        // When the play button is disabled, the requested visibility is replaced by VISIBLE.
        if (!this.showPlayButton) {
            visibility = View.VISIBLE;
        }
        playPauseButton.setVisibility(visibility);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        updateAll();
        // Restores a pending hide. A deadline that has already passed hides now; otherwise the
        // hide is posted for the remaining time, so a deadline of 13000 at uptime 11500 posts
        // after 1500 ms.
        if (hideAtMs != C.TIME_UNSET) {
            long delayMs = hideAtMs - SystemClock.uptimeMillis();
            if (delayMs <= 0) {
                hide();
            } else {
                postDelayed(hideAction, delayMs);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Only the posted runnable is dropped; hideAtMs stays for the next attach.
        removeCallbacks(hideAction);
    }

    @Override
    public void onBufferingStart() {
        buffering = true;
        updatePlayPauseState();
    }

    @Override
    public void onBufferingStop() {
        buffering = false;
        updatePlayPauseState();
    }

    @Override
    public void onVideoSize(int width, int height, int dx, float ration) {
    }

    @Override
    public void onRenderStart() {

    }


    @Override
    public void onPositionUpdate(long position) {
        if (player == null) {
            return;
        }
        if (hidden) {
            return;
        }
        // A drag or buffering owns the display, so player positions are ignored meanwhile.
        if (scrubbing || buffering) {
            return;
        }
        if (isControlViewMissing()) {
            return;
        }

        positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        seekBar.setPosition(position);
    }

    @Override
    public void onClick(View view) {
        if (player != null) {
            // The choice rests on PlaybackUtils.isPreparing: true pauses and false plays. The
            // action listener is told before the player is called.
            if (playPauseButton == view) {
                if (PlaybackUtils.isPreparing(player)) {
                    if (controlActionListener != null) {
                        controlActionListener.onPause();
                    }
                    player.pause(true);
                } else {
                    if (controlActionListener != null) {
                        controlActionListener.onPlay();
                    }
                    player.play("");
                }
            } else if (speedView == view) {
                // Cycles 1x, 2x, 4x and back to 1x, reporting multipliers. For example, step 2
                // sets 4x, reports 2 to 4 and moves to step 3.
                int old = 1;
                int newSpeed = 2;
                if (speedIndex == 1) {
                    player.setPlaySpeedFor(businessId, 2f);
                    old = 1;
                    newSpeed = 2;
                } else if (speedIndex == 2) {
                    player.setPlaySpeedFor(businessId, 4f);
                    old = 2;
                    newSpeed = 4;
                } else if (speedIndex == 3) {
                    player.setPlaySpeedFor(businessId, 1f);
                    old = 4;
                    newSpeed = 1;
                } else {
                    player.setPlaySpeedFor(businessId, 1f);
                    old = 4;
                    newSpeed = 1;
                }
                speedIndex++;
                if (speedIndex > 3) {
                    speedIndex = 1;
                }
                updateSpeedText();
                if (controlActionListener != null) {
                    controlActionListener.onSpeedChanged(old, newSpeed);
                }
            }
        }
        // Any click, even without a player, restarts the hide timer.
        resetHideTimeout();
    }

    @Override
    public void onPrepare(Playable mediaItem, String reason) {
    }

    @Override
    public void onPrepared() {
        // The duration becomes known once preparation ends.
        updateDurationDisplay();
    }

    @Override
    public void onPlay() {
        updatePlayPauseState();
    }

    @Override
    public void onPause() {
        updatePlayPauseState();
    }

    @Override
    public void onError(int errorType, @Nullable String errorMessage, @Nullable Object extra) {
    }

    @Override
    public void onStop() {
        updatePlayPauseState();
    }

    @Override
    public void onComplete() {
        updatePlayPauseState();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handled media keys are consumed here before the children see them.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    public String getBusinessId() {
        return businessId;
    }

    public MediaPlayer2 getPlayer() {
        return player;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    /**
     * Hides the controller.
     */
    public void hide() {
        if (isVisible()) {
            hidden = true;
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(getVisibility());
            }
            removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setControlActionListener(ControlActionListener controlActionListener) {
        this.controlActionListener = controlActionListener;
    }

    public void setPlayer(MediaPlayer2 player) {
        // Setting the same player again is ignored. Otherwise, buffering left from the old player
        // is cleared and all widgets are refreshed from the new one.
        if (this.player == player) {
            return;
        }
        if (null != this.player) {
            this.player.removePlayerListener(this);
        }
        this.player = player;
        if (null != this.player) {
            this.player.addPlayerListener(this);
        }

        resetBuffering();
        updateAll();
    }

    /**
     * Set the {@link VisibilityListener}.
     *
     * @param listener The listener to be notified about visibility changes, or null to remove the
     *                 current listener.
     */
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setScrubListener(TimeSeekBar.OnScrubListener scrubListener) {
        this.scrubListener = scrubListener;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        // Takes effect at the next resetHideTimeout; a hide that is already posted keeps its old
        // delay.
        this.showTimeoutMs = showTimeoutMs;
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (player == null || !isHandledKey(keyCode)) {
            return false;
        }
        // Acts only on the first ACTION_DOWN, yet returns true for every event of a handled key,
        // so key-ups and repeats are consumed too. Play/pause pauses on state 2 and plays
        // otherwise.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (2 == player.getState()) {
                        player.pause();
                    } else {
                        player.play("");
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    player.play("");
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    player.pause();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public interface VisibilityListener {

        /**
         * Called when the visibility changes.
         *
         * @param visibility The new visibility. Either {@link View#VISIBLE} or {@link View#GONE}.
         */
        void onVisibilityChange(int visibility);
    }

    public interface ControlActionListener {

        void onPlay();

        void onPause();

        /**
         * Receives the multipliers 1, 2 or 4, widened to float.
         */
        void onSpeedChanged(float from, float to);

        default void onControlActionStart() {
        }

        default void onControlActionEnd() {
        }
    }
}
