/*
 * Reads and writes per-request settings kept in a RequestAttachInfo stored as a tag on an OkHttp
 * Request, covering trace, retry, redirect, target IP and timeouts. ensureAttachInfo has to run on
 * the builder before build(), because every other method finds the object through the request's
 * tag. When no tag is present, setters silently do nothing and getters return fixed fallbacks.
 * Those fallbacks are TraceLevel.DEFAULT, trace and custom headers enabled, and retry status
 * false. The timeout getters prefer a positive stored value over the caller's original.
 */
package com.heytap.okhttp.extension.util

import com.heytap.common.bean.BoolConfig
import com.heytap.common.bean.RequestAttachInfo
import com.heytap.common.util.default_
import com.heytap.trace.TraceLevel
import java.util.concurrent.TimeUnit
import okhttp3.Request

/**
 * Request 配置辅助工具
 * 读写 Request 的 attachInfo：超时配置、重试配置、追踪开关等
 */
object RequestConfigHelper {

    fun getTraceLevel(request: Request): TraceLevel {
        return getRequestAttachInfo(request)?.traceLevel ?: TraceLevel.DEFAULT
    }

    fun isTraceEnabled(request: Request): Boolean {
        // With no attach info, tracing counts as enabled, not disabled.
        return getRequestAttachInfo(request)?.isTraceKeep ?: true
    }

    fun setTraceEnabled(request: Request, isTrace: Boolean) {
        getRequestAttachInfo(request)?.setTraceKeep(isTrace)
    }

    fun getTargetIp(request: Request): String? {
        return getRequestAttachInfo(request)?.targetIp()
    }

    fun getRetryTime(request: Request): Int {
        // The retry count is read only through retry_common; retry_quic keeps only a status flag
        // here.
        return getRequestAttachInfo(request)?.retry_common?.retryTime.default_()
    }

    fun isCommonRetryStatus(request: Request): Boolean {
        return getRequestAttachInfo(request)?.retry_common?.isRetryStatus ?: false
    }

    fun isQuicRetryStatus(request: Request): Boolean {
        return getRequestAttachInfo(request)?.retry_quic?.isRetryStatus ?: false
    }

    fun setTraceLevel(request: Request, traceLevel: TraceLevel) {
        getRequestAttachInfo(request)?.traceLevel = traceLevel
    }

    @JvmStatic
    fun isCustomizeHeaderEnabled(request: Request): Boolean {
        return getRequestAttachInfo(request)?.enableCustomizeHeader ?: true
    }

    @JvmStatic
    fun setCustomizeHeaderEnabled(request: Request, enable: Boolean) {
        getRequestAttachInfo(request)?.enableCustomizeHeader = enable
    }

    fun setFollowRedirects(request: Request, isTrue: Boolean) {
        // The boolean is stored as a BoolConfig constant rather than a raw Boolean, through the
        // same "Keep" setter style used for the next two options.
        getRequestAttachInfo(request)?.setFollowRedirectsKeep(if (isTrue) BoolConfig.TRUE else BoolConfig.FALSE)
    }

    fun setFollowSslRedirects(request: Request, isTrue: Boolean) {
        getRequestAttachInfo(request)?.setFollowSslRedirectsKeep(if (isTrue) BoolConfig.TRUE else BoolConfig.FALSE)
    }

    fun setRetryOnConnectionFailure(request: Request, isTrue: Boolean) {
        getRequestAttachInfo(request)?.setRetryOnConnectionFailureKeep(if (isTrue) BoolConfig.TRUE else BoolConfig.FALSE)
    }

    fun setTargetIp(request: Request, targetIp: String?) {
        // A null IP is passed through default_() before being stored.
        getRequestAttachInfo(request)?.setTargetIp(targetIp.default_())
    }

    fun setRetryTime(request: Request, retryTimes: Int) {
        getRequestAttachInfo(request)?.retry_common?.retryTime = retryTimes
    }

    fun copyAttachInfo(originalRequest: Request, request: Request) {
        // The destination comes second: info from originalRequest is copied into request's own
        // info, and nothing happens if request has no tag.
        getRequestAttachInfo(request)?.copyFrom(getRequestAttachInfo(originalRequest))
    }

    fun markCommonRetry(request: Request) {
        getRequestAttachInfo(request)?.retry_common?.isRetryStatus = true
    }

    fun markQuicRetry(request: Request) {
        getRequestAttachInfo(request)?.retry_quic?.isRetryStatus = true
    }

    fun setLastCode(request: Request, lastCode: Int) {
        getRequestAttachInfo(request)?.setLastCode(lastCode)
    }

    /**
     * A null request is accepted and ignored, unlike the other setters, which require a non-null
     * Request.
     */
    fun setConnectTimeout(request: Request?, timeout: Long, unit: TimeUnit) {
        if (request != null) {
            getRequestAttachInfo(request)?.connectTimeout(timeout, unit)
        }
    }

    fun setReadTimeout(request: Request?, timeout: Long, unit: TimeUnit) {
        if (request != null) {
            getRequestAttachInfo(request)?.readTimeout(timeout, unit)
        }
    }

    fun setWriteTimeout(request: Request?, timeout: Long, unit: TimeUnit) {
        if (request != null) {
            getRequestAttachInfo(request)?.writeTimeout(timeout, unit)
        }
    }

    /**
     * A stored value that is zero or negative means unset. For example, a stored 5000 with
     * original 10000 returns 5000, while a stored 0 returns 10000. The same rule holds for the
     * read and write getters below.
     */
    fun getConnectTimeout(request: Request, originalConnectTimeout: Int): Int {
        val connectTimeoutMill = getRequestAttachInfo(request)?.connectTimeoutMillKeep.default_()
        return if (connectTimeoutMill > 0) {
            connectTimeoutMill
        } else {
            originalConnectTimeout
        }
    }

    fun getReadTimeout(request: Request, originalReadTimeout: Int): Int {
        val readTimeoutMill = getRequestAttachInfo(request)?.readTimeoutMillKeep.default_()
        return if (readTimeoutMill > 0) {
            readTimeoutMill
        } else {
            originalReadTimeout
        }
    }

    fun getWriteTimeout(request: Request, originalWriteTimeout: Int): Int {
        val writeTimeoutMill = getRequestAttachInfo(request)?.writeTimeoutMillKeep.default_()
        return if (writeTimeoutMill > 0) {
            writeTimeoutMill
        } else {
            originalWriteTimeout
        }
    }

    fun ensureAttachInfo(request: Request.Builder) {
        // gtag builds a throwaway request to read the tag; if building fails, it gives null and a
        // fresh RequestAttachInfo is made.
        var requestExtra = request.gtag(RequestAttachInfo::class.java)
        if (requestExtra == null) {
            requestExtra = RequestAttachInfo()
        }
        // Setting the found instance back keeps settings already on it, because a tag keyed by
        // class replaces any earlier one of that class.
        request.tag(RequestAttachInfo::class.java, requestExtra)
    }

    /**
     * Returns null for requests whose builder never went through ensureAttachInfo.
     */
    private fun getRequestAttachInfo(request: Request): RequestAttachInfo? = request.tag(RequestAttachInfo::class.java)

    /** The builder keeps its tags to itself: they are read from a request built from it (none before a URL is set). */
    private fun <T> Request.Builder.gtag(type: Class<out T>): T? =
        try { build().tag(type) } catch (e: IllegalStateException) { null }
}
