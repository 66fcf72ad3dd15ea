package com.sh.playersdk.play;

/**
 * 广告开始播放回调
 */
public interface OnAdStartPlayingListener {
    /**
     * 广告开始播放
     */
    void onAdStartPlaying(ISHPlayer pPlayer);
}
