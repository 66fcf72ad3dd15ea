/*
 * Turns an exception left uncaught in a coroutine doing cancelThumbupComment work into one error
 * log line, tagged through the owning controller; nothing is rethrown or retried.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CancelThumbupCommentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception message is logged, not the stack trace; a null message prints as the
        // text null.
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "cancelThumbupComment exception: msg=${exception.message}"
        )
    }

}
