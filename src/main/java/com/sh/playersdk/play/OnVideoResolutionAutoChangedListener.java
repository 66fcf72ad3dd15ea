package com.sh.playersdk.play;

/**
 * 清晰度自动变化回调
 */
public interface OnVideoResolutionAutoChangedListener {
    /**
     * 清晰度自动变化
     * @param pResolution 变化后的清晰度，见 {@link SHPlayerResolution}
     */
    void onVideoResolutionAutoChanged(ISHPlayer pPlayer, int pResolution);
}
