/*
 * Forwards every OkHttp call event it overrides to an optional delegate listener and an optional
 * call tracker, and most of them to an optional event dispatcher, then turns those events into
 * timing statistics. Raw timestamps are stored in the per-call time stat held by CallStatStore.
 * This listener subtracts them into its own duration fields (dns, connect, tls, request, response
 * header) and appends those to the CallStat that callStart attached to the call. Later events look
 * that CallStat up again, so callStart must run first or they skip the statistics. The duration
 * fields belong to the listener instance, and newSteam, resetTimes and callStart control when they
 * are flushed and cleared.
 */
package com.heytap.okhttp.extension

import android.os.SystemClock
import com.heytap.common.Event
import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.ICall
import com.heytap.common.iinterface.INetworkEvent
import com.heytap.common.util.default
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.nearx.taphttp.statitics.bean.CallStat
import com.heytap.nearx.taphttp.statitics.bean.ExtraTime
import com.heytap.okhttp.extension.track.CallTrackHelper
import com.heytap.okhttp.extension.util.CallStatStore
import com.heytap.okhttp.extension.util.RequestConfigHelper
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http3.Http3RealConnection

/**
 * Each of the three collaborators may be null; every use goes through a safe call, so a missing
 * one only turns its part off.
 */
class DeviceConnectListener(
    val delegateListener: EventListener?,
    val eventDispatcher: INetworkEvent?,
    val statHelper: HttpStatHelper?
) : EventListener() {

    /**
     * Created only when statHelper is present, so tracking and statistics are either both on or
     * tracking is off.
     */
    private val callTracker: CallTrackHelper? =
        statHelper?.let { CallTrackHelper(it) }

    /**
     * Durations in milliseconds for the current attempt; zero means the phase has not finished yet
     * in this attempt.
     */
    private var dnsTime: Long = 0
    private var connectTime: Long = 0
    private var tlsTime: Long = 0
    private var requestTime: Long = 0
    private var responseHeaderTime: Long = 0
    /**
     * Holds a phase duration measured again after the same field was already non-zero. It is
     * appended as a string to extraTimes on connectionAcquired or connectFailed and then reset.
     */
    private var extraTime: ExtraTime = ExtraTime()
    /**
     * Set by responseHeadersEnd after it adds the times, so callFailed does not add a second row
     * for the same attempt.
     */
    private var httpTimesAdded: Boolean = false

    /**
     * Appends one value to each of the five lists, so every call adds one entry at the same index
     * in all of them.
     */
    private fun addHttpTimes(callStat: CallStat) {
        callStat.httpStat.dnsTimes.add(dnsTime)
        callStat.httpStat.connectTimes.add(connectTime)
        callStat.httpStat.tlsTimes.add(tlsTime)
        callStat.httpStat.requestTimes.add(requestTime)
        callStat.httpStat.responseHeaderTimes.add(responseHeaderTime)
    }

    /**
     * Starts a fresh attempt: durations return to zero, the protocol is blanked, and the QUIC
     * start time restarts from the current uptime.
     */
    private fun resetTimes(callStat: CallStat) {
        dnsTime = 0L
        connectTime = 0L
        tlsTime = 0L
        requestTime = 0L
        responseHeaderTime = 0L
        extraTime.reset()
        httpTimesAdded = false

        callStat.commonStat.protocol = ""

        callStat.quicStat.let {
            it.quicStartTime = SystemClock.uptimeMillis()
            it.quicDnsTime = 0
            it.quicConnectTime = 0
            it.quicHeaderTime = 0
            it.quicErrorMessage.clear()
        }
    }

    /**
     * Closes the time stat, then reports body time as responseBodyEnd minus responseBodyStart to
     * the QUIC or HTTP body counter, chosen by the protocol recorded on connection.
     */
    override fun callEnd(call: Call) {
        super.callEnd(call)
        delegateListener?.callEnd(call)
        eventDispatcher?.onEvent(Event.CALL_END, wrapCall(call))
        callTracker?.callEnd(call)

        // end() runs before the body times are read, so whatever it records on the time stat is
        // already set when they are read.
        CallStatStore.getTimeStat(call)?.end()
        getCallStat(call)?.let {callStat ->
            if (isQuicProtocol(callStat.commonStat.protocol)) {
                CallStatStore.getTimeStat(call)?.let {
                    callStat.quicStat.quicBodyTime = it.responseBodyEndTime - it.responseBodyStartTime
                    statHelper?.callQuicBody(callStat, true)
                }
            } else {
                CallStatStore.getTimeStat(call)?.let {
                    callStat.httpStat.bodyTime = it.responseBodyEndTime - it.responseBodyStartTime
                    statHelper?.callHttpBody(callStat, true)
                }
            }
        }
    }

    /**
     * Closes the time stat, reports the exception, saves any unrecorded times, and then reports
     * both the call and the body as failed.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        delegateListener?.callFailed(call, ioe)
        eventDispatcher?.onEvent(Event.CALL_FAILED, wrapCall(call), ioe)
        callTracker?.callFailed(call, ioe)

        CallStatStore.getTimeStat(call)?.end()

        getCallStat(call)?.let {callStat ->

            statHelper?.callException(callStat, ioe)

            // A failed call has no response headers, so responseHeaderTime is forced to zero;
            // requestTime is recomputed only when responseHeadersStart ran for this attempt.
            CallStatStore.getTimeStat(call)?.let {
                // If response headers never started in this attempt, that mark can lie below the
                // request mark (for example 0 against 1500), and the difference would be negative.
                // In that case the earlier requestTime is kept.
                if (it.responseHeadersStartTime >= it.requestHeadersStartTime) {
                    requestTime = it.responseHeadersStartTime - it.requestHeadersStartTime
                }
                responseHeaderTime = 0
                // Prevents a duplicate row when responseHeadersEnd already added the times for a
                // non-3xx response before the failure.
                if (!httpTimesAdded) {
                    addHttpTimes(callStat)
                }
            }
            statHelper?.callEnd(callStat, false)
            // The protocol set in connectionAcquired or connectFailed chooses which body counter
            // gets the failure.
            if (isQuicProtocol(callStat.commonStat.protocol)) {
                statHelper?.callQuicBody(callStat, false)
            } else {
                statHelper?.callHttpBody(callStat, false)
            }
        }
    }

    /**
     * Clears httpTimesAdded for the new call and starts its time stat before the CallStat exists.
     * The CallStat is attached only when statHelper returns one.
     */
    override fun callStart(call: Call) {
        super.callStart(call)
        delegateListener?.callStart(call)
        eventDispatcher?.onEvent(Event.CALL_START, wrapCall(call))
        callTracker?.callStart(call)
        httpTimesAdded = false
        CallStatStore.getTimeStat(call)?.start()
        val url = call.request().url()
        statHelper?.callStart(
            url.host(),
            url.encodedPath,
            call.request().networkType()
        )?.let { attachCallStat(call, it) }
    }

    /**
     * Connect time is socketEnd minus socketStart. For example, 1000 to 1120 gives 120, which goes
     * to both connectTime and quicConnectTime.
     */
    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy, protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        delegateListener?.connectEnd(call, inetSocketAddress, proxy, protocol)
        eventDispatcher?.onEvent(
            Event.CONNECTION_END, wrapCall(call),
            inetSocketAddress,
            proxy,
            protocol ?: Any(),
            call.request().url().toString()
        )
        callTracker?.connectEnd(call, inetSocketAddress, proxy, protocol)

        CallStatStore.getTimeStat(call)?.socketEnd()
        CallStatStore.getCallStat(call)?.let { callStat ->
            CallStatStore.getTimeStat(call)?.let {
                val time = it.socketEndTime - it.socketStartTime
                // A non-zero connectTime means a connect already finished on this listener, so the
                // new value is also kept in extraTime before it overwrites the field.
                if (connectTime > 0) {
                    extraTime.setConnect(time)
                }
                connectTime = time

                callStat.quicStat.quicConnectTime = time
            }
        }
    }

    /**
     * Marks the failure on the time stat, fills target IP and RTT from CallStatStore, and reports
     * the failed connection with its address and DNS type.
     */
    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?, ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        delegateListener?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        eventDispatcher?.onEvent(
            Event.CONNECTION_FAILED, wrapCall(call),
            inetSocketAddress,
            proxy, ioe
        )
        callTracker?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)

        CallStatStore.getTimeStat(call)?.connectFailed()

        CallStatStore.getCallStat(call)?.let { callStat ->
            callStat.commonStat.targetIp = CallStatStore.getTargetIp(call) ?: ""
            // This check still sees the protocol from before this failure, because the protocol is
            // overwritten only after it. Swapping the two steps would change which calls get an
            // RTT.
            if(isQuicProtocol(callStat.commonStat.protocol)) {
                callStat.quicStat.quicRtt = CallStatStore.getRtt(call) ?: 0L
            }
            // A null protocol is recorded as "HTTP".
            callStat.commonStat.protocol = protocol?.name ?: "HTTP"
            // Flushes any repeated-phase durations gathered so far into this attempt's record,
            // then clears them for the next one.
            callStat.httpStat.extraTimes.add(extraTime.toString())
            extraTime.reset()

            statHelper?.connFailed(
                callStat, inetSocketAddress.address?.hostAddress.default(),
                DnsType.typeOf(CallStatStore.getDnsType(call).default()), ioe
            )
        }

    }

    /**
     * Forwarded only to the delegate and tracker; no event is dispatched and no time is recorded.
     */
    override fun connectSocketEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectSocketEnd(call, inetSocketAddress, proxy)
        delegateListener?.connectSocketEnd(call, inetSocketAddress, proxy)
        callTracker?.connectSocketEnd(call, inetSocketAddress, proxy)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        delegateListener?.connectStart(call, inetSocketAddress, proxy)
        eventDispatcher?.onEvent(
            Event.CONNECTION_START, wrapCall(call), inetSocketAddress,
            proxy
        )
        callTracker?.connectStart(call, inetSocketAddress, proxy)
        CallStatStore.getTimeStat(call)?.socketStart()
        // Clears the stored RTT for the new connection, so connectFailed does not pick up the RTT
        // of an earlier connection.
        CallStatStore.setRttCost(call, 0)
    }

    /**
     * Records the network, target IP and protocol of the connection the call will use, and reports
     * the acquisition. For HTTP/3 connections it also stores the connection's RTT.
     */
    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        delegateListener?.connectionAcquired(call, connection)

        // Stored before the event is dispatched, so the network is already in CallStatStore when
        // the event fires.
        CallStatStore.setNetwork(call, connection.route().address().network)

        eventDispatcher?.onEvent(
            Event.CONNECTION_ACQUIRED,
            wrapCall(call),
            connection.route().socketAddress() ?: ""
        )
        callTracker?.connectionAcquired(call, connection)
        // Falls back through default() when the route address or its host address is null.
        val connIp = connection.route().socketAddress().address?.hostAddress.default()
        getCallStat(call)
            ?.let {
                it.commonStat.targetIp = connIp
                it.commonStat.protocol = connection.protocol()?.name.default()
                it.httpStat.extraTimes.add(extraTime.toString())
                extraTime.reset()
                statHelper?.connAcquire(
                    it,
                    connection.route().socketAddress().address?.hostAddress.default(),
                    DnsType.typeOf(connection.route().dnsType.default()),
                    connection.route().address().network
                )
                if (connection is Http3RealConnection) {
                    val rttCost = connection.rttCost()
                    CallStatStore.setRttCost(call, rttCost)
                    it.quicStat.quicRtt = rttCost
                }
                // Replaces the domain that dnsStart stored whenever the route address yields a
                // host name.
                connection.route().socketAddress().address?.hostName?.let { domain ->
                    it.quicStat.quicDomain = domain
                }
            }
        // Runs even when the call has no CallStat, so the request always carries the connected IP.
        RequestConfigHelper.setTargetIp(call.request(), connIp)
    }

    /**
     * Only forwards the release; no statistic changes.
     */
    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        delegateListener?.connectionReleased(call, connection)
        eventDispatcher?.onEvent(Event.CONNECTION_RELEASED, wrapCall(call), connection)
        callTracker?.connectionReleased(call, connection)
    }

    /**
     * DNS time is dnsEnd minus dnsStart. For example, 200 to 245 gives 45, stored in dnsTime and
     * quicDnsTime; a second lookup while dnsTime is non-zero also goes into extraTime.
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        delegateListener?.dnsEnd(call, domainName, inetAddressList)
        eventDispatcher?.onEvent(Event.DNS_END, wrapCall(call), domainName, inetAddressList)
        callTracker?.dnsEnd(call, domainName, inetAddressList)

        CallStatStore.getTimeStat(call)?.dnsEnd()

        getCallStat(call)?.let { callStat ->
            CallStatStore.getTimeStat(call)?.let {
                val time = it.dnsEndTime - it.dnsStartTime
                if (dnsTime > 0) {
                    extraTime.setDns(time)
                }
                dnsTime = time
                callStat.quicStat.quicDnsTime = time
            }
        }

    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        delegateListener?.dnsStart(call, domainName)
        eventDispatcher?.onEvent(Event.DNS_START, wrapCall(call), domainName)
        callTracker?.dnsStart(call, domainName)

        // Starts the DNS mark even without a CallStat; the domain is saved only when one exists.
        CallStatStore.getTimeStat(call)?.dnsStart()
        getCallStat(call)?.quicStat?.quicDomain = domainName
    }

    /**
     * Unlike the overrides, it takes a TLS resumption value that only the tracker receives. TLS
     * time is tlsEnd minus tlsStart, recorded only when the call has a CallStat.
     */
    @Suppress("UNUSED")
    fun onSecureConnectEnd(call: Call, handshake: Handshake?, tlsResume: Int?) {
        super.secureConnectEnd(call, handshake)
        delegateListener?.secureConnectEnd(call, handshake)
        eventDispatcher?.onEvent(
            Event.SECURE_CONNECT_END, wrapCall(call),
            handshake ?: Any(),
            call.request().url().toString()
        )
        callTracker?.secureConnectEnd(call, handshake, tlsResume)

        CallStatStore.getTimeStat(call)?.tlsEnd()

        getCallStat(call)?.let {
            CallStatStore.getTimeStat(call)?.let {
                val time = it.tlsEndTime - it.tlsStartTime
                if (tlsTime > 0) {
                    extraTime.setTls(time)
                }
                tlsTime = time
            }
        }
    }

    /**
     * When more than one protocol has been recorded on the stat, the previous attempt's times are
     * added as a row and everything is reset before this stream begins.
     */
    override fun newSteam(call: Call) {
        super.newSteam(call)
        delegateListener?.newSteam(call)
        callTracker?.newStream(call)
        getCallStat(call)?.let { callStat ->
            if (callStat.commonStat.protocols.size > 1) {
                addHttpTimes(callStat)
                resetTimes(callStat)
            }
        }
    }

    /**
     * Only marks the request body end on the time stat; no duration is derived from it here.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        delegateListener?.requestBodyEnd(call, byteCount)
        eventDispatcher?.onEvent(Event.REQUEST_BODY_END, wrapCall(call), byteCount)
        callTracker?.requestBodyEnd(call, byteCount)
        CallStatStore.getTimeStat(call)?.requestBodyEnd()
    }

    /**
     * Marks the request body start; no duration is derived from it here.
     */
    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        delegateListener?.requestBodyStart(call)
        eventDispatcher?.onEvent(Event.REQUEST_BODY_START, wrapCall(call))
        callTracker?.requestBodyStart(call)
        CallStatStore.getTimeStat(call)?.requestBodyStart()
    }

    /**
     * Forwarded without a dispatcher event or a timestamp.
     */
    override fun requestEnd(call: Call, isSuccess: Boolean) {
        super.requestEnd(call, isSuccess)
        delegateListener?.requestEnd(call, isSuccess)
        callTracker?.requestEnd(call, isSuccess)
    }

    /**
     * Marks the end of the request headers; later durations start at requestHeadersStart, not at
     * this mark.
     */
    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        delegateListener?.requestHeadersEnd(call, request)
        eventDispatcher?.onEvent(Event.REQUEST_HEADER_END, wrapCall(call), request)
        callTracker?.requestHeadersEnd(call, request)
        CallStatStore.getTimeStat(call)?.requestHeadersEnd()
    }

    /**
     * Its mark is the starting point for both requestTime and responseHeaderTime.
     */
    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        delegateListener?.requestHeadersStart(call)
        eventDispatcher?.onEvent(Event.REQUEST_HEADER_START, wrapCall(call))
        callTracker?.requestHeadersStart(call)
        CallStatStore.getTimeStat(call)?.requestHeadersStart()
    }

    /**
     * Its mark is read in callEnd to compute body time.
     */
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        delegateListener?.responseBodyEnd(call, byteCount)
        eventDispatcher?.onEvent(Event.RESPONSE_BODY_END, wrapCall(call), byteCount)
        callTracker?.responseBodyEnd(call, byteCount)
        CallStatStore.getTimeStat(call)?.responseBodyEnd()
    }

    /**
     * Its mark is the start of the body time computed in callEnd.
     */
    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        delegateListener?.responseBodyStart(call)
        eventDispatcher?.onEvent(Event.RESPONSE_BODY_START, wrapCall(call))

        callTracker?.responseBodyStart(call)
        CallStatStore.getTimeStat(call)?.responseBodyStart()
    }

    /**
     * Forwarded without a dispatcher event or a timestamp.
     */
    override fun responseEnd(call: Call, isSuccess: Boolean, response: Response?) {
        super.responseEnd(call, isSuccess, response)
        delegateListener?.responseEnd(call, isSuccess, response)
        callTracker?.responseEnd(call, isSuccess, response)
    }

    /**
     * Stores the last status code on the request, then measures response headers from request
     * header start. For example, 1500 to 1620 gives 120, used as quicHeaderTime for QUIC and
     * always as responseHeaderTime.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        delegateListener?.responseHeadersEnd(call, response)
        eventDispatcher?.onEvent(Event.RESPONSE_HEADER_END, wrapCall(call), response)
        callTracker?.responseHeadersEnd(call, response)
        CallStatStore.getTimeStat(call)?.responseHeadersEnd()
        RequestConfigHelper.setLastCode(call.request(), response.code().default())

        getCallStat(call)?.let {callStat ->
            val responseCode = response.code().default()
            statHelper?.callResponseHeadersEnd(callStat, responseCode)

            CallStatStore.getTimeStat(call)?.let {
                if (isQuicProtocol(callStat.commonStat.protocol)) {
                    callStat.quicStat.quicHeaderTime =
                        it.responseHeadersEndTime - it.requestHeadersStartTime
                    statHelper?.callQuicEnd(callStat, true)
                }
                responseHeaderTime = it.responseHeadersEndTime - it.requestHeadersStartTime
            }


            // Only a non-3xx response ends the call stat here
            if (responseCode < 300 || responseCode > 399) {
                addHttpTimes(callStat)
                httpTimesAdded = true
                statHelper?.callEnd(callStat, true)
                callStat.setBodyException(true)
            }
        }
    }

    /**
     * Request time runs from request header start to response header start. For example, 1500 to
     * 1580 gives 80.
     */
    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        delegateListener?.responseHeadersStart(call)
        eventDispatcher?.onEvent(Event.RESPONSE_HEADER_START, wrapCall(call))
        callTracker?.responseHeadersStart(call)
        CallStatStore.getTimeStat(call)?.responseHeadersStart()
        getCallStat(call)
            ?.let { _ ->
                CallStatStore.getTimeStat(call)?.let {
                    requestTime = it.responseHeadersStartTime - it.requestHeadersStartTime
                }
            }
    }

    /**
     * Its mark is the start of the TLS duration that onSecureConnectEnd computes.
     */
    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        delegateListener?.secureConnectStart(call)
        eventDispatcher?.onEvent(Event.SECURE_CONNECT_START, wrapCall(call))
        callTracker?.secureConnectStart(call)
        CallStatStore.getTimeStat(call)?.tlsStart()
    }

    private fun getCallStat(call: Call) = CallStatStore.getCallStat(call)

    /**
     * Case-insensitive, so "quic" and "QUIC" both count as QUIC.
     */
    private fun isQuicProtocol(protocol: String) = protocol.equals("QUIC", true)

    private fun attachCallStat(call: Call, callStat: CallStat) {
        CallStatStore.saveCallStat(call, callStat)
    }

    /**
     * A new wrapper is made for every dispatched event; it exposes only the request's tags.
     */
    private fun wrapCall(call: Call): ICall = CallTagWrapper(call)
    private class CallTagWrapper(private val call: Call) :
        ICall {
        override fun <T : Any> tag(type: Class<out T>): T? = call.request().tag(type)
    }

}
