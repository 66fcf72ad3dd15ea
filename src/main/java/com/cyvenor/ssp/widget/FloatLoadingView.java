/*
 * Floating loading prompt that inflates a layout with a message text, a subtitle text and a
 * loading icon, and fills the two texts on request. show makes the view visible and then writes
 * the texts through setMessage, while setMessage alone changes only the texts. Every
 * ControlComponent callback is empty, so play state, progress, lock and visibility events never
 * hide or update it.
 */
package com.cyvenor.ssp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;

/**
 * Description:加载悬浮提示
 */
public class FloatLoadingView extends FrameLayout implements ControlComponent {

    private TextView messageText;
    private TextView subtitleText;
    private ImageView loadingIcon;

    public FloatLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FloatLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FloatLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors; inflating with attachToRoot true makes the views children
     * of this frame before they are looked up.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_float_loading_view, this, true);
        messageText = findViewById(R.id.message_text);
        loadingIcon = findViewById(R.id.iv_loading);
        subtitleText = findViewById(R.id.subtitle_text);
    }

    /**
     * The message and the subtitle are written to messageText and subtitleText.
     */
    public void setMessage(String message, String subtitle) {
        if (messageText != null) {
            messageText.setText(message);
        }
        if (subtitleText != null) {
            subtitleText.setText(subtitle);
        }
    }

    /**
     * Nothing in this class sets the view back to GONE; a later call only replaces the texts.
     */
    public void show(String message, String subtitle) {
        setVisibility(VISIBLE);
        setMessage(message, subtitle);
    }

    /**
     * Returns the concrete type rather than View, so callers can reach show and setMessage without
     * a cast.
     */
    public FloatLoadingView getView() {
        return this;
    }

    // As a control component it only rides on the controller; its owner shows and hides it.
    @Override
    public void attach(@NonNull PlayerControl mediaPlayerControl) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
