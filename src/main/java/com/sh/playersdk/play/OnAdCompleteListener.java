package com.sh.playersdk.play;

/**
 * 广告播放完成回调
 */
public interface OnAdCompleteListener {
    /**
     * 广告完成回调
     */
    void onAdComplete(ISHPlayer pPlayer);
}
