/*
 * Sends short-drama push events (shown, clicked, opened, returned) to the repository in the
 * background; each public method builds a PushInfoRequest with its own fixed pair of numeric codes
 * and passes it to callServer. Nothing is returned or awaited, so callers never block or see the
 * outcome. A call that throws is retried once after three seconds, while a call that completes
 * with a non-true result is only logged.
 */
package com.heytap.yoli.tellaTo.utils

import app.log4.YoliLog
import com.heytap.yoli.tellaTo.bean.PushInfoRequest
import com.heytap.yoli.tellaTo.repository.ITellaToRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import route.RouteServiceManager

/**
 * 短剧本地push相关记录
 */
object TellaToPushRecorder {
    private const val logTag = "TellaToLocalPush"


    /**
     * 剧场服务
     */
    private val repository: ITellaToRepository by lazy {
        // Looked up by route path on first use, so a missing provider shows up only when the first
        // report runs.
        RouteServiceManager.getProvider("/short_drama/service/repo")
    }

    /**
     * Wait before the single retry: 3 * 1000 = 3000 ms.
     */
    private val retryDelayMillis = 3 * 1000L

    /**
     * Scope shared by all reports; it is never cancelled, so queued retries outlive the caller.
     */
    private val scope = CoroutineScope(Dispatchers.Default)


    fun recordPushOpen(tellaToId: String, source: String) {
        callServer(
            PushInfoRequest(
                duanjuId = tellaToId,
                duanjuType = 2,
                source = source,
                eventType = 2
            )
        )
    }

    fun recordPushReturn(tellaToId: String, source: String) {
        callServer(
            PushInfoRequest(
                tellaToId,
                3,
                source,
                4
            )
        )
    }

    fun recordPushShow(tellaToId: String, source: String){
        callServer(
            PushInfoRequest(
                tellaToId,
                1,
                source,
                1
            )
        )
    }

    fun recordPushClick(tellaToId: String, source: String){
        callServer(
            PushInfoRequest(
                tellaToId,
                1,
                source,
                3
            )
        )
    }

    /**
     * isFirst is true for the first attempt and false for the retry, which limits the chain to two
     * attempts in total.
     */
    private fun callServer(request: PushInfoRequest, isFirst: Boolean = true) {
        scope.launch(Dispatchers.Default) {
            val reportSucceed = runCatching {
                repository.reportPushInfo(
                    request = request
                )
            }
            if (reportSucceed.isSuccess) {
                // Comparing with true treats false and null the same way, so both are logged as
                // failed and neither is retried.
                if (reportSucceed.getOrThrow() == true) {
                    YoliLog.debug(logTag, "push info succeed")
                } else {
                    YoliLog.error(logTag, "push info failed,$isFirst")
                }
            }
            //只自动重试一次
            if (isFirst && reportSucceed.isFailure) {
                delay(retryDelayMillis)

                // The retry launches a new coroutine with the same request object.
                callServer(request, false)
            }
        }
    }


}
