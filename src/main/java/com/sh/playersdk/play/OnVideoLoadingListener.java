package com.sh.playersdk.play;

/**
 * 视频播放加载进度回调 暂不提供
 */
public interface OnVideoLoadingListener {
    /**
     * 加载进度反馈
     * @param pProgressPercent 加载进度百分比 0~100
     */
    void onVideoLoading(ISHPlayer pPlayer, int pProgressPercent);
}
