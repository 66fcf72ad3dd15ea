/*
 * Mutable holder of video metadata behind the VideoInfo2 getters. Callers set the public fields,
 * and each getter returns one field unchanged. Values stay false, zero or null until set.
 */
package com.heytap.browser.player.core.impl.mgtv

import player.api.VideoInfo2

class MgtvVideoInfo : VideoInfo2 {
    var preview:Boolean = false
    var vipRequired:Boolean = false
    /**
     * Stays null until set, and getAvailableDefinitions then returns null.
     */
    var definitionList:List<Int>? = null
    var currentDefinition:Int = 0
    var definitionSizes:Map<Int, Long>? = null
    var width:Int = 0
    var height:Int = 0
    var duration:Int = 0
    override fun getDefinition(): Int {
        return currentDefinition
    }

    override fun getDefinitionSizeMap(): Map<Int, Long>? {
        return definitionSizes
    }

    override fun getVideoWidth(): Int {
        return width
    }

    override fun getVideoHeight(): Int {
       return height
    }

    override fun getVideoDuration(): Int {
        return duration
    }

    override fun getAvailableDefinitions(): List<Int>? {
        return definitionList
    }

    /**
     * Reports the vipRequired field as it stands.
     */
    override val isDefinitionReady: Boolean
        get() = vipRequired

    override fun isPreview(): Boolean {
        return preview
    }
}
