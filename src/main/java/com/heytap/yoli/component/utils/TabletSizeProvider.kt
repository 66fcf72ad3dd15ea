package com.heytap.yoli.component.utils

/**
 * 平板屏幕尺寸提供器
 * 提供平板相关的尺寸信息
 */
object TabletSizeProvider : BaseSizeProvider() {

    /**
     * 获取平板屏幕高度
     * @param landscape 是否为横屏
     * @return 平板屏幕高度
     */
    override fun getScreenHeight(landscape: Boolean): Int {
        // Fixed heights in pixels, not measured from the device.
        val mDefaultTabletHeight: Int =
            if (landscape) 1600 else 2560
        return mDefaultTabletHeight
    }
}
