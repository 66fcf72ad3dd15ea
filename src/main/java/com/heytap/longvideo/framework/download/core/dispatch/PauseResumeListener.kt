/*
 * Contract for being paused with a PauseType code or resumed by network changes.
 */
package com.heytap.longvideo.framework.download.core.dispatch

import com.heytap.longvideo.protocols.download.PauseType

interface PauseResumeListener {
    fun onPause(@PauseType pauseType: Int)
    fun onResume()
}
