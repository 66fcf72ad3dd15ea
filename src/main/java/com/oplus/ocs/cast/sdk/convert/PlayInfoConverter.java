/*
 * Converts a PlayContentInfo snapshot into the config PlayInfo type by copying nine fields through
 * PlayInfo's setters. A null input returns null rather than an empty PlayInfo.
 */
package com.oplus.ocs.cast.sdk.convert;

import com.oplus.ocs.cast.sdk.PlayContentInfo;
import com.oplus.ocs.cast.sdk.config.PlayInfo;

public final class PlayInfoConverter {
    public static PlayInfo toPlayInfo(PlayContentInfo playContentInfo) {
        if (playContentInfo == null) {
            return null;
        }
        PlayInfo playInfo = new PlayInfo();
        // Field names differ between the two types: currentPlayer maps to the player name, and
        // muted maps to mute.
        playInfo.setPlayerName(playContentInfo.currentPlayer);
        playInfo.setCurrentPlayUniqueId(playContentInfo.currentPlayUniqueId);
        playInfo.setPlayState(playContentInfo.playState);
        playInfo.setPosition(playContentInfo.position);
        playInfo.setDuration(playContentInfo.duration);
        playInfo.setVolume(playContentInfo.volume);
        playInfo.setMute(playContentInfo.muted);
        playInfo.setPlaySpeed(playContentInfo.playSpeed);
        playInfo.setCustomExtra(playContentInfo.customExtra);
        return playInfo;
    }
}
