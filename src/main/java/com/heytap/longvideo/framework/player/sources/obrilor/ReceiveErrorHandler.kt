/*
 * Logs, under the manager's tag, exceptions that escape the coroutine consuming play requests.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import app.log4.YoliLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Channel receive异常处理
 */
class ReceiveErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only logs at info level; the failed consumer coroutine is not restarted.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        YoliLog.infoThrown(ObrilorPlayerManager.TAG, exception, "coroutines receive channel exception")
    }
}
