/*
 * Records the timing of each OkHttp call as a single log line. A factory in the companion object
 * creates one listener per call and stamps it with the next id from a counter and the current
 * elapsedRealtime. Every overridden callback goes through logEvent, which appends the milliseconds
 * since that stamp and the event name. The buffered line is written to Logcat only when the call
 * ends or fails.
 */
package app.valdanix

import android.os.SystemClock
import android.util.Log
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * One instance serves one call, because its buffer and start time belong to that call; startTime
 * is in elapsedRealtime milliseconds.
 */
class CallTimingListener(
    callId: Long,
    url: HttpUrl,
    private var startTime: Long
) : EventListener() {

    private var log: StringBuilder

    init {
        log = StringBuilder(url.toString())
        log.append(":")
        log.append(callId)
        log.append(": ")
    }

    companion object {
        /**
         * The two counters are independent and each starts at 1, so listeners from the first and
         * second factory can carry the same id.
         */
        private val nextFirstCallId = AtomicLong(1)
        private val nextSecondCallId = AtomicLong(1)
        /**
         * Both factories build identical listeners; they differ only in which counter supplies the
         * id.
         */
        private val FIRST_FACTORY = EventListener.Factory { call -> createFirstListener(call) }
        private val SECOND_FACTORY = EventListener.Factory { call -> createSecondListener(call) }

        /**
         * getAndIncrement hands out 1, 2, 3 and so on without duplicates, even when calls start on
         * several threads.
         */
        private fun createFirstListener(call: Call): EventListener {
            return CallTimingListener(
                nextFirstCallId.getAndIncrement(),
                call.request().url(),
                SystemClock.elapsedRealtime()
            )
        }

        private fun createSecondListener(call: Call): EventListener {
            return CallTimingListener(
                nextSecondCallId.getAndIncrement(),
                call.request().url(),
                SystemClock.elapsedRealtime()
            )
        }

        fun getFirstFactory(): EventListener.Factory = FIRST_FACTORY
        fun getSecondFactory(): EventListener.Factory = SECOND_FACTORY

        /** The factory the API clients install: the first one. */
        fun factory(): EventListener.Factory = FIRST_FACTORY
    }

    private var startOffset = 0L

    /**
     * Each entry has the form elapsed-name; for a call created at 1000 ms, callStart at 1004
     * appends "4-callStart;".
     */
    private fun logEvent(what: String) {
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - startTime
        log.append("$elapsed-$what")
        // Only these two events close the line, so a call that never ends or fails is never
        // logged, and connectFailed alone does not write it.
        if (what == "callEnd" || what == "callFailed") {
            // This elapsed shadows the outer one and is measured from LaunchTracer.launchTime:
            // callEnd at 1150 with launchTime 250 appends "150-callEnd-900;".
            val elapsed = now - LaunchTracer.launchTime
            log.append("-$elapsed;")
            // The completed line is written to the log here.
            Log.i("CallTimingListener", log.toString())
        } else {
            log.append(";")
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        logEvent("connectFailed")
    }

    override fun callEnd(call: Call) {
        logEvent("callEnd")
    }
    override fun callFailed(call: Call, ioe: IOException) {
        logEvent("callFailed")
    }
    override fun callStart(call: Call) {
        logEvent("callStart")
    }
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        logEvent("connectEnd")
    }
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        logEvent("connectStart")
    }
    override fun connectionAcquired(call: Call, connection: Connection) {
        logEvent("connectionAcquired")
    }
    override fun connectionReleased(call: Call, connection: Connection) {
        logEvent("connectionReleased")
    }
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        logEvent("dnsEnd")
    }
    override fun dnsStart(call: Call, domainName: String) {
        logEvent("dnsStart")
    }
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        logEvent("requestBodyEnd")
    }
    override fun requestBodyStart(call: Call) {
        logEvent("requestBodyStart")
    }
    override fun requestHeadersEnd(call: Call, request: Request) {
        logEvent("requestHeadersEnd")
    }
    override fun requestHeadersStart(call: Call) {
        logEvent("requestHeadersStart")
    }
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        logEvent("responseBodyEnd")
    }
    override fun responseBodyStart(call: Call) {
        logEvent("responseBodyStart")
    }
    override fun responseHeadersEnd(call: Call, response: Response) {
        logEvent("responseHeadersEnd")
    }
    override fun responseHeadersStart(call: Call) {
        logEvent("responseHeadersStart")
    }
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        logEvent("secureConnectEnd")
    }
    override fun secureConnectStart(call: Call) {
        logEvent("secureConnectStart")
    }
}
