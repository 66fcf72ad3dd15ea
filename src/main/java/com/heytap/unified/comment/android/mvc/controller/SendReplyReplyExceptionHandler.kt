/*
 * Logs exceptions that escape coroutines sending a reply to a reply. The handler sits in the
 * coroutine context and writes one error line per exception, under the controller's tag.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 发送对回复的回复的异常处理
 */
class SendReplyReplyExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Message only, without a stack trace; an exception whose message is null is logged as
     * msg=null.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "sendReplyReply exception: msg=${exception.message}"
        )
    }

}
