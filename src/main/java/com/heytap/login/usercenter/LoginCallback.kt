package com.heytap.login.usercenter

import com.platform.usercenter.account.ams.apis.beans.AcAccountToken

/**
 * Receives the outcome of a login request; the token may be null even on success.
 */
interface LoginCallback {

    /**
     * Called when login success
     */
    fun onSuccess(accountToken: AcAccountToken?)

    /**
     * Called when login fail
     */
    fun onFail(code: Int, msg: String?)


}
