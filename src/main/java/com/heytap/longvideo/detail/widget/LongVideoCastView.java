/*
 * Draws and drives an on-screen overlay for controlling a video that is being cast to another
 * device. The constructor builds a gesture layer plus the inflated overlay, which stays hidden
 * until show() fetches the cast service, picks the connected or disconnected panel, syncs play
 * state and times, and installs the gesture detector so a double tap toggles play. Button clicks
 * and play/pause go to the DetailViewListener set through setCastBtnListener, while updateTimeLine
 * and setPlaying push remote state in from outside. show() or refreshResolution() must run before
 * anything that reads castService, such as formatTime or a double tap.
 */
package com.heytap.longvideo.detail.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import logging.VideoLog;
import app.longvideo.detail.DetailViewListener;
import app.service.ServiceRouter;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.VideoGesturesUI;
import com.heytap.longvideo.protocols.cast.ICastService;

import ui.gesture.GestureCallback;
import ui.gesture.SimpleGestureDetector;

import kotlin.Unit;

public class LongVideoCastView extends FrameLayout {

    private ConstraintLayout disconnectLayout;
    private TextView castTextButton;
    private COUIButton endCastButton;
    private ConstraintLayout connectedLayout;
    private TextView deviceNameText;
    private COUIButton speedButton;
    private COUIButton resolutionButton;
    /**
     * Null until show() or refreshResolution() fetches it from ServiceRouter; formatTime and
     * onDoubleTapCast dereference it without a check.
     */
    private ICastService castService;
    public VideoGesturesUI gesturesView;
    private DetailViewListener castListener;
    /**
     * Local copy of the remote play state: read from the service in show(), flipped by
     * togglePlayPause and overwritten by setPlaying.
     */
    private boolean playing = false;
    /**
     * Total length in seconds, set only by updateTimeLine when it is not a position update; the
     * scrub dialog multiplies it by 1000 to match the seek bar's millisecond scale.
     */
    public long totalDuration = 0;
    private View castRootView;
    private ImageButton backButton;
    private ImageButton menuButton;
    private final Context context;
    private static final String logTag = "LongVideoCastView";
    /**
     * The system double-tap timeout, passed to clickWithTrigger for every button except back and
     * menu.
     */
    private static final long doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private TextView positionText;
    private ImageView playPauseIcon;
    private TimeSeekBar seekBar;
    private TextView durationText;
    /**
     * True while the user drags the seek bar, so updateTimeLine ignores remote progress that would
     * fight the drag.
     */
    private boolean scrubbing = false;
    private ImageButton actionButton;
    /**
     * Tracks show()/hide() calls rather than the view's actual visibility; the posted disconnect
     * task and the post-scrub reshow both check it.
     */
    private boolean visible = false;

    public void setCastBtnListener(DetailViewListener listener) {
        this.castListener = listener;
    }

    public LongVideoCastView(@NonNull Context context) {
        this(context, null);
    }

    public void setDeviceName(String deviceName) {
        deviceNameText.setText(deviceName);
    }

    public LongVideoCastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Only double taps are acted on: all move gestures are disabled and single taps and downs are
     * ignored, so dragging over the overlay reaches none of these callbacks.
     */
    public SimpleGestureDetector gestureDetector = new SimpleGestureDetector(this, new GestureCallback() {
        @Override
        public boolean enable() {
            return true;
        }

        @Override
        public boolean enableDoubleClick() {
            return true;
        }

        @Override
        public boolean enableMove() {
            return false;
        }

        @Override
        public boolean enableVerticalMove() {
            return false;
        }

        @Override
        public boolean enableHorizontalMove() {
            return false;
        }

        @Override
        public void onDown(float x, float y) {
        }

        @Override
        public void onSingleTap() {
        }

        @Override
        public void onDoubleTap() {
            onDoubleTapCast();
        }

        @Override
        public void onHorizontalMove(float x, float y, float dx, float dy, float distance) {
        }

        @Override
        public void onMoveEnd(boolean isHorizontal) {
        }

        @Override
        public void onMoveStart(boolean isHorizontal, float x, float y) {
        }

        @Override
        public void onVerticalMove(float x, float y, float dx, float dy, float distance) {

        }
    });

