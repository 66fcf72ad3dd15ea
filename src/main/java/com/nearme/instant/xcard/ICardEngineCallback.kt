package com.nearme.instant.xcard

/**
 * Result of initialising the card engine: success, or failure with an error code and the cause
 * when there is one.
 */
interface ICardEngineCallback {
    fun onInitSuccess()

    fun onInitFailure(errorCode: Int, e: Throwable?)
}
