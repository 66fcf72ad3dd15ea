/*
 * Caches the application's Resources and DisplayMetrics in a companion object on first use and
 * serves screen sizes from them. Width and height are copied once at initialization. So
 * setDisplayMetrics changes what getDisplayMetrics returns, but not what getScreenWidth,
 * getScreenHeight or scaleToWidth use.
 */
package com.heytap.yoli.component.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import app.AppContextHolder

/**
 * 显示度量持有者，负责管理屏幕相关的配置信息
 *
 */
class DisplayMetricsHolder {

    companion object {
        private val resources: Resources = AppContextHolder.getInstance().appContext.resources
        private var displayMetrics: DisplayMetrics = resources.displayMetrics
        private val screenWidth = displayMetrics.widthPixels
        private val screenHeight = displayMetrics.heightPixels

        /**
         * 获取显示度量
         */
        fun getDisplayMetrics(): DisplayMetrics {
            return DisplayMetricsHolder.displayMetrics
        }

        /**
         * Multiplies before dividing to keep integer precision: width 1080, oldDpi 480 and newDpi
         * 320 give 1080 * 320 / 480 = 720. An oldDpi of 0 throws ArithmeticException.
         */
        fun scaleToWidth(oldDpi: Int, newDpi: Int): Int {
            return getScreenWidth() * newDpi / oldDpi
        }

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(): Int {
            return DisplayMetricsHolder.screenWidth
        }

        /**
         * 获取屏幕高度
         */
        fun getScreenHeight(): Int {
            return DisplayMetricsHolder.screenHeight
        }

        /**
         * 设置显示度量
         */
        fun setDisplayMetrics(displayMetrics: DisplayMetrics) {
            DisplayMetricsHolder.displayMetrics = displayMetrics
        }

        /**
         * 获取资源
         */
        fun getResources(): Resources {
            return DisplayMetricsHolder.resources
        }
    }

}
