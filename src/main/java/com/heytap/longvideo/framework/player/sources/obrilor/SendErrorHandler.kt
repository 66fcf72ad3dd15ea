/*
 * Logs, at error level under the manager's tag, exceptions from the coroutines that send play
 * requests into the channel.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import app.log4.YoliLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Channel send异常处理
 */
class SendErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Nothing is retried, so the request whose send failed gets no callback.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        YoliLog.errorThrown(ObrilorPlayerManager.TAG, exception, "coroutines send channel exception")
    }
}
