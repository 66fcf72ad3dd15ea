/*
 * Maps each click behaviour to its string code. defaultType is the playbackControls code.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

enum class ClickTypeValue(val type: String) {
    PLAYBACK_CONTROLS("playbackControls"),
    GO_DETAIL("goDetail");

    companion object {
        @JvmStatic
        val defaultType: String = PLAYBACK_CONTROLS.type
    }
}
