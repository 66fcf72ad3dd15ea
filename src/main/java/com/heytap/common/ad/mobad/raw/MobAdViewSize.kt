/*
 * Turns a pixel width and height into the SDK's dp-based NativeAdSize.
 */
package com.heytap.common.ad.mobad.raw

import com.heytap.common.utils.getPx2dp
import com.heytap.msp.mobad.api.params.NativeAdSize

/**
 * 外部使用的是px，这个会自动转dp,但会丢失精度
 */
data class MobAdViewSize(val width: Int, val height: Int) {
    /**
     * toInt drops the fraction, so 100.7 dp becomes 100 dp.
     */
    fun toNativeSize(): NativeAdSize {
        // 只这么算，有可能会填充不满view
        return NativeAdSize.Builder()
                .setWidthInDp(width.getPx2dp().toInt())
                .setHeightInDp(height.getPx2dp().toInt())
                .build()
    }

}
