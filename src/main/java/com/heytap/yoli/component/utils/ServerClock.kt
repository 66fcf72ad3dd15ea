/*
 * Estimates server time as elapsed realtime plus an offset. The offset starts as local wall time
 * minus elapsed realtime, and updateOffset replaces it using a server timestamp.
 */
package com.heytap.yoli.component.utils

import android.os.SystemClock

object ServerClock {

    private var timeOffset: Long? = (System.currentTimeMillis() - SystemClock.elapsedRealtime())

    val serverTime: Long
        get() {
            // Elapsed realtime does not move when the device clock is changed, so only the offset
            // decides the reported time.
            val currentTime = SystemClock.elapsedRealtime()
            return currentTime + this.timeOffset!!
        }

    /** [serverTime], for Kotlin callers that call it as a function. */
    @JvmName("serverTimeOf")
    fun getServerTime(): Long = serverTime

    fun updateOffset(serverTime: Long) {
        val timeOffset = (serverTime - SystemClock.elapsedRealtime())
        val offset = (timeOffset - this.timeOffset!!)
        // Offset changes of less than 20 ms in either direction are ignored; a new offset 15 ms
        // away keeps the old one.
        if (offset < 20 && offset > -20) {
            return
        }
        this.timeOffset = timeOffset
    }
}
