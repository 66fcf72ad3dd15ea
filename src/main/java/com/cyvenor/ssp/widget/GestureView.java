/*
 * Gesture feedback overlay that inflates an icon, a progress bar, an info text and a container,
 * starts GONE, and keeps the controller once attached. Its only active callback is
 * onPlayStateChanged, which hides it for play states 0, 5, 11 and 13 and makes it visible for
 * every other value. Progress, lock, player state and visibility callbacks are empty, so the child
 * views keep whatever the layout gives them.
 */
package com.cyvenor.ssp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ssp.control.IGestureComponent;
import com.cyvenor.ssp.control.PlayerControl;

/**
 * Description:手势操作view
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    private PlayerControl playerControl;
    private ImageView iconView;
    private TextView infoText;
    private ProgressBar progressBar;
    private LinearLayout infoContainer;

    public GestureView(@NonNull Context context) {
        super(context);
        // Hidden from construction so it stays off screen until the first play state other than 0,
        // 5, 11 or 13 arrives; the three constructors repeat this setup.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_gesture_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_bright);
        infoText = findViewById(R.id.tv_volume);
        infoContainer = findViewById(R.id.ll_container);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_gesture_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_bright);
        infoText = findViewById(R.id.tv_volume);
        infoContainer = findViewById(R.id.ll_container);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_gesture_view, this, true);
        iconView = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_bright);
        infoText = findViewById(R.id.tv_volume);
        infoContainer = findViewById(R.id.ll_container);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The default branch shows the overlay for any value not listed, including ones never seen
        // before; for example state 7 makes it visible.
        switch (playState) {
            case 0:
            case 5:
            case 13:
            case 11:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int currentPosition, int duration) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void attach(@NonNull PlayerControl playerControl) {
        // Stored for later use; a second attach replaces the earlier controller.
        this.playerControl = playerControl;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }
}
