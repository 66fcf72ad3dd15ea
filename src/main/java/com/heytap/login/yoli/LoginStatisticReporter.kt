/*
 * Receives login statistics; LoginStatisticImpl forwards onStatus, onEvent and onLoginType here.
 */
package com.heytap.login.yoli

interface LoginStatisticReporter {
    fun onStatus(status:Int)
    fun onEvent()
    fun onLoginType(loginType:String)
    fun reportLogin(type: String, tag: String, url: String, isSuccess: Boolean, code: Int, errMsg: String)
}
