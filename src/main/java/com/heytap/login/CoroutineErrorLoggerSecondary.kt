/*
 * Coroutine exception handler stored in a context under the given key; each uncaught exception is
 * logged only as its string form at error level, never rethrown, with no stack trace.
 */
package com.heytap.login

import com.heytap.browser.common.log.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class CoroutineErrorLoggerSecondary(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key = key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("LoginSDK.Login", "coroutineExceptionHandler exception : $exception")
    }
}
