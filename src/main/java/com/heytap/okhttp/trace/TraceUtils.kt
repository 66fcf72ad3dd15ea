/*
 * Completes a trace segment from a finished call's timing statistics and URL, and holds the URL
 * helpers it uses. fillSegment reads the call's trace level again: DEFAULT leaves the segment
 * unchanged. Other levels add DNS, connection-start and TLS timing attachments, then HOST, URI and
 * FULL set the method name with increasing URL detail. When the URL host is an IP and a Host
 * header is present, the header replaces the IP in the recorded text.
 */
package com.heytap.okhttp.trace

import com.heytap.okhttp.extension.util.CallStatStore
import com.heytap.okhttp.extension.util.RequestConfigHelper
import com.heytap.trace.TraceLevel
import com.heytap.trace.TraceSegment
import java.util.Locale
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * trace填充工具类
 */
object TraceUtils {
    private const val HOST_HEADER = "Host"
    /**
     * Matches four dot-separated numeric parts, each from 0 to 255, and is used to tell whether
     * the URL host is an IP address.
     */
    private const val IP_REGEX: String =
        "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}\$"


    fun getHostHeader(): String {
        return HOST_HEADER
    }

    fun getIpRegex(): String {
        return IP_REGEX
    }

    fun fillSegment(traceSegment: TraceSegment, call: Call) : TraceSegment {
        //填充节点信息
        val timeStat = CallStatStore.getTimeStat(call)

        val traceLevel: TraceLevel = RequestConfigHelper.getTraceLevel(call.request())
        // DEFAULT returns before any attachment or method name is set.
        if (traceLevel == TraceLevel.DEFAULT) {
            return traceSegment
        }
        // With no time stats for the call, Kotlin's nullable toString records the text "null" for
        // these values.
        traceSegment.addAttachment("dnsEndTime", timeStat?.getDnsEndTime().toString())
        traceSegment.addAttachment("dnsStartTime", timeStat?.getDnsStartTime().toString())
        traceSegment.addAttachment(
            "networkRequestStartTime",
            (timeStat?.let {
                // Uses the request-headers start time when no socket start was recorded (0), and
                // "0" when stats are missing.
                if (it.getSocketStartTime() == 0L) it.getRequestHeadersStartTime() else it.getSocketStartTime()
            } ?: 0L).toString()
        )
        traceSegment.addAttachment("sslStartTime", timeStat?.getTlsStartTime().toString())
        traceSegment.addAttachment("sslEndTime", timeStat?.getTlsEndTime().toString())
        val hostHeader = call.request().headers().get(getHostHeader())
        val httpUrl: HttpUrl = call.request().url()
        val useHostHeader = (IP_REGEX.toRegex().matches(httpUrl.host())
                && !hostHeader.isNullOrEmpty()) //需要是ip并且header不为空
        when (traceLevel) {
            TraceLevel.HOST -> {
                // 用 Host header 替换 url 中的 ip
                traceSegment.setMethodName(getBaseUrl(httpUrl))
                this.getRequestPath(httpUrl).let {
                    var requestPath = it
                    if (useHostHeader) {
                        requestPath = requestPath.replace(httpUrl.host().toRegex(), hostHeader!!)
                    }
                    traceSegment.addAttachment("uri", (if (useHostHeader) hostHeader!! else httpUrl.host()) + requestPath)
                }
            }
            TraceLevel.URI -> {
                stripQuery(httpUrl.toString()).apply {
                    var replacedUrl: String = this
                    if (useHostHeader) {
                        replacedUrl = replacedUrl.replace(httpUrl.host().toRegex(), hostHeader!!)
                    }
                    traceSegment.setMethodName(replacedUrl)
                }
            }
            TraceLevel.FULL -> {
                // FULL keeps the whole URL, including the query, again with Host header
                // substitution.
                httpUrl.toString().let {
                    if (useHostHeader) {
                        it.replace(httpUrl.host().toRegex(), hostHeader!!)
                    } else {
                        it
                    }
                }?.apply {
                    traceSegment.setMethodName(this)
                }
            }
            else -> {
            }
        }
        return traceSegment
    }

    fun getRequestPath(url: HttpUrl): String {
            val schemeEnd = url.toString().indexOf('/', url.scheme().length + 3)
            return if (schemeEnd > 0) {
                url.toString().substring(schemeEnd)
            } else{
                ""
            }
    }

    /**
     * Description:strip query param
     */
    fun stripQuery(uri: String): String {
        // Cuts at the first "?", keeping everything before it; without one the string is returned
        // unchanged.
        val queryIndex = uri.indexOf("?")
        return if (queryIndex >= 0) uri.substring(0, queryIndex) else uri
    }

    fun getBaseUrl(url: HttpUrl): String {
        val port = if ((url.port() != -1) && (url.port() != HttpUrl.defaultPort(url.scheme()))) ":${url.port()}" else ""
        return String.format(Locale.US, "%s://%s%s", url.scheme(), url.host(), port)
    }
}
