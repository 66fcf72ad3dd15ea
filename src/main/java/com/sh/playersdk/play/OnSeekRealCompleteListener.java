package com.sh.playersdk.play;

/**
 * SEEK完成后的回调
 */
public interface OnSeekRealCompleteListener {
    /**
     * 真进定位完成
     */
    void onSeekRealComplete();
}
