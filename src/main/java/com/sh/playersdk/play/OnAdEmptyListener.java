package com.sh.playersdk.play;

/**
 * 广告播放为空回调
 */
public interface OnAdEmptyListener {
    /**
     * 广告为空
     */
    void onAdEmpty(ISHPlayer pPlayer);
}
