package com.heytap.yoli.tellaTo.utils

/**
 * 静音控制
 */
interface MuteControl {

    /**
     * 是否静音
     */
    fun isMute(): Boolean

    /**
     * 设置静音状态
     */
    fun setMute(isMute: Boolean)

}
