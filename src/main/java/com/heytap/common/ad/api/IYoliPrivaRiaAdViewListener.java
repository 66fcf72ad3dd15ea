package com.heytap.common.ad.api;

import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo;

/**
 * Adds gift-ad callbacks; like the parent, every method is an optional no-op.
 */
public interface IYoliPrivaRiaAdViewListener extends IYoliAdViewListener {

    /**
     * 弹出任务面板时回调
     *
     * @param info 广告信息
     */
    default void onPopupTaskPanel(YoliPrivaRiaImageAdInfo info) {
    }

    /**
     * 请求打开广告App
     *
     * @param info 广告信息
     */
    default void onOpenAdApp(YoliPrivaRiaImageAdInfo info) {
    }
}
