/*
 * Callback through which PlaybackState2 reports status changes and asks for the video size.
 */
package com.cyvenor.thirdsdk.playcore;

public interface PlayerStatusListener {
    /**
     * 播放状态改变
     * @param playerStatus 播放状态
     */
    void onPlayStatusChange(int playerStatus);

    int getVideoWidth();

    int getVideoHeight();
}
