package com.heytap.yoli.push.strategy.imp

/**
 * Holds only a private log tag string.
 */
object ReCallStrategyTags {
    /**
     * 日志tag
     */
    private const val TAG = "Push-ReCallStrategy"
}
