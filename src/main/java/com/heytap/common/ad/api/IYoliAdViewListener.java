package com.heytap.common.ad.api;

import android.view.View;

import com.heytap.common.ad.widget.YoliUnifiedAdView;

/**
 * 广告View回调接口
 */
public interface IYoliAdViewListener {

    /**
     * 广告点击
     * 
     * @param view :广告view
     */
    default void onAdViewClick(YoliUnifiedAdView view) {
    }

    /**
     * 广告点 x 时调用， 非必实现
     * 
     * @param view :广告view
     */
    default void onAdViewClose(YoliUnifiedAdView view) {
    }

    /**
     * 广告点击x，弹出反馈，非必实现
     * 
     * @param view :广告显示View
     */
    default void onFeedbackClick(View view) {
    }

    /**
     * 广告倒计时结束，非必实现
     */
    default void onCountDownFinish() {
    }
}
