package com.sh.playersdk.play;

/**
 * 清晰度切换回调
 */
public interface OnVideoResolutionChangedListener {
    /**
     * 清晰度切换结果
     * @param pSucess true 切换成功 false 切换失败
     */
    void onVideoResolutionChanged(ISHPlayer pPlayer, boolean pSucess);
}
