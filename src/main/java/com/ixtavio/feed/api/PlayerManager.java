/*
 * Singleton that keeps at most one current player, by weak reference. Registering a different
 * player stops the previous one first, so two managed players never keep playing together.
 * isPlaying reports false when no player is set or it has been collected.
 */
package com.ixtavio.feed.api;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;

/**
 * 播放者管理
 */
public class PlayerManager {

    private static final String TAG = "PlayerManager";

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile PlayerManager sPlayerManager;

    private WeakReference<IPlayer> mPlayerReference;


    public static PlayerManager getInstance() {
        if (sPlayerManager == null) {
            synchronized (PlayerManager.class) {
                if (sPlayerManager == null) {
                    sPlayerManager = new PlayerManager();
                }
            }
        }
        return sPlayerManager;
    }

    @Nullable
    public IPlayer getCurrentPlayer() {
        return mPlayerReference == null ? null : mPlayerReference.get();
    }

    /**
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        IPlayer iPlayer = getCurrentPlayer();
        return iPlayer != null && iPlayer.isPlaying();
    }

    public void setCurrentPlayer(@Nullable IPlayer player) {
        // May be null when no player was set or the old one was garbage collected; then nothing is
        // stopped.
        IPlayer oldPlayer = mPlayerReference == null ? null : mPlayerReference.get();
        LogTool.i(TAG, "setCurrentPlayer: oldPlayer = " + oldPlayer + ", player = " + player);
        // Re-registering the same instance does not stop it, while passing null stops the old
        // player and clears the slot.
        if (oldPlayer != null && oldPlayer != player) {
            oldPlayer.stopPlay();
        }
        mPlayerReference = player == null ? null : new WeakReference<>(player);
    }

    private PlayerManager() {

    }

    /**
     * 受管理的播放器对象
     */
    public interface IPlayer {

        /**
         * @return 是否正在播放
         */
        boolean isPlaying();

        /**
         * 停止播放
         */
        void stopPlay();

    }

}
