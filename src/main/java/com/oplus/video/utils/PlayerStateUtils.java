/*
 * Static checks on a MediaPlayer2's numeric state, some also matched against a Playable or a
 * LifecycleOwner, plus capture of the current frame from the player's view. Per the existing
 * comments, state 2 is buffering and 3 is playing. A null player makes each boolean check return
 * false and the frame getter return null.
 */
package com.oplus.video.utils;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.browser.player.ui.PlayerView;

import java.util.Objects;

import player.api.MediaPlayer2;
import player.api.Playable;

/**
 * 工具类，用于快速判断 Player 的状态。
 */
public class PlayerStateUtils {
    @Nullable
    public static Bitmap getCurrentFrame2(MediaPlayer2 player) {
        if (player != null && player.getPlayerView() != null) {
            int state = player.getState();
            // 仅在缓冲(2)或播放(3)状态下获取当前帧
            if (2 != state && 3 != state) {
                return null;
            }
            // Assumes the player's view is a PlayerView; any other view type throws
            // ClassCastException here.
            return ((PlayerView)player.getPlayerView()).getCurrentFrame();
        }
        return null;
    }

    public static boolean isSameLifecycleOwner(MediaPlayer2 player, LifecycleOwner lifecycleOwner) {
        if (player != null && player.getPlayerView() != null) {
            // Objects.equals lets a null lifecycleOwner match a view whose owner is also null. A
            // null player or view returns false before this.
            return Objects.equals(((PlayerView)player.getPlayerView()).getLifecycleOwner(), lifecycleOwner);
        }
        return false;
    }

    private PlayerStateUtils() {
        // Prohibit initialization, only use static methods
    }

    /**
     * 判断指定 Player 是否处于播放状态
     */
    public static boolean isPlaying(MediaPlayer2 player) {
        return player != null && (3 == player.getState());
    }

    /**
     * 判断指定 Player 是否处于播放指定 Item 的状态
     */
    public static boolean isPlayingItem(MediaPlayer2 player, Playable item) {
        // The item match uses the given Playable's equals, so what counts as the same item depends
        // on that type.
        return player != null && item != null && isPlaying(player) && item.equals(player.getPlayable());
    }

    /**
     * 判断指定 Player 是否处于正在缓冲状态
     */
    public static boolean isBuffering(MediaPlayer2 player) {
        return player != null && 2 == player.getState();
    }

    /**
     * 判断指定 Player 是否处于正在缓冲指定 Item 的状态
     */
    public static boolean isBufferingItem(MediaPlayer2 player, Playable item) {
        return player != null && item != null && isBuffering(player) && item.equals(player.getPlayable());
    }

    /**
     * 判断指定 Player 的状态是否为 1、5 或 3（播放）。
     */
    public static boolean isActiveState(MediaPlayer2 player) {
        if (player == null) {
            return false;
        }
        int state = player.getState();
        // Unlike isPlaying, this also returns true for states 1 and 5, while buffering (2) is not
        // included.
        return 1 == state
                || 5 == state
                || 3 == state;
    }
}
