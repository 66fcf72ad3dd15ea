package com.sh.playersdk.play;

/**
 * 广告播放加载进度回调 暂不提供
 */
public interface OnAdLoadingListener {
    /**
     * 广告加载中
     * @param pProgressPercent 加载进度百分比 0~100
     */
    void onAdLoading(ISHPlayer pPlayer, int pProgressPercent);
}
