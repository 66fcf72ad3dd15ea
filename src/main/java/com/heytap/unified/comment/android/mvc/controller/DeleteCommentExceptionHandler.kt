/*
 * Logs failures of coroutines doing deleteComment work. Placed in a coroutine context, it receives
 * exceptions that nothing inside caught, then writes one error entry under the controller's tag.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given here is the one the context stores this element under, which is how coroutines
 * locate it as their exception handler.
 */
class DeleteCommentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "deleteComment exception: msg=${exception.message}"
        )
    }

}
