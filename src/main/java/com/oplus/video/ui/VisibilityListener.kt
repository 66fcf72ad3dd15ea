/*
 * Single-method callback that receives the new visibility as a boolean.
 */
package com.oplus.video.ui

interface VisibilityListener {

    fun onVisibilityChanged(visible: Boolean)
}
