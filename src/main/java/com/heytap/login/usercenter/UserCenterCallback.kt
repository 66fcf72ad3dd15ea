package com.heytap.login.usercenter

/**
 * What the user center tells the login layer: that the cached account data is stale, and which
 * user to report when fetching the account failed.
 */
interface UserCenterCallback {
    fun onUserCenterDirty()

    fun onGetUser(): UserCenterInfo
}
