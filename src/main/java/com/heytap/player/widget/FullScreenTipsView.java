/*
 * Shows a centred icon and progress bar for full-screen gestures, driven by GestureCallback calls.
 * onScrollStart switches to a rotating mode with a loading icon, and setVolumeResource switches to
 * volume mode. setProgress then either rotates the icon by the value or picks a volume icon by
 * level. onSeekStep sizes two side masks from the gap between the screen and player widths, and
 * the mode decides which mask shows. show() makes the view visible and hides it again after
 * duration ms.
 */
package com.heytap.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common3.BuildFlags;
import app.log4.YoliLog;

import com.heytap.player.R;

import player.control.GestureCallback;

/**
 * 全屏模式左/右边调整视图
 */
public class FullScreenTipsView extends LinearLayout implements GestureCallback {

    private static final String TAG = FullScreenTipsView.class.getSimpleName();

    private ImageView icon;
    private ProgressBar progressBar;
    private View leftMask;
    private View rightMask;
    private HideRunnable hideTask;
    /**
     * Auto-hide delay in milliseconds used by show().
     */
    private int duration = 1000;
    /**
     * Screen width minus player width from the last onSeekStep; the masks change visibility only
     * while it is at least 10.
     */
    private int maskWidth;
    private boolean rotating = false;

    public FullScreenTipsView(Context context) {
        super(context);
        initViews(context);
    }

    public FullScreenTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_full_screen_player_tips_view, this);
        this.setGravity(Gravity.CENTER);
        icon = findViewById(R.id.icon);
        progressBar = findViewById(R.id.progress);
        leftMask = findViewById(R.id.mask_left);
        rightMask = findViewById(R.id.mask_right);
        hideTask = new HideRunnable();
        setVisibility(GONE);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first means each call restarts the full delay instead of
        // hiding early.
        removeCallbacks(hideTask);
        postDelayed(hideTask, duration);
    }

    /**
     * 设置进度
     *
     * @param value
     */
    @Override
    public void setProgress(long value) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress((int) value);
        // Rotation is reset first, so an icon left turned by rotating mode shows upright in volume
        // mode.
        icon.setRotation(0);
        if (rotating) {
            // In rotating mode the value is used as degrees.
            icon.setRotation(value);
        } else {
            // Volume thresholds: 0 or less is silent, 1 to 50 is the normal icon, above 50 is
            // full; for example, 30 picks ic_player_volume.
            if (value <= 0) {
                icon.setImageResource(R.drawable.ic_player_volume_zero);
            } else if (value <= 50) {
                icon.setImageResource(R.drawable.ic_player_volume);
            } else {
                icon.setImageResource(R.drawable.ic_player_volume_full);
            }
        }
    }

    public void setImageResource(int resource) {
        icon.setImageResource(resource);
    }


    @Override
    public void onScrollStart() {
        rotating = true;
        icon.setImageResource(R.drawable.ic_player_hor_loading);
        updateMaskVisibility();
    }

    @Override
    public void setViewVisible(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public void setVolumeResource(boolean increase) {
        rotating = false;
        if (increase) {
            icon.setImageResource(R.drawable.ic_player_volume_full);
        } else {
            icon.setImageResource(R.drawable.ic_player_volume_zero);
        }
        updateMaskVisibility();
    }

    private void updateMaskVisibility() {
        if (BuildFlags.isDebug) {
            YoliLog.infoIf(false, "simpleplayer", "fullscreenTipsView", "mask width:%d", maskWidth);
        }
        // Below 10 px the masks keep their current visibility.
        if (maskWidth < 10) {
            return;
        }
        // Rotating mode shows only the left mask; volume mode shows only the right mask.
        leftMask.setVisibility(rotating ? VISIBLE : GONE);
        rightMask.setVisibility(rotating ? GONE : VISIBLE);
    }

    @Override
    public void onSeekStep(int width, int maxValue) {
        // Example: width 2400 and maxValue 2000 give 400, so each mask gets 200 px. A zero or
        // negative gap is stored as well, which keeps updateMaskVisibility from changing the
        // masks.
        maskWidth = width - maxValue;
        if (maskWidth <= 0) {
            return;
        }
        // The masks must sit in a ConstraintLayout, or this cast throws.
        ConstraintLayout.LayoutParams leftLayoutParams = (ConstraintLayout.LayoutParams) leftMask.getLayoutParams();
        leftLayoutParams.width = maskWidth / 2;
        leftMask.setLayoutParams(leftLayoutParams);
        ConstraintLayout.LayoutParams rightLayoutParams = (ConstraintLayout.LayoutParams) rightMask.getLayoutParams();
        rightLayoutParams.width = maskWidth / 2;
        rightMask.setLayoutParams(rightLayoutParams);

        YoliLog.infoIf(false,"Player", "FullScreenPlayerView", "screen width:%d player width:%d rst:%d",
                width, maxValue, maskWidth);
    }

    public class HideRunnable implements Runnable {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    }
}
