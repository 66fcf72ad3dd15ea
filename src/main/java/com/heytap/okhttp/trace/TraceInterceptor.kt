/*
 * Wraps each OkHttp call in an end-to-end trace segment when tracing is on for the request. A
 * trace level of NONE, or a null segment from TraceManager (built from URL, method and Host header
 * plus appTrace's sample ratio), sends the request through unchanged. Otherwise the trace id is
 * stored against the call, optional trace headers are added, and the call proceeds.
 * TraceUtils.fillSegment, the server IP, end time and status then complete the segment. On success
 * or failure, the segment is handed to appTrace for upload.
 */
package com.heytap.okhttp.trace

import com.heytap.common.Logger
import com.heytap.common.bean.RequestAttachInfo
import com.heytap.common.util.timeMillis
import com.heytap.okhttp.extension.util.CallStatStore
import com.heytap.okhttp.extension.util.RequestConfigHelper
import com.heytap.trace.AppTrace
import com.heytap.trace.TraceLevel
import com.heytap.trace.TraceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description 端到端 trace 拦截器
 */
class TraceInterceptor(val logger: Logger?, val appTrace: AppTrace? = null) :
    Interceptor {

    companion object {
        const val TAG = "AppTrace"
        const val HOST_HEADER = "Host"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originRequest = chain.request()
        var newRequest = originRequest.newBuilder()
        var traceLevel = RequestConfigHelper.getTraceLevel(originRequest)
        if (traceLevel == TraceLevel.NONE) {
            // NONE skips building the key and creating a segment.
            return chain.proceed(newRequest.build())
        }
        TraceManager.buildTraceKey(
            originRequest.url().toString(), originRequest.method(),
            originRequest.header(HOST_HEADER)

        ).let { traceKey ->
            TraceManager.createSegment(
                traceKey, appTrace?.sampleRatio()
            )

        }?.let { traceSegment ->
            val call = chain.call()
            // Ties the trace id to this call in CallStatStore so the call's statistics carry it.
            CallStatStore.setRequestId(call, traceSegment.getTraceId())
            logger?.d(TAG, "appTrace  traceId =  ${traceSegment.getTraceId()}")
            try {
                originRequest.let {
                    // Trace headers are added only when the request config enables custom headers;
                    // a null id or level becomes an empty value.
                    if (RequestConfigHelper.isCustomizeHeaderEnabled(it)) {
                        newRequest.addHeader("traceId", traceSegment.getTraceId() ?: "")
                        newRequest.addHeader("level", traceSegment.getLevel() ?: "")
                    }
                }
                val originResponse = chain.proceed(newRequest.build())
                // Runs after proceed, once the downstream chain has handled the call.
                TraceUtils.fillSegment(traceSegment, call)
                //填充serverIp
                traceSegment.setServerIp(
                    if (originRequest.tag(RequestAttachInfo::class.java) is RequestAttachInfo) {

                        (originRequest.tag(RequestAttachInfo::class.java) as RequestAttachInfo).targetIp()
                    } else {
                        ""
                    }
                )
                traceSegment.setEndTime(timeMillis())
                // Status is the HTTP code as text; for example, 200 becomes "200".
                traceSegment.setStatus(originResponse.code().toString())
                return originResponse //返回response
            } catch (ex: IOException) {
                // A failure records the end time, status "error" and the exception text, then
                // rethrows so the caller sees the original exception.
                traceSegment.setEndTime(timeMillis())
                traceSegment.setStatus("error")
                traceSegment.setErrorMsg(ex.toString())
                throw ex
            } catch (ex: RuntimeException) {
                traceSegment.setEndTime(timeMillis())
                traceSegment.setStatus("error")
                traceSegment.setErrorMsg(ex.toString())
                throw ex
            } finally {
                //无论成功失败都上报 segment
                logger?.d(TAG, "upload com.heytap.trace-> $traceSegment")
                // Upload errors are logged and swallowed, because a throw here would replace the
                // returned response or the exception in flight.
                try {
                    appTrace?.upload(traceSegment)
                } catch (ex: Throwable) {
                    logger?.d(TAG, "upload error ", ex)
                }
            }
        } ?: return chain.proceed(newRequest.build())

    }
}
