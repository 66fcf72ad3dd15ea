/*
 * Keeps the last seen night-mode bits in process-wide state and reports each change; after the
 * initial or reset 0, the first defined mode counts as a change.
 */
package com.heytap.longvideo.detail.utils

import android.content.Context
import android.content.res.Configuration

object NightModeTracker {
    private var lastUiMode = 0

    @JvmStatic
    fun isUiModeChanged(context: Context): Boolean {
        val currentMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (currentMode != lastUiMode) {
            lastUiMode = currentMode
            return true
        }
        return false
    }

    @JvmStatic
    fun resetUiModeState(){
        lastUiMode = 0
    }
}
