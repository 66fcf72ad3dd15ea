/*
 * Throttles calls through a FastCallConfig: a call passes only if intervalMs has elapsed since the
 * last passing call, and that passing call records its time.
 */
package com.heytap.yoli.component.utils

import kotlin.math.abs

/**
 * 快速调用工具类
 */
object FastCallUtil {

    /**
     * 防抖函数
     * 在一定时间区间内，只处理第一次的操作
     */
    @JvmStatic
    fun isThrottled(fastCallConfig: FastCallConfig): Boolean {
        val currentTime = System.currentTimeMillis()
        val interval = abs(currentTime - fastCallConfig.lastCallTime)
        // The initial lastCallTime of -1 lets the first call pass; with 1500 ms, calls at t and
        // t+1000 leave the time at t, so t+1600 passes.
        val throttled = interval < fastCallConfig.intervalMs
        if (!throttled) {
            fastCallConfig.lastCallTime = currentTime
        }
        return throttled
    }

    /**
     * 防抖执行函数
     * @param fastCallConfig 防抖配置
     * @param block 要执行的代码块
     */
    @JvmStatic
    fun runThrottled(fastCallConfig: FastCallConfig, block: () -> Unit) {
        if (!isThrottled(fastCallConfig)) {
            block()
        }
    }
}
