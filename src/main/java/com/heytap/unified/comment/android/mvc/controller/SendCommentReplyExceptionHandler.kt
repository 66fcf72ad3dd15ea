/*
 * Turns an uncaught exception from sendCommentReply coroutine work into one error log entry tagged
 * with the controller, leaving the exception otherwise unhandled beyond that record.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 发送评论回复异常处理
 */
class SendCommentReplyExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The message prefix names the operation, which is what tells these entries apart from the
     * other handlers sharing the same tag.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "sendCommentReply exception: msg=${exception.message}"
        )
    }
}