    /**
     * Ignores the tap unless the service reports a connection in progress; castService must
     * already be set by show().
     */
    public void onDoubleTapCast() {
        if (!castService.isConnecting()) {
            return;
        }
        togglePlayPause();
    }

    /**
     * Flips the local flag first, then calls onStop on the listener when the new state is playing
     * and onPause otherwise, and swaps the icon to match. Nothing changes when no listener is set.
     */
    private void togglePlayPause() {
        if (castListener == null) return;

        playing = !playing;
        if (playing) {
            castListener.onStop();
        } else {
            castListener.onPause();
        }
        playPauseIcon.setImageResource(
                playing ? R.drawable.cast_pause_button_background : R.drawable.cast_play_button_background
        );
    }

    /**
     * Hides the whole overlay and drops the listener so later clicks do nothing; the visible flag
     * and touch listener are left as they were.
     */
    public void release() {
        castRootView.setVisibility(GONE);
        castListener = null;
    }

    /**
     * The service is fetched again on every call, so a replaced service instance is picked up each
     * time the overlay is shown.
     */
    public void show(boolean isOn) {
        VideoLog.debug(logTag, "show " + isOn);
        visible = true;
        castService = ServiceRouter.getService(ICastService.class);

        if (isOn) {
            showCastView();
        } else {
            showDisconnectView();
        }
        updatePlaybackState(isOn);

        // The detector is installed only here and removed in hide(), so double taps have effect
        // only while the overlay is shown.
        setOnTouchListener(gestureDetector);
    }

    private void showDisconnectView() {
        VideoLog.debug(logTag, "showCastDisconnectView");
        // 通过主线程发送
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The visible check runs when the task executes, so a hide() between posting and running
        // leaves the overlay hidden.
        mainHandler.post(new Runnable() {         //设置回调上抛到主线程
            @Override
            public void run() {
                if (!visible) {
                    return;
                }
                castRootView.setVisibility(VISIBLE);
                disconnectLayout.setVisibility(VISIBLE);
                connectedLayout.setVisibility(GONE);
            }
        });
    }

    private void showCastView() {
        VideoLog.debug(logTag, "showCastView");
        castRootView.setVisibility(VISIBLE);
        disconnectLayout.setVisibility(GONE);
        connectedLayout.setVisibility(VISIBLE);
        // Device name and resolution label are re-read from the service each time the connected
        // panel is shown, including after a scrub.
        deviceNameText.setText(castService.getCastDeviceName());
        resolutionButton.setText(DefinitionTextUtils.getDefinitionText(castService.getTargetResolution(false)));
    }

    /**
     * When isOn is false the icon is always the play image and the icon, seek bar, time labels and
     * action button are disabled; that disabled seek bar also stops the post-scrub reshow.
     */
    private void updatePlaybackState(boolean isOn) {
        playing = castService.isPlaying();
        positionText.setEnabled(isOn);
        durationText.setEnabled(isOn);
        playPauseIcon.setImageResource(isOn ? (playing ? R.drawable.cast_pause_button_background : R.drawable.cast_play_button_background) : R.drawable.cast_play_button_background);
        playPauseIcon.setEnabled(isOn);
        seekBar.setEnabled(isOn);
        actionButton.setEnabled(isOn);

        // 更新时间
        if (castService != null && castService.getCurrentPosition() > 0 && castService.getDuration() > 0) {
            positionText.setText(formatTime(castService.getCurrentPosition()));
            durationText.setText(formatTime(castService.getDuration()));
        }
    }

    /**
     * The hour format depends on the current cast duration, not on the value passed in. Example:
     * duration 4000 s gives an hour count of 1, so 3725 s becomes "1:02:05"; with duration 600 s,
     * 125 s becomes "02:05". Zero, negative or values of a day or more give "00:00" for short
     * content and "00:00:00" for long content.
     */
    private String formatTime(long seconds) {
        boolean isLong = isLongDuration(castService.getDuration());
        if ((seconds > 0 && seconds < 24 * 3600) || !isLong) {
            if (seconds > 0 && seconds < 24 * 3600) {
                //超过一天就显示00:00
                int eachSecond = (int) (seconds % 60);// 秒
                int eachMine = (int) (seconds / 60 % 60);// 分钟
                int eachHour = (int) (seconds / 3600);// 小时
                if (isLong) {
                    return String.format("%d:%02d:%02d", eachHour, eachMine, eachSecond);
                } else {
                    return String.format("%02d:%02d", eachMine, eachSecond);
                }
            } else {
                return "00:00";
            }
        } else {
            return "00:00:00";//超过一天就显示00:00:00
        }
    }

