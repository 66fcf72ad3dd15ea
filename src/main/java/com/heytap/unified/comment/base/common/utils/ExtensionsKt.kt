/*
 * Removes from a UnifiedLiveDataBus every event whose name is held in a field of
 * UnifiedLiveBusEvent, with the fields found by reflection.
 */
package com.heytap.unified.comment.base.common.utils

import android.util.Log
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveBusEvent
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

const val TAG = "Extensions"

/**
 * 清除LiveBusEvent中的所有评论相关监听器事件
 */
fun UnifiedLiveDataBus.clearCommentSDKAddedEvent() {
    val clz = UnifiedLiveBusEvent::class.java
    val fields = clz.declaredFields
    try {
        for (field in fields) {
            if (field.name == "Companion") {
                continue
            }
            // A field that is not a String or cannot be read throws, and the catch ends the loop,
            // so later events stay registered.
            val event: String = field.get(clz) as String
            removeEvent(event)
        }
    } catch (e: Exception) {
        Log.e(TAG, "clearCommentSDKAddedEvent, error:${e.message}")
    }
}
