package com.sh.playersdk.play;

/**
 * 广告点击事件回调
 */
public interface OnAdClickListener {
    /**
     * 广告在iewidth上的点击事件
     * @param pURL 广告的URL地址
     */
    void onAdClick(ISHPlayer pPlayer, int pIsPause, String pURL);
}
