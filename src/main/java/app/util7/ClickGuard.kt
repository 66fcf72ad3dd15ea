package app.util7

import android.os.SystemClock

/** Tells a repeated tap (within 500 ms of the last accepted one) from a real one. */
object ClickGuard {
    private const val MIN_INTERVAL_MS = 500L

    @Volatile
    private var lastClickTime = 0L

    /** True when this tap comes too soon after the last accepted tap and should be ignored. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
