/*
 * Holds the shared PlaybackState2 together with the event callback and ad-stop listener set on it,
 * for other code to read; the player view given to the constructor is not stored.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

public class PlayerListenerHolder {

    private PlaybackState2 playerData;
    private static final String logTag = "f";
    private PlayerEventCallback listener;

    private MgtvPlayerListener.AdStopListener adStopListener;

    public PlayerListenerHolder(MgtvPlayerView playerView, PlaybackState2 videoPlayerData) {
        this.playerData = videoPlayerData;
    }

    public void setListener(PlayerEventCallback listener) {
        this.listener = listener;
    }

    public void setAdStopListener(MgtvPlayerListener.AdStopListener adStopListener) {
        this.adStopListener = adStopListener;
    }
}
