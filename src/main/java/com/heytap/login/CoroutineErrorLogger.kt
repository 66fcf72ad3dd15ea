/*
 * Coroutine exception handler registered in a context under the key passed in; it logs each
 * uncaught exception at error level without rethrowing.
 */
package com.heytap.login

import com.heytap.browser.common.log.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class CoroutineErrorLogger(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key = key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception's string form is logged, so no stack trace is recorded.
        Log.e("LoginSDK.Login", "coroutineExceptionHandler exception : $exception")
    }
}
