package com.sh.playersdk.play;

/**
 * 视频开始播放回调
 */
public interface OnVideoStartPlayingListener {
    /**
     * @param pIsAutoPlay true: 自动播放 false: 手动点击
     */
    void onVideoStartPlaying(ISHPlayer pPlayer, boolean pIsAutoPlay);
}
