package com.sh.playersdk.play;

/**
 * 清晰度切换中回调
 */
public interface OnVideoResolutionChangingListener {
    /**
     * 清晰度切换中
     */
    void onVideoResolutionChanging(ISHPlayer pPlayer);
}
