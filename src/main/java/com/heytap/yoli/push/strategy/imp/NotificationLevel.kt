/*
 * Pairs each of the two levels with an integer: NORMAL 1, IMPORTANT 2.
 */
package com.heytap.yoli.push.strategy.imp

// 通知重要程度
internal enum class NotificationLevel(val level:Int) {
    NORMAL(1),
    IMPORTANT(2)

}
