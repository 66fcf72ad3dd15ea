package com.heytap.login.usercenter

/**
 * Told whether a token refresh succeeded.
 */
interface RefreshCallback {
    fun callback(success: Boolean)
}
