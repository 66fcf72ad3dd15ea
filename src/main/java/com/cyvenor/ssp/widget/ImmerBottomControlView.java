/*
 * Bottom control bar of a video player. It shows a seek bar with buffered progress, plus the
 * current and total time, and reports user seeks back to the attached PlayerControl. The
 * controller drives it through the ControlComponent callbacks: play-state changes show or hide the
 * bar and start progress updates, setProgress pushes position and buffering, and player-state
 * changes pad the bar away from a display cutout. While the user drags, the seeking flag makes
 * setProgress ignore controller updates until onStopTrackingTouch seeks and restarts them. attach
 * must run before any callback or click, because controller is used without a null check.
 */
package com.cyvenor.ssp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.util.ActivityUtils;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class ImmerBottomControlView extends FrameLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ControlComponent{
    private SeekBar seekBar;
    private TextView durationText;
    private TextView currentTimeText;
    private LinearLayout bottomBar;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * skips its update so the thumb is not pulled back under the user's finger.
     */
    private boolean seeking;

    public PlayerControl controller;

    private boolean ready=true;

    public ImmerBottomControlView(@NonNull Context context)
    {
        super(context);
        // Starts invisible; onPlayStateChanged makes it visible only on state 8.
        setVisibility(INVISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomBar = findViewById(R.id.bottom_bar);
        durationText = findViewById(R.id.tv_total_time);
        currentTimeText = findViewById(R.id.tv_current_time);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public ImmerBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        setVisibility(INVISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomBar = findViewById(R.id.bottom_bar);
        durationText = findViewById(R.id.tv_total_time);
        currentTimeText = findViewById(R.id.tv_current_time);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public ImmerBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        bottomBar = findViewById(R.id.bottom_bar);
        durationText = findViewById(R.id.tv_total_time);
        currentTimeText = findViewById(R.id.tv_current_time);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Layout inflated by every constructor; it must contain seek_bar, since the listener is set on
     * it without a null check.
     */
    public int getLayoutId()
    {
        return R.layout.layout_bottom_bar;
    }


    @Override
    public void onClick(View v) {
        // The fullscreen button enters full screen and the play button toggles playback; any other
        // id is ignored.
        int i = v.getId();
        if (i == R.id.iv_fullscreen) {
            controller.switchFullScreen(true);
        }else if (i == R.id.iv_play){
            controller.togglePlay();
        }
    }


    @Override
    public void onLockStateChanged(boolean isLocked)
    {
        // Forwards the lock state as a visibility request, hide when locked and show when
        // unlocked; with the empty onVisibilityChanged below, lock changes leave the bar as it is.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayStateChanged(int playState)
    {
        // States 0, 2, 3, 4 and 12 hide the bar and zero both progress tracks, so a stale position
        // is not shown next time; state 8 shows it and asks the controller to start pushing
        // progress; other states change nothing.
        switch (playState)
        {
            case 0:
            case 2:
            case 3:
            case 4:
            case 12:
                setVisibility(View.INVISIBLE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 8:
                System.out.println("pos = onPlayStateChanged VIDEO_PLAYING ");
                setVisibility(VISIBLE);
                controller.startProgress();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState)
    {
        Activity activity = ActivityUtils.getActivity(getContext());
        // Padding changes only when the device has a cutout: the bar moves by the cutout height to
        // the left in landscape, to the right in reverse landscape, and none in portrait; any
        // other requested orientation keeps the last padding set.
        if (activity != null && controller.hasCutout())
        {
            int orientation = activity.getRequestedOrientation();
            int cutout = controller.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            {
                bottomBar.setPadding(0, 0, 0, 0);
                seekBar.setPadding(0,0,0,0);
            }
            else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            {
                bottomBar.setPadding(cutout, 0, 0, 0);
                seekBar.setPadding(cutout, 0, 0, 0);
            }
            else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            {
                bottomBar.setPadding(0, 0, cutout, 0);
                seekBar.setPadding(0,0,cutout,0);
            }
        }
    }

    /**
     * 设置进度
     */
    @Override
    public void setProgress(int duration, int currentPosition)
    {
        if (seeking)
        {
            return;
        }

        if (seekBar != null)
        {
            if (duration > 0)
            {
                seekBar.setEnabled(true);
                // Scales position to the bar's max in double arithmetic, e.g. position 30000 of
                // duration 120000 with a max of 1000 gives 250; a duration of zero or less
                // disables the bar instead, which also avoids dividing by zero.
                int pos = (int) (currentPosition * 1.0 / duration * seekBar.getMax());
                System.out.println("pos = " + pos);
                seekBar.setProgress(pos);
            } else
            {
                seekBar.setEnabled(false);
            }
            // The buffered percent is multiplied by 10, so it matches the progress scale only when
            // the max is 1000; e.g. 40 gives 400, and 95 or more fills the whole track.
            int percent = controller.getBufferedPercentage();
            if (percent >= 95)
            {
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else
            {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        // Labels update even when the duration is zero and the bar is disabled.
        if (durationText != null)
            durationText.setText(DefinitionUtils.formatTime(duration));
        if (currentTimeText != null)
            currentTimeText.setText(DefinitionUtils.formatTime(currentPosition));
    }

    /**
     * 滑动进度条得到的新的position，改变显示
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Programmatic setProgress calls also arrive here; only user drags update the time label.
        if (!fromUser)
        {
            return;
        }
        // Long arithmetic keeps duration times progress from overflowing int, e.g. 3,600,000 ×
        // 1000. The label shows the time the thumb points at without seeking yet.
        long newPosition = ((long) controller.getVideoDuration() * progress) / this.seekBar.getMax();
        if (getContext() != null)
            this.seekBar.setThumb(getContext().getDrawable(R.drawable.pr_seek_bar_p));
        if (currentTimeText != null)
            currentTimeText.setText(DefinitionUtils.formatTime((int) newPosition));
    }

    /**
     * 开始滑动,去除刷新进度的事件
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // Stops the controller's progress updates and its auto-hide fade so neither interferes
        // while dragging.
        seeking = true;
        controller.stopProgress();
        controller.stopFadeOut();
    }

    /**
     * 滑动结束，seekTo并恢复刷新进度的事件
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Same scaling as onProgressChanged; the seek happens only here on release. seeking is
        // then cleared before progress updates restart, so the next setProgress call is applied.
        long newPosition = ((long) controller.getVideoDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controller.seekTo((int) newPosition);
        seeking = false;
        controller.startProgress();
        controller.startFadeOut();
        this.seekBar.setThumb(null);
    }


    @Override
    public void attach(@NonNull PlayerControl controller)
    {
        this.controller = controller;
    }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim)
    {
    }

}
