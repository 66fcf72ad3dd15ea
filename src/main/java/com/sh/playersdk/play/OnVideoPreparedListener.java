package com.sh.playersdk.play;

/**
 * 视频准备完成回调
 */
public interface OnVideoPreparedListener {
    /**
     * 视频准备完成
     */
    void onVideoPrepared(ISHPlayer pPlayer);
}
