/*
 * Callback contract for ad delivery: a Boolean check named canShowAd, and onAdLoaded, which is
 * annotated to run on the UI thread and receives the ad entity.
 */
package com.heytap.yoli.tellaTo.utils

import androidx.annotation.UiThread
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity

/**
 * 广告透出回调
 */
interface AdTransparentCallback {

    fun canShowAd(): Boolean

    /**
     * 广告数据回调
     *
     * @param unifiedAdTransparentEntity 广告透传数据
     */
    @UiThread
    fun onAdLoaded(unifiedAdTransparentEntity: UnifiedAdTransparentEntity)
}