    /**
     * Only the hour count decides the result: any duration of 3600 s or more counts as long.
     */
    private boolean isLongDuration(long duration) {
        int eachSecond = (int) duration % 60;// 秒
        int eachMine = (int) duration / 60 % 60;// 分钟
        int eachHour = (int) duration / 3600;// 小时
        return eachHour > 0;
    }

    /**
     * The seek bar works in milliseconds and the labels in seconds, hence the *1000. A false flag
     * means the value is the total duration, which also updates totalDuration.
     */
    public void updateTimeLine(Long seconds, boolean isPositionUpdate) {
        if (!scrubbing && castService != null && seconds > 0) {
            VideoLog.debug(logTag, "updateCastPlayTimeLine: " + formatTime(seconds) + " isPositionUpdate " + isPositionUpdate);

            if (isPositionUpdate) {
                seekBar.setPosition(seconds * 1000);
                positionText.setText(formatTime(seconds));
            } else {
                totalDuration = seconds;
                seekBar.setDuration(seconds * 1000);
                durationText.setText(formatTime(seconds));
            }
        }
    }

    /**
     * Re-fetches the service first, so it can be called without a prior show().
     */
    public void refreshResolution() {
        castService = ServiceRouter.getService(ICastService.class);
        resolutionButton.setText(
                DefinitionTextUtils.getDefinitionText(castService.getTargetResolution(false))
        );
    }


    public void setPlaying(boolean isPlaying) {
        this.playing = isPlaying;
        playPauseIcon.setImageResource(
                isPlaying ? R.drawable.cast_pause_button_background : R.drawable.cast_play_button_background
        );
    }

    /**
     * Writes the same text to both labels and rewinds the seek bar, leaving its duration and
     * totalDuration unchanged.
     */
    public void setDefaultCastTime(String time) {
        positionText.setText(time);
        durationText.setText(time);
        seekBar.setPosition(0);
    }

    /**
     * Keeps the root visible but blanks both top panels with INVISIBLE, which keeps their layout
     * space, so the progress dialog is not covered during a drag.
     */
    private void hideCastView() {
        VideoLog.debug(logTag, "hideCastView");
        castRootView.setVisibility(VISIBLE);
        disconnectLayout.setVisibility(INVISIBLE);
        connectedLayout.setVisibility(INVISIBLE);

    }


    /**
     * castRootView is this view itself, so this hides the gesture layer as well; removing the
     * touch listener stops double taps reaching the detector.
     */
    public void hide() {
        VideoLog.debug(logTag, "hide");
        castRootView.setVisibility(GONE);
        visible = false;
        setOnTouchListener(null);
    }

