/*
 * Records failures of sendComment coroutines. A coroutine context holding this element hands it
 * every exception left uncaught there, and it writes only one error line with the message.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 发送评论异常处理
 */
class SendCommentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Logging is the only reaction here; any screen update or retry after a failed send has to
     * happen elsewhere.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "sendComment exception: msg=${exception.message}"
        )
    }
}
