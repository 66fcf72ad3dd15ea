/*
 * Callbacks an IncentiveVideoAd sends to the app for load, first frame, remaining time, click,
 * close, completion and playback error, on top of the inherited onNoAd.
 */
package com.teltenix.ssp;

import androidx.annotation.NonNull;

public interface IncentiveVideoListener extends BasicADListener {

    /**
     * 广告加载完可以显示广告
     */
    void onAdPrepared();

    /**
     * 广告开始播放
     */
    void onAdStart();

    /**
     * 广告播放中调用，可更新广告剩余播放时间
     */
    void onUpdateAdTime(int remainTimeMS);

    /**
     * 广告点击
     */
    void onAdClick();

    /**
     * 广告退出
     */
    void onAdClosed();

    /**
     *  广告播放完毕
     */
    void onAdComplete();

    /**
     * 广告播放出错时回调
     */
    void onAdError(@NonNull AdError adError);
}
