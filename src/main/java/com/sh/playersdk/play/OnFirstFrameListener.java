package com.sh.playersdk.play;

/**
 * 第一帧播放回调
 */
public interface OnFirstFrameListener {
    /**
     * 第一帧播放
     */
    void onFirstFrame(ISHPlayer pPlayer);
}
