/*
 * Counts exposures per string key in one shared in-memory map, and keeps an enabled flag that
 * callers can switch and read.
 */
package com.heytap.longvideo.home.utils

object ExposureTracker {
    private val counts = mutableMapOf<String, Int>()
    private var enabled = false

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    fun increment(key: String?) {
        // A null key is ignored.
        key ?: return
        // The first increment for a key stores 1.
        counts[key] = (counts[key] ?: 0) + 1
    }

    fun getCount(key: String?): Int {
        // A null or unseen key reads as 0.
        return key?.let { counts[it] } ?: 0
    }

    /** Forgets every count, as when the page's contents are reloaded. */
    fun reset() {
        counts.clear()
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
