/*
 * Click callbacks for the four control buttons, each receiving the clicked view.
 */
package com.oplus.video

import android.view.View

interface ControlClickListener {
    fun onLockClick(v: View)
    fun onPauseClick(v: View)
    fun onPlayClick(v: View)
    fun onNextClick(v: View)
}
