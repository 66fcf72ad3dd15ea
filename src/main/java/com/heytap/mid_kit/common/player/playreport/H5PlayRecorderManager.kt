/*
 * Lazily builds one shared MultiPlayRecorder on first access, synchronized by default.
 */
package com.heytap.mid_kit.common.player.playreport

import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorder

object H5PlayRecorderManager {
    val playRecorder: MultiPlayRecorder by lazy {
        MultiPlayRecorder()
    }
}
