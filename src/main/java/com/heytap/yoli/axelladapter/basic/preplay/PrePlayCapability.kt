package com.heytap.yoli.axelladapter.basic.preplay

/**
 * Adapter side of pre-play: isFocusItem marks the playing item, prePlay prepares the given
 * position.
 */
interface PrePlayCapability {
    fun prePlay(position:Int)
    fun isFocusItem(position: Int):Boolean
}
