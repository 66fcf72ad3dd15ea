/*
 * Coroutine exception handler that callApi installs on its launched coroutine; an exception
 * escaping that coroutine is logged under the tag together with the API name.
 */
package com.heytap.unified.jsapi_framework

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallApiErrorHandler(
    private val tag: String,
    private val apiName: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only the exception message is logged, not its stack trace.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(tag, "invokeApi $apiName exception: msg=${exception.message}")
    }
}
