package com.heytap.unified.comment.interaction.util

import java.util.Calendar

/**
 * Day boundary for the once-a-day child mode dialog ([ChildModeHelper]).
 */
object AdLoadCallback {

    /** Epoch milliseconds of today's local midnight. */
    fun getTodayStartMillis(): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
