/*
 * Adapts a QUIC transport to the connection contract of the HTTP client so that HTTP/3 calls can
 * be pooled and dispatched like other connections. The constructor builds a Config from QuicConfig
 * and creates the QUIC connection object. connect() wraps startHttp3() in event-listener
 * callbacks, wraps IOException in QuicIOException and reports the outcome to a DnsStub resolver.
 * startHttp3() does the handshake and then starts a thread that runs the connection until it ends,
 * marks it closed and frees it in the pool. newStream() and newCodec() build per-request objects
 * over the one shared connection, and the volatile closed flag decides isEligible() and
 * isHealthy().
 */
package okhttp3.internal.http3

import com.heytap.common.Logger
import com.heytap.common.util.default
import com.heytap.common.util.isIpv4
import com.heytap.nearx.net.quiche.Config
import com.heytap.nearx.net.quiche.Connection as NearXConnection
import com.heytap.okhttp.extension.DnsStub
import com.heytap.okhttp.extension.util.CallStatStore
import java.io.IOException
import java.net.Socket
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Route
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.StreamAllocation
import okhttp3.internal.http.HttpCodec
import okhttp3.internal.http2.Header
import okhttp3.internal.platform.Platform
import network.QuicConfig

class Http3RealConnection internal constructor(
    private val connectionPool: Http3ConnectionPool,
    private val logger: Logger,
    private val route: Route,
    private val quicConfig: QuicConfig
) : RealConnection(null, route) {
    private val realConnection: NearXConnection
    /**
     * Freed in startHttp3 on both the success and failure paths once the handshake attempt is
     * over.
     */
    private val config = Config()
    /**
     * Written by the background thread and by cancel(), and read by pool checks on other threads,
     * so it is volatile.
     */
    @Volatile
    private var closed = false

    init {
        val maxIdleTime = quicConfig.maxIdleTimeValue
        // A value of zero or less leaves the library's default idle timeout in place.
        if (maxIdleTime > 0) {
            config.setMaxIdleTimeout(maxIdleTime)
        }
        config.enableVerifyPeer(quicConfig.hostVerify)
        realConnection = NearXConnection(config)
    }

    @Throws(IOException::class)
    override fun connect(
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        writeTimeoutMillis: Int,
        pingIntervalMillis: Int,
        connectionRetryEnabled: Boolean,
        call: Call,
        eventListener: EventListener
    ) {
        // Listener order on success is connectStart, secureConnectStart, secureConnectEnd,
        // connectEnd, with QUIC reported as the protocol.
        try {
            eventListener.connectStart(call, route.socketAddress(), route.proxy())
            eventListener.secureConnectStart(call)
            startHttp3(connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis, pingIntervalMillis)
            eventListener.secureConnectEnd(call, null)
            eventListener.connectEnd(call, route.socketAddress(), route.proxy(), Protocol.QUIC)
        } catch (e: IOException) {
            logger.d("TapHttp", "Http3 connect failed: $e")
            val socketAddress = route().socketAddress()
            val ip = socketAddress.address?.hostAddress
            // 上报ip
            CallStatStore.recordIp(call, ip.default())
            eventListener.connectFailed(call, route.socketAddress(), route.proxy(), Protocol.QUIC, e)
            throw QuicIOException(e)
        } finally {
            val dns = route.address().dns()
            if (dns is DnsStub) {
                dns.reportResult(route, connResult)
            }
        }
    }

    @Throws(IOException::class)
    private fun startHttp3(connectTimeoutMillis: Int, readTimeoutMillis: Int, writeTimeoutMillis: Int, pingIntervalMillis: Int) {
        val socketAddress = route.socketAddress()
        // Throws if the route's socket address has no resolved InetAddress.
        val hostAddress = socketAddress.address!!.hostAddress
        val address = if (isIpv4(hostAddress)) {
            "$hostAddress:${route.address().url().port()}"
        } else {
            "[$hostAddress]:${route.address().url().port()}"
        }
        try {
            realConnection.connect(address, route.address().url().host(), quicConfig.keepAliveUdpPingValue, connectTimeoutMillis)
        } catch (e: Exception) {
            // On a failed handshake, both native objects are released before the exception goes up
            // to connect().
            config.close()
            realConnection.close()
            throw e
        }
        config.close()
        // start() runs on this thread until the connection ends; only then is it closed, flagged
        // and handed back to the pool.
        Thread(Runnable {
            realConnection.start()
            realConnection.close()
            closed = true
            connectionPool.connectionFree(this@Http3RealConnection)
        }).start()
    }

    override fun isEligible(address: Address, route: Route?): Boolean {
        if (noNewStreams || closed) {
            return false
        }
        // Matching is by URL host only, so a call for the same host can share this connection.
        return address.url().host() == route()?.address()?.url()?.host()
    }

    /**
     * Returns 0 when stats are null or reading the RTT throws an IOException.
     */
    fun rttCost(): Long {
        return realConnection.stats()?.run {
            try {
                return realConnection.stats().rtt
            } catch (e: IOException) {
                Platform.get().log(5, "failed to get rtt", e)
            }
            0L
        } ?: 0L
    }

    override fun supportsUrl(url: HttpUrl): Boolean {
        // Only https URLs on the same port as this route can reuse the connection.
        if (!url.isHttps) {
            return false
        }
        return url.port() == route.address().url().port()
    }

    @Throws(QuicIOException::class)
    fun newStream(requestHeaders: List<Header>, hasBody: Boolean, readTimeoutMillis: Int, writeTimeoutMillis: Int): Http3Stream {
        try {
            return Http3Stream(
                connection = realConnection,
                headers = requestHeaders,
                outFinished = !hasBody,
                logger = logger,
                readTimeout = readTimeoutMillis.toLong(),
                writeTimeout = writeTimeoutMillis.toLong()
            )
        } catch (e: IOException) {
            logger.d("TapHttp", "Http3 new stream failed: $e")
            throw QuicIOException(e)
        }
    }

    override fun toString(): String {
        return "Connection{ protocol=${protocol()}}"
    }

    override fun socket(): Socket? {
        return null
    }

    override fun cancel() {
        // Only sets the flag: the pool stops handing out the connection and isHealthy() turns
        // false, while the native connection stays with its background thread.
        closed = true
    }

    override fun handshake(): Handshake? = null

    override fun isHealthy(doExtensiveChecks: Boolean): Boolean {
        return !closed
    }

    override fun isMultiplexed(): Boolean {
        // Reported as multiplexed so the pool can place several concurrent streams on this one
        // connection.
        return true
    }

    override fun newCodec(client: OkHttpClient, chain: Interceptor.Chain, streamAllocation: StreamAllocation): HttpCodec {
        return Http3Codec(
            client,
            chain,
            streamAllocation as Http3StreamAllocation,
            this@Http3RealConnection,
            logger
        )
    }

    override fun protocol(): Protocol {
        return Protocol.QUIC
    }

    override fun route(): Route {
        return route
    }
}
