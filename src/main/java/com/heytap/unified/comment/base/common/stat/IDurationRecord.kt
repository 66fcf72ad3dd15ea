package com.heytap.unified.comment.base.common.stat

/**
 * Measures how long a page or a step has been in focus.
 */
interface IDurationRecord {

    /** Milliseconds since focus was gained; after focus is lost, the span up to that moment. */
    val duration: Long

    /** Focus gained (starts measuring) or lost (stops it). */
    fun onFocus(isFocused: Boolean)
}
