/*
 * Lifecycle callbacks for a player view, each with an empty default body, so a subclass overrides
 * only the events it needs.
 */
package com.ixtavio.ca.mediaplayer.api.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class PlayerLifecycleListener {
    /**
     * 感知绑定和解绑
     */
    public void onBind() {}

    public void onUnbind() {}

    /**
     * PlayerView调用 setUp() 方法
     */
    public void onSetUp() {}

    /**
     * 播放状态变化时的回调
     */
    public void onPlay() {}

    public void onPause() {}

    public void onStop() {}

    public void onEnd() {}

    /**
     * PlayerView 同步的播放声音状态change
     */
    public void onMute(boolean volumeIsMuted) {}

    /**
     * The Bundle and the Throwable are nullable, so overrides must check them before use.
     */
    public void onError(int errorType, int errorExtra, @Nullable Bundle errorAllowedFlags, @Nullable Throwable errorThrowable) {}
}