    /**
     * Called from the constructor before any other method, so every view field below is set before
     * show() or the public setters can run.
     */
    private void initViews() {
        gesturesView = new VideoGesturesUI(getContext());
        addView(gesturesView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // attachToRoot is true, so the returned view is this view itself
        castRootView = LayoutInflater.from(context).inflate(
                R.layout.layout_player_cast_overlay, this, true
        );
        backButton = castRootView.findViewById(R.id.iv_cast_back);
        menuButton = castRootView.findViewById(R.id.iv_cast_menu);
        ViewExtendsKt.clickWithTrigger(backButton, this::onBackButtonClick);
        ViewExtendsKt.clickWithTrigger(menuButton, this::onMenuButtonClick);

        connectedLayout = castRootView.findViewById(R.id.cl_cast_normal_top);
        deviceNameText = castRootView.findViewById(R.id.tv_cast_device);
        speedButton = castRootView.findViewById(R.id.playSpeedButton);
        resolutionButton = castRootView.findViewById(R.id.videoResolutionButton);
        ViewExtendsKt.clickWithTrigger(speedButton, doubleTapTimeout, this::onPrimaryButtonClick);
        ViewExtendsKt.clickWithTrigger(resolutionButton, doubleTapTimeout, this::onSecondaryButtonClick);

        disconnectLayout = castRootView.findViewById(R.id.cl_cast_disconnect_top);
        castTextButton = castRootView.findViewById(R.id.tv_cast_change);
        endCastButton = castRootView.findViewById(R.id.endCastButton);
        ViewExtendsKt.clickWithTrigger(castTextButton, doubleTapTimeout, this::onTextButtonClick);
        ViewExtendsKt.clickWithTrigger(endCastButton, doubleTapTimeout, this::onEndCastClick);

        playPauseIcon = castRootView.findViewById(R.id.playPauseIcon);
        positionText = castRootView.findViewById(R.id.tv_play_postiton);
        seekBar = castRootView.findViewById(R.id.seekBar);
        durationText = castRootView.findViewById(R.id.tv_play_duration);

        actionButton = castRootView.findViewById(R.id.actionButton);
        ViewExtendsKt.clickWithTrigger(playPauseIcon, doubleTapTimeout, this::onPlayPauseClick);
        // Positions arriving here are in milliseconds; the time labels and seekTo receive seconds,
        // for example 125000 ms becomes 125 s.
        seekBar.addListener(new TimeSeekBar.OnScrubListener() {
            public void onScrubStart(TimeSeekBar timeline, long position) {
                scrubbing = true;
                VideoLog.debug(logTag, "onScrubStart: " + position);
            }

            public void onScrubMove(TimeSeekBar seekBar, long position, boolean fromUser) {
                VideoLog.debug(logTag, "onScrubMove: " + position * 1000);
                if (fromUser) {
                    // Only user drags swap the panels for the progress dialog; programmatic moves
                    // just refresh the position label.
                    hideCastView();
                    gesturesView.showProcessDialog(false, position, totalDuration * 1000);
                }
                positionText.setText(formatTime(position / 1000));
            }

            public void onScrubStop(TimeSeekBar timeline, long position, boolean canceled) {
                VideoLog.debug(logTag, "onScrubStop: " + position * 1000);
                // scrubbing is cleared before updateTimeLine so the final position is accepted
                // rather than ignored.
                scrubbing = false;
                gesturesView.dismissProcessDialog();
                updateTimeLine(position / 1000, true);
                castService.seekTo(position / 1000);
                // Waits 500 ms before restoring the connected panel; the check below skips it if
                // the overlay was hidden or disconnected meanwhile.
                postDelayed(() -> showCastViewAfterScrub(), 500);
            }

            private void showCastViewAfterScrub() {
                if (!visible || !seekBar.isEnabled()) {
                    return;
                }
                showCastView();
            }
        });
        ViewExtendsKt.clickWithTrigger(actionButton, doubleTapTimeout, this::onCloseClick);

        // Starts hidden; only show() makes the overlay visible.
        castRootView.setVisibility(GONE);
    }

    /**
     * Each handler below forwards one click to a listener method and does nothing once release()
     * has cleared the listener; the Unit return type matches the function type clickWithTrigger
     * takes, and null is returned.
     */
    private Unit onBackButtonClick(ImageButton button) {
        if (castListener != null) {
            castListener.onBackClick();
        }
        return null;
    }

    private Unit onMenuButtonClick(ImageButton button) {
        if (castListener != null) {
            castListener.onPreviousEpisode();
        }
        return null;
    }

    private Unit onTextButtonClick(TextView v) {
        if (castListener != null) {
            castListener.onResume2();
        }
        return null;
    }

    private Unit onEndCastClick(COUIButton button) {
        if (castListener != null) {
            castListener.onPlayStart();
        }
        return null;
    }

    private Unit onCloseClick(ImageButton button) {
        if (castListener != null) {
            castListener.setFullScreen(false);
        }
        return null;
    }

    private Unit onPrimaryButtonClick(COUIButton button) {
        if (castListener != null) {
            castListener.onNextEpisode();
        }
        return null;
    }

    private Unit onSecondaryButtonClick(COUIButton button) {
        if (castListener != null) {
            castListener.onLoading();
        }
        return null;
    }

    private Unit onPlayPauseClick(ImageView view) {
        togglePlayPause();
        return null;
    }


    /**
     * Reports the show()/hide() flag, which stays true after release() even though the view is
     * gone.
     */
    public boolean isCastVisible() {
        return visible;
    }

}
