/*
 * Notified by ControlViewHelper when its play or pause button is clicked.
 */
package com.oplus.video

interface PlayChangeCallback {
    fun onPlayChanged()
}
