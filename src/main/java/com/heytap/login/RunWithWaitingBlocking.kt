/*
 * Calls waiting and discards its result, then logs and runs block, in that order.
 */
package com.heytap.login

import com.heytap.browser.common.log.Log

private suspend fun runWithWaitingBlocking(waiting: () -> Any?, block: () -> Unit) {
    waiting()
    Log.i("LoginSDK.Login", "runWithWaitingBlocking: begin run block")
    block()
}
