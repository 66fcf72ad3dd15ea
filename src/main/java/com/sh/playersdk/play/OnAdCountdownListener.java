package com.sh.playersdk.play;

/**
 * 广告倒计时回调
 */
public interface OnAdCountdownListener {
    /**
     * 广告倒计时
     * @param pContId 广告currentId
     */
    void onAdCountdown(ISHPlayer pPlayer, int pContId);
}
