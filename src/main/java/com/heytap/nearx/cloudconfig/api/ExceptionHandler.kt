package com.heytap.nearx.cloudconfig.api

/** Receives exceptions the config module caught and did not expect. */
interface ExceptionHandler {

    fun onUnexpectedException(msg: String, throwable: Throwable)
}
