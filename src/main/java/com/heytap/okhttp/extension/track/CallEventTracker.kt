/*
 * Turns per-call network events into timing statistics. Each callback first marks a phase boundary
 * on the call's TimeStat in CallStatStore. Where a CallStat is attached, it then derives durations
 * from those marks and reports them to HttpStatHelper. onCallStart must run first, because it
 * creates and attaches the CallStat; without one, every later reporting step is skipped. Phase
 * durations live in fields of this tracker instance and are appended to the CallStat once per
 * attempt, and onProtocolFallback closes one attempt and clears state for the next.
 */
package com.heytap.okhttp.extension.track

import android.os.SystemClock
import com.heytap.common.bean.DnsType
import com.heytap.common.util.default
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.nearx.taphttp.statitics.bean.CallStat
import com.heytap.nearx.taphttp.statitics.bean.ExtraTime
import com.heytap.okhttp.extension.util.CallStatStore
import com.heytap.okhttp.extension.util.RequestConfigHelper
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

@Deprecated("")
class CallEventTracker(private val statHelper: HttpStatHelper?) {
    /**
     * Phase durations of the current attempt, each an end mark minus a start mark. Zero means not
     * yet measured, which the DNS, socket and TLS handlers use to detect a repeated phase.
     */
    private var dnsTime: Long = 0
    private var connectTime: Long = 0
    private var tlsTime: Long = 0
    private var requestTime: Long = 0
    private var responseHeaderTime: Long = 0
    /**
     * Holds the newer duration of a phase seen twice in one attempt; it is written as a string
     * into httpStat.extraTimes and reset when a connection is acquired or fails.
     */
    private var extraTime = ExtraTime()
    /**
     * Set after a non-3xx response header has recorded the times, so onCallFailed does not append
     * the same attempt's times a second time.
     */
    private var timesRecorded = false


    /**
     * HTTP/3协议检查
     */
    private fun isQuicProtocol(protocol: String): Boolean {
        // Names are compared ignoring case, so "h3" and "H3" both count as QUIC; anything else,
        // including the empty protocol set by resetStat, takes the HTTP paths.
        return protocol.equals("QUIC", ignoreCase = true) ||
                protocol.equals("h3", ignoreCase = true) ||
                protocol.equals("HTTP3", ignoreCase = true) ||
                protocol.equals("HTTP_3", ignoreCase = true)
    }

    /**
     * 同步时间数据到CallStat
     */
    private fun recordTimes(callStat: CallStat) {
        // Appending to all five lists together keeps their entries aligned, one per recorded
        // attempt.
        callStat.httpStat.dnsTimes.add(dnsTime)
        callStat.httpStat.connectTimes.add(connectTime)
        callStat.httpStat.tlsTimes.add(tlsTime)
        callStat.httpStat.requestTimes.add(requestTime)
        callStat.httpStat.responseHeaderTimes.add(responseHeaderTime)
    }

    /**
     * Clears tracker durations and the CallStat's protocol and QUIC timings so the next attempt
     * after a fallback starts from zero; quicStartTime is restamped to the current uptime rather
     * than zeroed.
     */
    private fun resetStat(callStat: CallStat) {
        dnsTime = 0
        connectTime = 0
        tlsTime = 0
        requestTime = 0
        responseHeaderTime = 0
        extraTime.reset()
        timesRecorded = false

        // 重置统计信息
        callStat.commonStat.protocol = ""

        // 重置 QUIC 相关统计
        callStat.quicStat.quicStartTime = SystemClock.uptimeMillis()
        callStat.quicStat.quicDnsTime = 0
        callStat.quicStat.quicConnectTime = 0
        callStat.quicStat.quicHeaderTime = 0
        callStat.quicStat.quicErrorMessage.clear()
    }

    fun onCallCompleted(call: Call, isSuccess: Boolean) {}

    /**
     * Reports the body duration, responseBodyEnd minus responseBodyStart, under QUIC or HTTP
     * according to the protocol stored when the connection was acquired.
     */
    fun onCallEnd(call: Call) {
        CallStatStore.getTimeStat(call)?.end()
        getCallStat(call)?.apply {
            if (isQuicProtocol(commonStat.protocol)) {
                // QUIC协议处理
                CallStatStore.getTimeStat(call)?.let { timeStat ->
                    quicStat.quicBodyTime = timeStat.responseBodyEndTime - timeStat.responseBodyStartTime
                    statHelper?.callQuicBody(this, true)
                }
            } else {
                // HTTP协议处理
                CallStatStore.getTimeStat(call)?.let { timeStat ->
                    httpStat.bodyTime = timeStat.responseBodyEndTime - timeStat.responseBodyStartTime
                    statHelper?.callHttpBody(this, true)
                }
            }
        }
    }

