/*
 * Keeps three values in one SpManager store: a last-shown time, a protocol-confirmed flag and a
 * local-enable flag. Each setter writes only one value (the current time, true, false), and the
 * getters return -1, false and true when a key was never written.
 */
package com.heytap.config.utils

import com.heytap.yoli.component.sp.SpManager

/**
 * 更新sp值
 */
object DiversionSpStore {
    private const val SP_NAME = "SVDiversion_SP"
    private const val KEY_SHOW_TIME = "KEY_SHOW_TIME"
    private const val KEY_LOCAL_ENABLE = "KEY_LOCAL_ENABLE"
    private const val KEY_CONFIRM_PROTOCOL = "KEY_CONFIRM_PROTOCOL"

    fun saveShowTime() {
        SpManager.putLong(SP_NAME, KEY_SHOW_TIME, System.currentTimeMillis())
    }

    fun saveConfirmProtocol() {
        SpManager.putBoolean(SP_NAME, KEY_CONFIRM_PROTOCOL, true)
    }

    fun disableLocalEnable() {
        SpManager.putBoolean(SP_NAME, KEY_LOCAL_ENABLE, false)
    }

    fun getShowTime(): Long {
        return SpManager.getLong2(SP_NAME, KEY_SHOW_TIME, -1L)
    }

    fun isConfirmProtocol(): Boolean {
        return SpManager.getBoolean2(SP_NAME, KEY_CONFIRM_PROTOCOL, false)
    }

    fun isLocalEnable(): Boolean {
        // Defaults to true, so only a call to disableLocalEnable makes this false.
        return SpManager.getBoolean2(SP_NAME, KEY_LOCAL_ENABLE, true)
    }
}
