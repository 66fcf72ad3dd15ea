/*
 * Contract for reporting playback start, pause, stop and error, each with an optional Bundle. The
 * constants are split between a named companion and two plain nested objects.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = IPlayProcessor.PLAY_PATH)
interface IPlayProcessor : IProvider {

    companion object IPlayProcessorPathCompanion {
        const val PLAY_PATH = "/IPlayProcessor/play"
    }

    /**
     * A plain nested object, not a companion, so its constants need the object name, e.g.
     * IPlayProcessor.IPlayProcessorCodeCompanion.PLAY_CODE_ONE.
     */
    object IPlayProcessorCodeCompanion {
        const val PLAY_CODE_ZERO = 0

        const val PLAY_CODE_ONE = 1

        const val PLAY_CODE_TWO = 2
    }

    object IPlayProcessorStateCompanion {

        const val PLAY_STATE_ZERO = 0

        const val PLAY_STATE_ONE = 1
    }

    fun onPlayStart(args: Bundle?)

    fun onPlayPause(args: Bundle?)

    fun onPlayStop(args: Bundle?)

    fun onPlayError(args: Bundle?)


    /**
     * code runs from 1 to 9 and equals the ordinal plus one, e.g. PLAYING has ordinal 3 and code
     * 4; desc matches each constant's name.
     */
    enum class PlayState(val desc: String, val code: Int) {
        IDLE("IDLE", 1),
        PREPARING("PREPARING", 2),
        PREPARED("PREPARED", 3),
        PLAYING("PLAYING", 4),
        PAUSED("PAUSED", 5),
        COMPLETED("COMPLETED", 6),
        STOPPED("STOPPED", 7),
        END("END", 8),
        ERROR("ERROR", 9),
    }
}
