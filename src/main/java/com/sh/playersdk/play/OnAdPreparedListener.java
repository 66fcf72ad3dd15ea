package com.sh.playersdk.play;

/**
 * 广告准备就绪回调
 * -SDK不能提供
 */
public interface OnAdPreparedListener {
    /**
     * 广告准备就绪
     */
    void onAdPrepared(ISHPlayer pPlayer);
}
