/*
 * Listener that receives the new mute flag when mute state changes.
 */
package com.heytap.yoli.tellaTo.utils

/**
 * 静音状态监听
 */
interface MuteListener {

    fun onMuteChanged(isMute: Boolean)

}