    /**
     * Reports the exception, then completes the attempt's timing row unless a successful header
     * already did.
     */
    fun onCallFailed(call: Call, ioe: IOException) {
        CallStatStore.getTimeStat(call)?.end()
        getCallStat(call)?.let {
            statHelper?.callException(it, ioe)
            CallStatStore.getTimeStat(call)?.let { timeStat ->
                if (timeStat.responseHeadersStartTime >= timeStat.requestHeadersStartTime) {
                    requestTime = timeStat.responseHeadersStartTime - timeStat.requestHeadersStartTime
                }
                // No response headers completed on a failed call, so this phase is recorded as
                // zero.
                responseHeaderTime = 0
                if (!timesRecorded) recordTimes(it)
            }
            statHelper?.callEnd(it, false)
            if (isQuicProtocol(it.commonStat.protocol)) {
                statHelper?.callQuicBody(it, false)
            } else {
                statHelper?.callHttpBody(it, false)
            }
        }
    }

    /**
     * Clears timesRecorded because the tracker fields are reused. If callStart returns null, no
     * CallStat is attached and all later reporting for the call is skipped.
     */
    fun onCallStart(call: Call) {
        timesRecorded = false
        CallStatStore.getTimeStat(call)?.start()
        val url = call.request().url()
        statHelper?.callStart(url.host(), url.encodedPath(), call.request().networkType())
            ?.let { attachCallStat(call, it) }
    }

