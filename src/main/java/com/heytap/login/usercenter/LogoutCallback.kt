/*
 * Receives the logout and user-info-change notifications that LogoutReceiver dispatches.
 */
package com.heytap.login.usercenter

interface LogoutCallback {

    fun onLogout()

    /**
     * 用户信息变更
     */
    fun onUserInfoChanged()

}
