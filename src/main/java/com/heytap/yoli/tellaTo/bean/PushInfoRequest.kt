/*
 * Request body carrying a drama id, its type, a source and an event type.
 */
package com.heytap.yoli.tellaTo.bean

import androidx.annotation.Keep

@Keep
data class PushInfoRequest(
    val duanjuId: String, // 剧ID
    val duanjuType: Int,
    val source: String,
    val eventType: Int
)
