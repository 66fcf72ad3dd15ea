package com.sh.playersdk.play;

/**
 * 暂停广告准备就绪回调
 */
public interface OnPauseAdPreparedListener {
    /**
     * 准备就绪，返回说明地址
     */
    void onPauseAdPrepared(ISHPlayer pPlayer, String adTag);
}
