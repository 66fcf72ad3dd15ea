/*
 * Contract for a list item that ListPlayDispatcher can start and stop. type() names the
 * PlayerStrategy to use. The answers to validity, visible area, playing state and auto-start or
 * auto-stop decide whether the dispatcher acts. The holder also observes the lifecycle. Only the
 * core methods must be written; the rest default to no-ops or fixed answers.
 */
package com.heytap.longvideo.framework.player.listplay.holders;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;

import player.api.Playable;

public interface IChannelPlayHolder extends DefaultLifecycleObserver {
    @NonNull
    String type();

    void startPlayWithStrategy(PlayerStrategy channelPlayer, boolean isCheck);

    void stopPlay(PlayerStrategy channelPlayer);

    boolean isValid();

    boolean shouldAutoStop();

    boolean shouldAutoStart();

    boolean isPlayingWith(PlayerStrategy channelPlayer);

    int getVisibleAreaPercent();

    Playable getIPlayable();

    default int getPriority() {
        return -1;
    }

    /**
     * By default every holder allows stopping, so the dispatcher's canStop checks pass.
     */
    default boolean canStop() {
        return true;
    }

    default boolean isFullscreen() {
        return false;
    }

    default void stopPlayWithMode(PlayerStrategy channelPlayer, StopMode mode) {
    }

    /**
     * Starts with isCheck true, whereas findPreloadable calls startPlayWithStrategy directly with
     * false.
     */
    default void startPlay(PlayerStrategy channelPlayer) {
        startPlayWithStrategy(channelPlayer, true);
    }

    /**
     * Null by default, which makes findPreloadable return null for holders that do not override
     * it.
     */
    default IFilmPreloadable getIFilmPreloadable() {
        return null;
    }

    default void setRecyclerView(RecyclerView recyclerView) {
    }

    default void setCompleteViewListener(CompleteViewListener listener) {
    }

    default void setCountDownListener(CountDownListener listener) {
    }

    default void setPlayMode(String playMode) {
    }

    default void release() {
    }

    default void onPlayStopped() {
    }

    default void onActivityResume() {
    }

    default void onActivityPause() {
    }

    default void onActivityDestroy() {
    }

    interface CompleteViewListener {
        void showCompleteView();

        void onReplay();

        void onPlayComplete();
    }

    interface CountDownListener {
        void onCountDownFinish();
    }
}
