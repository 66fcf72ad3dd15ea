/*
 * Contract for one piece of the player controller UI: it is attached to a PlayerControl, may
 * supply a View, and receives play-state, player-state, lock, visibility and progress updates.
 */
package com.cyvenor.ssp.control;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ControlComponent {

    void attach(@NonNull PlayerControl mediaPlayerControl);

    @Nullable View getView();

    /**
     * 播放状态改变时回调
     */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void onLockStateChanged(boolean isLocked);

    /**
     * 控制器显示或隐藏时回调
     */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    void setProgress(int duration, int position);
}
