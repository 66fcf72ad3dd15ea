/*
 * Serves as the exception handler for coroutines doing thumbFail work. Each exception they leave
 * uncaught becomes one error log line under the controller's tag, and nothing else.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 点赞失败处理的异常处理
 */
class ThumbFailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Any exception type is treated the same way; none is filtered out or rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "thumbFail exception: msg=${exception.message}"
        )
    }

}
