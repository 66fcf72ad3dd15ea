package com.heytap.yoli.ui.holder

/**
 * Listener notified of visibility changes.
 */
interface VisibilityListener {
    /**
     * isVisible is true when the target became visible and false when it was hidden.
     */
    fun onVisibilityChanged(isVisible: Boolean)
}
