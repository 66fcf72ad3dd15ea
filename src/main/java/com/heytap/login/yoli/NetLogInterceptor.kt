/*
 * OkHttp interceptor that times each call and reports the result through ModelStat when
 * INetConfigService allows it. It also logs 4xx and 5xx responses, and with the debug flag it logs
 * request and response headers and bodies. intercept runs these steps in order: optional request
 * log, proceed, report, error log, optional response log. The response is returned as it came from
 * the chain.
 */
package com.heytap.login.yoli

import android.os.SystemClock
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.login.yoli.common.INetConfigService
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import app.AppContextHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException

open class NetLogInterceptor(
    private val debug: Boolean
) : Interceptor {
    companion object {
        const val webLogTag = "WebLogInterceptor"
        const val netMonitorTag = "NetMonitorStatInterceptor"

        // 埋点相关
        private const val urlKey = "url"
        private const val pathKey = "path"
        private const val codeKey = "code"
        private const val messageKey = "message"
        private const val durationKey = "duration"
    }

    /**
     * A call is reported if the global switch is on or its path is in the key list. For example,
     * path "/a/b" with the switch off is reported only if the list holds exactly that encoded path
     * string.
     */
    private fun isReportable(url: String, path: String): Boolean {
        val apiList = ServiceRouter.getService(INetConfigService::class.java).getNetConfigKeys()
        val isGlobalReport = ServiceRouter.getService(INetConfigService::class.java).isNetConfigEnabled()
        //当全局上报开关打开，或者path在需要上报的API列表内，则需要上报
        val needReport = isGlobalReport || apiList.contains(path)
        if (BuildFlags.isDebug) {
            YoliLog.debug(netMonitorTag, "apiList: $apiList, \nisGlobalReport: $isGlobalReport, \npath: $path, \nurl: $url, \nneedReport: $needReport")
        }
        return needReport
    }

    private fun logHttpError(request: Request, response: Response) {
        if (response.code() in 400..599) {
            // The session and feedssession query parameters are stripped from the logged URL, and
            // the request body appears only in debug builds.
            YoliLog.error(webLogTag, "printNetResultError: msg= HTTP ${response.code()} ${response.message()}\n" +
                    "url= ${request.url().newBuilder().removeAllQueryParameters("feedssession").removeAllQueryParameters("session").build()}\n" +
                    "requestBody= ${if (BuildFlags.isDebug) readRequestBody(request) else "<omitted>"}")
        }
    }

    /**
     * Everything is wrapped in try, so failures in the config lookup or in stat reporting never
     * reach the request. Errors are logged only in debug builds.
     */
    private fun reportNetResult(request: Request, response: Response, duration: Long) {
        try {
            val url = request.url().toString()
            val code = response.code()
            val msg = response.message()
            val path = request.url().encodedPath()

            if (isReportable(url, path)) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(netMonitorTag, "------------------------reportNetResult log start-------------------")
                    YoliLog.debug(netMonitorTag, "reportNetResult, url: $url,\n code: $code,\n msg: $msg,\n duration: $duration")
                    YoliLog.debug(netMonitorTag, "------------------------reportNetResult log end------------------------")
                }

                ModelStat.create(AppContextHolder.getInstance().getApplication())
                    .setEventGroup("99999")
                    .setEventId("23129901")
                    .put(urlKey, url)
                    .put(pathKey, path)
                    .put(codeKey, code.toString())
                    .put(messageKey, msg)
                    .put(durationKey, duration.toString())
                    .report()
            }
        } catch (exception: Exception) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(netMonitorTag, "reportNetResult error, exception trace: ${android.util.Log.getStackTraceString(exception)}")
            }
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it as UTF-8. A request with no body yields an
     * empty string, and an IOException yields a fixed placeholder.
     */
    private fun readRequestBody(request: Request): String {
        val buffer = Buffer()
        return try {
            val newRequest = request.newBuilder().build()
            newRequest.body()?.writeTo(buffer)
            buffer.readUtf8().also { buffer.clear() }
        } catch (exception: IOException) {
            "request to string err"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // The URL's hash code only labels the paired request and response log lines, so requests
        // to the same URL share a label.
        val requestId = originRequest.url().hashCode()

        // Debug模式记录请求信息
        if (debug) {
            YoliLog.info(webLogTag, "[REQUEST-${requestId}] ${originRequest.url()}")
            val requestHeaders = originRequest.headers().toString()
            YoliLog.info(webLogTag, "[REQUEST-${requestId}] on $requestHeaders%n${readRequestBody(originRequest)}%n")
        }

        // elapsedRealtime returns milliseconds, so tookMs is the duration in milliseconds,
        // covering later interceptors and the network.
        val startNs = SystemClock.elapsedRealtime()
        // If proceed throws, the exception propagates and nothing is reported or logged for that
        // call.
        val response = chain.proceed(originRequest)
        val tookMs = SystemClock.elapsedRealtime() - startNs

        // 添加网络埋点
        reportNetResult(originRequest, response, tookMs)

        // 添加错误日志
        logHttpError(originRequest, response)

        // Debug模式记录响应信息
        if (debug) {
            // peekBody copies up to 1 MiB (1024 × 1024 bytes) without consuming the body, so the
            // caller can still read the full response.
            val responseHeaders = response.peekBody(1024 * 1024)
            YoliLog.info(webLogTag, "[RESPONSE-${requestId}] ${originRequest.url()}")
            YoliLog.info(webLogTag, "[RESPONSE-${requestId}] ${response.protocol()} in $tookMs ms\n")
            YoliLog.info(webLogTag, "[RESPONSE-${requestId}] ${response.headers()}%n${responseHeaders.string()}")
        }

        return response
    }
}
