/*
 * Holds one in-memory flag shared across the process; it starts as false each time the process
 * starts.
 */
package com.heytap.yoli.plugin.mine.util

object HistoryRedDot {

    // 保存是否点击了主页面Tab上的红点
    var touchedRedDotZhui = false
}
