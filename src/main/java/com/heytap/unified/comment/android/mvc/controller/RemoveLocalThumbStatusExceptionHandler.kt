/*
 * Catches exceptions that escape coroutines doing removeLocalThumbStatus work and records each one
 * as an error log entry, so a failure there is logged instead of going unseen.
 */
package com.heytap.unified.comment.android.mvc.controller

import app.config9.LogDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 移除本地点赞状态异常处理
 */
class RemoveLocalThumbStatusExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val controller: AbstractUnifiedCommentController
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The tag comes from AbstractUnifiedCommentController.tagOf, so this entry sits under the
        // same tag as the controller's own logging.
        LogDispatcher.instance.error(
            AbstractUnifiedCommentController.tagOf(controller),
            "removeLocalThumbStatus exception: msg=${exception.message}"
        )
    }

}
