package com.heytap.yoli.component.utils

/**
 * 屏幕尺寸提供器基类
 * 定义子类需要重写的方法
 */
sealed class BaseSizeProvider {
    /**
     * 获取屏幕高度
     * @param landscape 是否为横屏
     * @return 屏幕高度
     */
    abstract fun getScreenHeight(landscape: Boolean): Int
}
