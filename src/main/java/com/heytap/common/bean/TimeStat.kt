package com.heytap.common.bean

/**
 * When the phases of one HTTP call started and ended (ms, System.currentTimeMillis; 0 = not
 * reached): dns, socket connect, tls, request and response headers and bodies.
 */
class TimeStat {
    var callStartTime: Long = 0
    var callEndTime: Long = 0
    var dnsStartTime: Long = 0
    var dnsEndTime: Long = 0
    var socketStartTime: Long = 0
    var socketEndTime: Long = 0
    var tlsStartTime: Long = 0
    var tlsEndTime: Long = 0
    var requestHeadersStartTime: Long = 0
    var requestHeadersEndTime: Long = 0
    var requestBodyStartTime: Long = 0
    var requestBodyEndTime: Long = 0
    var responseHeadersStartTime: Long = 0
    var responseHeadersEndTime: Long = 0
    var responseBodyStartTime: Long = 0
    var responseBodyEndTime: Long = 0

    fun dnsTime(): Long = span(dnsStartTime, dnsEndTime)

    fun socketTime(): Long = span(socketStartTime, socketEndTime)

    fun tlsTime(): Long = span(tlsStartTime, tlsEndTime)

    fun callTime(): Long = span(callStartTime, callEndTime)

    /** Takes over every time of that; a null that leaves this as it is. */
    fun copy(that: TimeStat?) {
        that ?: return
        callStartTime = that.callStartTime
        callEndTime = that.callEndTime
        dnsStartTime = that.dnsStartTime
        dnsEndTime = that.dnsEndTime
        socketStartTime = that.socketStartTime
        socketEndTime = that.socketEndTime
        tlsStartTime = that.tlsStartTime
        tlsEndTime = that.tlsEndTime
        requestHeadersStartTime = that.requestHeadersStartTime
        requestHeadersEndTime = that.requestHeadersEndTime
        requestBodyStartTime = that.requestBodyStartTime
        requestBodyEndTime = that.requestBodyEndTime
        responseHeadersStartTime = that.responseHeadersStartTime
        responseHeadersEndTime = that.responseHeadersEndTime
        responseBodyStartTime = that.responseBodyStartTime
        responseBodyEndTime = that.responseBodyEndTime
    }

    private fun span(start: Long, end: Long): Long = if (start > 0 && end >= start) end - start else 0

    override fun toString(): String =
        "TimeStat(dns=${dnsTime()}, socket=${socketTime()}, tls=${tlsTime()}, call=${callTime()})"
}