    fun onConnectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy?,
        protocol: Protocol?,
        ioe: IOException
    ) {
        CallStatStore.getTimeStat(call)?.connectFailed()
        getCallStat(call)?.let {
            // No connection exists here, so the IP comes from the store; orEmpty keeps the field
            // non-null.
            it.commonStat.targetIp = CallStatStore.getTargetIp(call).orEmpty()
            if (isQuicProtocol(it.commonStat.protocol)) {
                // This checks the protocol stored before the next line overwrites it with the
                // failed attempt's protocol, or "HTTP" when none is given.
                it.quicStat.quicRtt = CallStatStore.getRtt(call) ?: 0L
            }
            it.commonStat.protocol = protocol?.name ?: "HTTP"
            // Flushes repeated-phase durations into this attempt so they are not carried into the
            // next connection.
            it.httpStat.extraTimes.add(extraTime.toString())
            extraTime.reset()
            statHelper?.connFailed(
                it, inetSocketAddress.address?.hostAddress.default(),
                DnsType.typeOf(CallStatStore.getDnsType(call).default()), ioe
            )
        }
    }

    fun onConnectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?) {
    }

    fun onConnectionAcquired(call: Call, connection: Connection) {

        // The network is stored before the CallStat check, so it is kept even for calls without a
        // CallStat.
        CallStatStore.setNetwork(call, connection.route().address().network)

        val targetIp =
            connection.route().socketAddress().address?.hostAddress.default()
        getCallStat(call)?.apply {
            commonStat.targetIp = targetIp
            commonStat.protocol = connection.protocol()?.name.default()
            httpStat.extraTimes.add(extraTime.toString())
            extraTime.reset()
            val dnsType = DnsType.typeOf(connection.route().dnsType.default())
            val networkType = connection.route().address().network
            statHelper?.connAcquire(
                this,
                connection.route().socketAddress().address?.hostAddress.default(),
                dnsType, networkType
            )
            // This overwrites the domain set in onDnsStart; getHostName may perform a reverse
            // lookup when the address was created without a name.
            connection.route().socketAddress().address?.hostName?.let { quicStat.quicDomain = it }
        }

        // Stored on the request whether or not a CallStat exists; a null address yields the
        // default value.
        RequestConfigHelper.instance.setTargetIp(call.request(), targetIp)
    }

    fun onConnectionReleased(call: Call, connection: Connection) {
    }

    fun onDnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        CallStatStore.getTimeStat(call)?.dnsEnd()

        getCallStat(call)?.apply {
            CallStatStore.getTimeStat(call)?.let { timeStat ->
                val dnsTimeCost = timeStat.dnsEndTime - timeStat.dnsStartTime
                // A non-zero dnsTime means a lookup already ran in this attempt. For example, a
                // first lookup of 30 and then one of 12 leave both dnsTime and extraTime.dns at
                // 12.
                if (dnsTime > 0) extraTime.dns = dnsTimeCost
                dnsTime = dnsTimeCost
                quicStat.quicDnsTime = dnsTimeCost
            }
        }
    }

    fun onDnsStart(call: Call, domainName: String) {
        CallStatStore.getTimeStat(call)?.dnsStart()
        getCallStat(call)?.apply {
            // Set before the lookup; onConnectionAcquired may later replace it with the resolved
            // host name.
            quicStat.quicDomain = domainName
        }
    }

    fun onProtocolFallback(call: Call) {
        getCallStat(call)?.let {
            // Acts only when more than one protocol is listed: the finished attempt's times are
            // appended, then state is cleared for the next protocol.
            if (it.commonStat.protocols.size > 1) {
                recordTimes(it)
                resetStat(it)
            }
        }
    }

    fun onRequestBodyEnd(call: Call, byteCount: Long) {
        CallStatStore.getTimeStat(call)?.requestBodyEnd()
    }

    fun onRequestBodyStart(call: Call) {
        CallStatStore.getTimeStat(call)?.requestBodyStart()
    }

    fun onRequestHeadersEnd(call: Call, request: Request) {
        CallStatStore.getTimeStat(call)?.requestHeadersEnd()
    }

    fun onRequestHeadersStart(call: Call) {
        CallStatStore.getTimeStat(call)?.requestHeadersStart()
    }

    fun onResponseBodyEnd(call: Call, byteCount: Long) {
        CallStatStore.getTimeStat(call)?.responseBodyEnd()
    }

    fun onResponseBodyStart(call: Call) {
        CallStatStore.getTimeStat(call)?.responseBodyStart()
    }

    fun onResponseHeadersEnd(call: Call, response: Response) {
        CallStatStore.getTimeStat(call)?.responseHeadersEnd()

        // The last code is stored on the request before the CallStat check, so calls without a
        // CallStat still record it.
        RequestConfigHelper.instance.setLastCode(call.request(), response.code().default())

        getCallStat(call)?.let {
            val code = response.code().default()
            statHelper?.callResponseHeadersEnd(it, code)
            CallStatStore.getTimeStat(call)?.let { timeStat ->
                if (isQuicProtocol(it.commonStat.protocol)) {
                    // QUIC协议处理
                    it.quicStat.quicHeaderTime = timeStat.responseHeadersEndTime - timeStat.requestHeadersStartTime
                    statHelper?.callQuicEnd(it, true)
                }
                // The same span is used for both protocols, e.g. request headers starting at 200
                // and response headers ending at 350 give 150.
                responseHeaderTime = timeStat.responseHeadersEndTime - timeStat.requestHeadersStartTime
            }

            // 3xx codes are left open, so a redirect's times are not recorded here; a 200 or 404
            // ends the call, but a 302 does not.
            if (code < 300 || code > 399) {
                recordTimes(it)
                timesRecorded = true
                statHelper?.callEnd(it, true)
                it.bodyException = true
            }
        }
    }

    fun onResponseHeadersStart(call: Call) {
        CallStatStore.getTimeStat(call)?.responseHeadersStart()
        getCallStat(call)?.apply {
            CallStatStore.getTimeStat(call)?.run {
                // Spans from the request headers start to the response headers start, covering the
                // request body send and the server's wait.
                requestTime = responseHeadersStartTime - requestHeadersStartTime
            }
        }
    }

    fun onResultAvailable(call: Call, isSuccess: Boolean, response: Response?) {
    }

    fun onSocketEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy?,
        protocol: Protocol?,

        ) {
        CallStatStore.getTimeStat(call)?.socketEnd()
        // Same repeat rule as DNS: a connectTime of 80 followed by a second socket of 50 sets
        // extraTime.connect and connectTime to 50.
        CallStatStore.getCallStat(call)?.apply {
            CallStatStore.getTimeStat(call)?.let { timeStat ->
                val connectTimeCost = timeStat.socketEndTime - timeStat.socketStartTime
                if (connectTime > 0) extraTime.connect = connectTimeCost
                connectTime = connectTimeCost
                quicStat.quicConnectTime = connectTimeCost
            }
        }
    }

    fun onSocketStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?) {
        CallStatStore.getTimeStat(call)?.socketStart()
        CallStatStore.setSocketStartTime(call, 0)
    }

    fun onTlsEnd(call: Call, handshake: Handshake?) {
        CallStatStore.getTimeStat(call)?.tlsEnd()
        CallStatStore.getCallStat(call)?.apply {
            CallStatStore.getTimeStat(call)?.let { timeStat ->
                val tlsTimeCost = timeStat.tlsEndTime - timeStat.tlsStartTime
                // A non-zero tlsTime marks a second handshake in this attempt, whose duration also
                // goes to extraTime.tls.
                if (tlsTime > 0) extraTime.tls = tlsTimeCost
                tlsTime = tlsTimeCost
            }
        }
    }

    fun onTlsStart(call: Call) {
        CallStatStore.getTimeStat(call)?.tlsStart()
    }

    /**
     * Binds the CallStat to the call in the shared store, where every later callback looks it up.
     */
    private fun attachCallStat(call: Call, callStat: CallStat) {
        CallStatStore.setCallStat(call, callStat)
    }

    private fun getCallStat(call: Call): CallStat? {
        return CallStatStore.getCallStat(call)
    }
}
