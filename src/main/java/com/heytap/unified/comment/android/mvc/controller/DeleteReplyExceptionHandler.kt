/*
 * Handles uncaught exceptions from deleteReply coroutines by writing one error entry tagged for
 * the controller; the failing coroutine is not restarted and the caller gets nothing back.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteReplyExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context argument is not used; the message text alone is what identifies this failure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "deleteReply exception: msg=${exception.message}"
        )
    }

}
