/*
 * Records call and stream failures into the per-call stat from CallStatStore by appending the
 * exception class name and message to its error text. Stream failures first call
 * RequestConfigHelper.markQuicRetry on the request, then pass the exception to the HTTP/3 stream
 * allocation and detach it. After that they hand the stat to HttpStatHelper for QUIC reporting.
 */
package com.heytap.okhttp.extension

import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.okhttp.extension.util.CallStatStore
import com.heytap.okhttp.extension.util.RequestConfigHelper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.StreamAllocation

/**
 *
 * Exception report.
 *
 */

object CallErrorReporter {

    @JvmStatic
    fun reportCallFailure(client: OkHttpClient, call: Call, e: Exception) {
        // A call with no stored stat is ignored, so nothing is recorded for it.
        val callStat = CallStatStore.getCallStat(call) ?: return
        callStat.httpStat.errorMessage.append(e.javaClass.name).append(":").append(e.message)
    }

    @JvmStatic
    fun reportStreamFailure(
        client: OkHttpClient,
        call: Call,
        request: Request,
        streamAllocation: StreamAllocation,
        e: Exception
    ) {
        // These steps run before the stat lookup, so they happen even when the call has no stored
        // stat.
        RequestConfigHelper.markQuicRetry(request)
        streamAllocation.http3StreamAllocation?.streamException(e)
        streamAllocation.http3StreamAllocation = null

        val readyHttpStat = CallStatStore.getCallStat(call) ?: return
        readyHttpStat.httpStat.errorMessage.append(e.javaClass.name).append(":").append(e.message)
        // Without a HeyCenter or an HttpStatHelper component, the error text is still appended but
        // no QUIC message or end is reported.
        with(client.heyCenter?.getComponent(HttpStatHelper::class.java)) {
            this?.handleQuicMessage(readyHttpStat, e)
            this?.callQuicEnd(readyHttpStat, false)
        }
    }
}
