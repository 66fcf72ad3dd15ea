/*
 * Records uncaught exceptions from thumbupComment coroutines as one error log entry, tagged via
 * the controller it was built with, and takes no further action on them.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The controller is held only to work out the log tag; no other member of it is used.
 */
class ThumbupCommentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "thumbupComment exception: msg=${exception.message}"
        )
    }

}
