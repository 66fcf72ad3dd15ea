/*
 * Uploads an event map to a remote reporting service on a background pool and reports the outcome
 * through an optional callback; runBlocking bridges the suspending service call onto the pool
 * thread.
 */
package com.heytap.yoli.tellaTo.statistics

import tellato.api.TellaToApi
import com.heytap.login.yoli.AppContainer
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class HttpUploader : EventUploader {
    /**
     * The unbounded deque queues extra uploads instead of rejecting them, and idle threads exit
     * after ten seconds.
     */
    private val executor = ThreadPoolExecutor(
        2, 2, 10L, TimeUnit.SECONDS,
        LinkedBlockingDeque()
    ).apply { allowCoreThreadTimeOut(true) }

    private val service by lazy { AppContainer.getDuanjuService().service(TellaToApi::class.java) }

    override fun upload(mutableMap: Map<String, Any>, callback: UploadCallback?) {
        executor.execute {
            runBlocking {
                runCatching {
                    service.reportDuanjuBuried(mutableMap).let {
                        // An unsuccessful response throws so onFailure receives its message, while
                        // a false result reports a business error.
                        if (it.first.isSuccessful) it.second.result
                        else throw RuntimeException(it.first.msg)
                    }
                }.onSuccess { res ->
                    if (res) callback?.onSuccess()
                    else callback?.onFailed(Throwable("business error"))
                }.onFailure { t ->
                    callback?.onFailed(t)
                }
            }
        }
    }
}
