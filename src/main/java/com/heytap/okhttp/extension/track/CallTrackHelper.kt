/*
 * Collects timing and outcome data for one OkHttp call from its event callbacks and reports them
 * once as a single track event. Each start callback stores a SystemClock.uptimeMillis timestamp
 * and the current stage, and the matching end callback turns it into a duration, keeping both the
 * latest value and a list of every attempt. newStream opens a fresh request record and stream
 * record for each attempt, and connect and race callbacks fill those records. Key-value pairs
 * build up in trackAdapter across the whole call. The raceFlags bits decide when uploadMetrics
 * runs: after callEnd or callFailed, and after any race results that were started.
 */
package com.heytap.okhttp.extension.track

import android.os.Build
import android.os.SystemClock
import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.util.default
import com.heytap.nearx.net.track.TrackAdapter
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.okhttp.extension.track.bean.CallStage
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
import okhttp3.internal.http3.Http3RealConnection
import record.AdActionCallback
import record.AdLoadCallback
import record.BrandUtils
import record.ConnectRecord
import record.DeviceConnectListener
import record.StreamRecord

/**
 * Takes the logger, context, statistics caller, upload-rate helper and device info from the given
 * HttpStatHelper, so all its calls share those collaborators.
 */
class CallTrackHelper(private val statHelper: HttpStatHelper) {

    private val logger: Logger = statHelper.logger
    private val trackAdapter = TrackAdapter.create(statHelper.context, statHelper.statisticSdkCaller, logger)
    private var statRateHelper = statHelper.statRateHelper
    private val deviceInfo = statHelper.deviceInfo

    /**
     * The IApkInfo service is looked up from HeyCenter only when callStart first reads the package
     * name, and the result is cached for later reads.
     */
    private val apkInfoLazy = lazy {
        HeyCenter.getService(IApkInfo::class.java)
    }

    private fun getApkInfo() = apkInfoLazy.value

    //TLS 会话复用标识，上报为 tls_reuse
    private var tlsResumeFlag: Int? = -1
    /**
     * These durations hold only the most recent measurement of each phase; the matching lists
     * further down keep one entry per attempt.
     */
    private var dnsTime: Long = 0
    private var connectTime: Long = 0
    private var raceStartTime: Long = 0
    private var callStartTime: Long = 0
    private var streamStartTime: Long = 0
    private var requestHeadersTime: Long = 0
    private var requestBodyTime: Long = 0
    private var requestTime: Long = 0
    private var responseHeadersTime: Long = 0
    private var responseBodyTime: Long = 0
    private var tlsTime: Long = 0

    /**
     * Start timestamps use uptimeMillis, so every duration derived from them is unaffected by
     * changes to the wall clock.
     */
    private var dnsStartTime: Long = 0
    private var connectStartTime: Long = 0
    private var requestHeadersStartTime: Long = 0
    private var requestBodyStartTime: Long = 0
    private var responseHeadersStartTime: Long = 0
    private var responseBodyStartTime: Long = 0
    private var tlsStartTime: Long = 0
    /**
     * Set on every connect attempt, unlike connectStartTime, which keeps the first attempt of a
     * stream; ConnectRecord costs are measured from this value.
     */
    private var lastConnectStartTime: Long = 0

    /**
     * Counts failed connect attempts within the current stream only; newStream resets it to 0.
     */
    private var connectFailures = 0

    private var tlsVersionName: String? = null

    /**
     * Unlike connectFailures, these totals are never reset, so they cover every stream of the
     * call.
     */
    private var totalFailedIpCount = 0
    private var totalConnCount = 0

    /**
     * Records for the attempt in progress, replaced by newStream; callbacks that arrive before any
     * newStream skip them through the null-safe calls.
     */
    private var currentStreamRecord: StreamRecord? = null
    private var currentRequestRecord: BrandUtils? = null
    private var currentConnectRecord: ConnectRecord? = null

    private var isRace = false
    private var quicRaceRecord: DeviceConnectListener? = null

    /**
     * Each list gains one entry per completed phase, so retries and multiple connect attempts
     * appear here as several values.
     */
    private var writeHeaderTimeList = mutableListOf<Long>()
    private var writeBodyTimeList = mutableListOf<Long>()
    private var readHeaderTimeList = mutableListOf<Long>()
    private var readBodyTimeList = mutableListOf<Long>()
    private var requestTimeList = mutableListOf<Long>()
    private var tlsTimeList = mutableListOf<Long>()
    private var connectTimeList = mutableListOf<Long>()
    /**
     * Starts at -1 because newStream increments it for every stream, including the first; one
     * stream therefore reports 0 retries.
     */
    private var retryCount = -1

    private val connRecordList = mutableListOf<StreamRecord>()
    private val requestRecordList = mutableListOf<BrandUtils>()

    private var carrier = ""


    /**
     * Updated by each start callback so that failures can be attributed to the phase that was
     * running when they occurred.
     */
    private var callStage: String = CallStage.UNKNWON.value()
    // 位标记：1 为 Call，2 为 QUIC 竞速，4 为 TCP 竞速，全部清零后上传
    private var raceFlags = 0x1
    /**
     * Holds the address of the last connect attempt or acquired connection, and is written to the
     * request records and the upload.
     */
    private var destIp = ""
    private var protocolName = ""
    private val logTag = "CallTrackHelper"

    /**
     * Records the call start time and adds the request and device fields that describe the whole
     * call; uploadMetrics reads callStartTime for call_time.
     */
    fun callStart(call: Call) {
        logger.d(logTag, "callStart:${call.request().url()}")
        callStartTime = SystemClock.uptimeMillis()
        // The carrier value is also copied into every StreamRecord that newStream creates.
        carrier = deviceInfo?.getCarrierNameIfWifi().toString()
        trackAdapter.add("method", call.request().method())
            .add("sdk_version", "3.12.12.243")
            .add("path", call.request().url().encodedPath.default())
            .add("package_name", getApkInfo()?.packageName())
            .add("os_version", Build.VERSION.RELEASE)
            .add("model", Build.MODEL)
            .add("network_type", deviceInfo?.getNetworkType())
            .add("network_connected", deviceInfo?.isConnectNet()!!.toString())
            .add("carrier", carrier)
            .add("domain", call.request().url().host())

    }

    fun requestHeadersStart(call: Call) {
        logger.d(logTag, "requestHeadersStart ${call.request().url()}")
        // Stamps the current request record with whichever address connectStart or
        // connectionAcquired recorded last.
        currentRequestRecord?.setDestIp(destIp)
        requestHeadersStartTime = SystemClock.uptimeMillis()
        callStage = CallStage.WRITE_HEADER.value()
    }

    fun requestHeadersEnd(call: Call, request: Request) {
        logger.d(logTag, "requestHeadersEnd ${call.request().url()}")
        // The duration comes from requestHeadersStartTime, so requestHeadersStart must have run
        // earlier for the same request.
        requestHeadersTime = SystemClock.uptimeMillis() - requestHeadersStartTime
        writeHeaderTimeList.add(requestHeadersTime)
    }

    fun requestBodyStart(call: Call) {
        logger.d(logTag, "requestBodyStart ${call.request().url()}")
        requestBodyStartTime = SystemClock.uptimeMillis()
        callStage = CallStage.WRITE_BODY.value()
    }

    fun requestBodyEnd(call: Call, byteCount: Long) {
        logger.d(logTag, "requestBodyEnd ${call.request().url()}")
        requestBodyTime = SystemClock.uptimeMillis() - requestBodyStartTime
        writeBodyTimeList.add(requestBodyTime)
        trackAdapter.add("request_body_size", byteCount.toString())
    }

    fun requestEnd(call: Call, isSuccess: Boolean) {
        logger.d(logTag, "requestEnd ${call.request().url()}")
    }

    fun responseHeadersStart(call: Call) {
        logger.d(logTag, "responseHeadersStart ${call.request().url()}")
        responseHeadersStartTime = SystemClock.uptimeMillis()
        // Measured from the start of the request headers, so it covers writing headers and body
        // plus the wait for the server; headers written at 1000 and response headers starting at
        // 1250 give 250.
        requestTime = responseHeadersStartTime - requestHeadersStartTime
        requestTimeList.add(requestTime)
        callStage = CallStage.READ_HEADER.value()
    }

    fun responseHeadersEnd(call: Call, response: Response) {
        logger.d(logTag, "responseHeadersEnd ${call.request().url()}")
        responseHeadersTime = SystemClock.uptimeMillis() - responseHeadersStartTime
        readHeaderTimeList.add(responseHeadersTime)
        // The X-IP-Source header value is stored despite the variable name; an absent header gives
        // an empty string.
        val serverTiming = response.header("X-IP-Source", "")
        trackAdapter.add("response_code", response.code().toString())
        trackAdapter.add("X-IP-Source", serverTiming)
    }

    fun responseBodyStart(call: Call) {
        logger.d(logTag, "responseBodyStart ${call.request().url()}")
        responseBodyStartTime = SystemClock.uptimeMillis()
        callStage = CallStage.READ_BODY.value()
    }

    fun responseBodyEnd(call: Call, byteCount: Long) {
        logger.d(logTag, "responseBodyEnd ${call.request().url()}")
        responseBodyTime = SystemClock.uptimeMillis() - responseBodyStartTime
        readBodyTimeList.add(responseBodyTime)
        trackAdapter.add("response_body_size", byteCount.toString())
    }

    fun responseEnd(call: Call, isSuccess: Boolean, response: Response?) {
        logger.d(logTag, "responseEnd ${call.request().url()}")
    }

    fun secureConnectStart(call: Call) {
        logger.d(logTag, "secureConnectStart ${call.request().url()}")
        tlsStartTime = SystemClock.uptimeMillis()
        callStage = CallStage.TLS_CONNECT.value()
    }

    /**
     * Saves the negotiated TLS version from the handshake and the resume flag as given, replacing
     * the initial -1 that tls_reuse otherwise reports.
     */
    fun secureConnectEnd(call: Call, handshake: Handshake?, resume: Int?) {
        logger.d(logTag, "secureConnectEnd ${call.request().url()}")
        tlsTime = SystemClock.uptimeMillis() - tlsStartTime
        tlsTimeList.add(tlsTime)
        tlsVersionName = tlsVersionName(handshake)
        tlsResumeFlag = resume
    }

    fun dnsStart(call: Call, domainName: String) {
        logger.d(logTag, "dnsStart ${call.request().url()}")
        dnsStartTime = SystemClock.uptimeMillis()
        callStage = CallStage.NDS.value()
    }

    fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        logger.d(logTag, "dnsEnd ${call.request().url()}")
        // Only the last DNS lookup is kept; there is no list for DNS times.
        dnsTime = SystemClock.uptimeMillis() - dnsStartTime
    }

    fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?) {
        logger.d(logTag, "connectStart ${call.request().url()}")
        // Starts one connect attempt: it records the target address, creates a ConnectRecord under
        // the current stream, and marks that stream as not reused.
        destIp = inetSocketAddress.address.hostAddress
        lastConnectStartTime = SystemClock.uptimeMillis()
        // Only the first attempt in a stream sets this, so connectTime spans every failed address
        // up to the success; streamFailed resets it to 0 for the next stream.
        if (connectStartTime == 0L) {
            connectStartTime = lastConnectStartTime
        }
        currentStreamRecord?.setDestIp(destIp)
        currentStreamRecord?.setReuse(false)
        // A ConnectRecord is created only when a stream record exists, and it receives the race
        // record only after raceStart has set isRace.
        currentStreamRecord?.let {
            val connectRecord = ConnectRecord()
            if (isRace) {
                connectRecord.setRaceRecord(quicRaceRecord)
            }
            it.connectRecords().add(connectRecord)
            currentConnectRecord = connectRecord
        }
        currentRequestRecord?.setDestIp(destIp)
        callStage = CallStage.SOKCET_CONNECT.value()
    }

    fun connectSocketEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?) {
        logger.d(logTag, "connectSocketEnd ${call.request().url()}")
    }

    fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?, protocol: Protocol?) {
        logger.d(logTag, "connectEnd ${call.request().url()}")
        protocolName = protocol.toString()
        // For example, with a first attempt at 100, a failure at 150 and a second attempt
        // succeeding at 200, connectTime is 100 and this attempt's ConnectRecord cost is 50.
        connectTime = SystemClock.uptimeMillis() - connectStartTime
        connectTimeList.add(connectTime)
        totalConnCount += 1
        currentStreamRecord?.setConnectCost(connectTime)
        currentStreamRecord?.setSuccess(true)
        currentStreamRecord?.setFailedIpCount(connectFailures)
        // The count includes the successful attempt, so two failures followed by a success give 3.
        currentRequestRecord?.setConnectCount(connectFailures + 1)
        currentConnectRecord?.setConnectCost(SystemClock.uptimeMillis() - lastConnectStartTime)
    }

    fun connectionAcquired(call: Call, connection: Connection) {
        logger.d(logTag, "connectionAcquired ${call.request().url()}")
        // A pooled connection can skip connectStart, so the address and protocol are taken from
        // the acquired connection instead.
        destIp = connection.route()?.socketAddress?.address?.hostAddress.toString()
        protocolName = connection.protocol().toString()
        // Only HTTP/3 connections report a round-trip cost, stored as rtt_cost.
        if (connection is Http3RealConnection) {
            val rtt = connection.rttCost().toString()
            trackAdapter.add("rtt_cost", rtt)
            logger.d(logTag, "quicRtt= $rtt")
        }
        currentStreamRecord?.setDestIp(destIp)
        currentStreamRecord?.setSuccess(true)
        currentRequestRecord?.setDestIp(destIp)
    }

    fun connectionReleased(call: Call, connection: Connection) {
        logger.d(logTag, "connectionReleased ${call.request().url()}")
    }

    /**
     * Marks the current ConnectRecord and stream record as failed and counts the failure both for
     * this stream and for the whole call; callStage records whether the failure happened during
     * the socket or TLS step.
     */
    fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy?, protocol: Protocol?, ioe: IOException) {
        logger.d(logTag, "connectFailed ${call.request().url()} ex ${ioe.toExString()}")
        protocol?.let {
            protocolName = it.toString()
        }
        connectFailures += 1
        totalFailedIpCount += 1
        totalConnCount += 1

        currentConnectRecord?.apply {
            setConnectCost(SystemClock.uptimeMillis() - lastConnectStartTime)
            setSuccess(false)
            setExceptionName(ioe.javaClass.name)
            setExceptionMessage(ioe.message)
            setCauseName(ioe.cause?.javaClass?.name)
            setCauseMessage(ioe.cause?.message)
            setStage(callStage)
        }

        // Here the count equals the number of failures so far, because no attempt has succeeded
        // yet.
        currentRequestRecord?.setConnectCount(connectFailures)

        currentStreamRecord?.apply {
            setSuccess(false)
            setFailedIpCount(connectFailures)
        }
    }

    /**
     * Completes the last request record with its time since streamStartTime and sets call_time
     * from callStartTime.
     */
    fun callEnd(call: Call) {
        logger.d(logTag, "callEnd ${call.request().url()}")

        requestRecordList.lastOrNull()?.let {
            val disConnectTime = SystemClock.uptimeMillis() - streamStartTime
            it.setCost(disConnectTime)
            // Retry details are added on success only when there was more than one stream, since
            // retryCount is 0 for the first.
            if (retryCount > 0) {
                trackAdapter.add("retry_extra", requestRecordList.toString().toTrackValue())
            }
        }

        val callTime = SystemClock.uptimeMillis() - callStartTime
        trackAdapter.add("call_success", "true")
            .add("call_time", callTime.toString())
        // Clears the Call bit. With no race, the value goes from 1 to 0 and the upload happens
        // here. After both race starts it is 7, and this clears it to 6; each bit must be cleared
        // exactly once, because xor sets it again if cleared twice.
        raceFlags = raceFlags xor 1
        if (raceFlags == 0) {
            uploadMetrics()
        }
    }

    /**
     * Same accounting as callEnd, and it also reports the exception text and the response code
     * that toResponseCode derives from it.
     */
    fun callFailed(call: Call, ioe: Throwable) {
        logger.d(logTag, "callFailed ${call.request().url()} ex ${ioe.toExString()}")

        requestRecordList.lastOrNull()?.let {
            val disConnectTime = SystemClock.uptimeMillis() - streamStartTime
            it.setCost(disConnectTime)
            // On failure the request records are always reported, even when there was only one
            // stream.
            trackAdapter.add("retry_extra", requestRecordList.toString().toTrackValue())
        }

        val callTime = SystemClock.uptimeMillis() - callStartTime
        trackAdapter.add("call_exception", ioe.toString())
            .add("response_code", ioe.toResponseCode())
            .add("call_success", "false")
            .add("call_time", callTime.toString())
        raceFlags = raceFlags xor 1
        if (raceFlags == 0) {
            uploadMetrics()
        }
    }

    /**
     * 可上传时上报本次 Call 的统计数据
     */
    private fun uploadMetrics() {
        // When the rate helper refuses, nothing is added or sent, and save is not called.
        if (!statRateHelper.canUpload()) return
        trackAdapter.add("dns_time", dnsTime.toString())
            .add("connect_time", connectTime.toString())
            .add("connect_time_list", connectTimeList.toString().toTrackValue())
            .add("tls_time", tlsTime.toString())
            .add("tls_time_list", tlsTimeList.toString().toTrackValue())
            .add("write_header_time", requestHeadersTime.toString())
            .add("write_header_time_list", writeHeaderTimeList.toString().toTrackValue())
            .add("write_body_time", requestBodyTime.toString())
            .add("write_body_time_list", writeBodyTimeList.toString().toTrackValue())
            .add("request_time", requestTime.toString())
            .add("request_time_list", requestTimeList.toString().toTrackValue())
            .add("read_header_time", responseHeadersTime.toString())
            .add("read_header_time_list", readHeaderTimeList.toString().toTrackValue())
            .add("read_body_time", responseBodyTime.toString())
            .add("read_body_time_list", readBodyTimeList.toString().toTrackValue())
            .add("dest_ip", destIp)
            .add("protocol", protocolName)
            .add("conn_extra", connRecordList.toString().toTrackValue())
            .add("is_race", isRace.toString())
            .add("total_failed_ip_count", totalFailedIpCount.toString())
            .add("total_conn_count", totalConnCount.toString())
            .add("retry_count", retryCount.toString())
            .add("is_reuse", currentStreamRecord?.isReuse().toString())
            .add("tls_version", tlsVersionName)
            .add("tap_glsb_key", deviceInfo?.tapGlsbKey)
        // TLS resumption is reported only when the stream opened its own connection or there is no
        // stream record; a pooled stream keeps the reuse value of true that newStream set.
        if (currentStreamRecord?.isReuse() != true) {
            trackAdapter.add("tls_reuse", tlsResumeFlag?.toString())
        }
        // The rate helper's save runs before the event is sent.
        statRateHelper.save()
        trackAdapter.track(20214, "10000", "10012")
    }

    /**
     * Returns null when there is no handshake or no cipher suite.
     */
    fun cipherSuiteName(shake: Handshake?): String? {
        return shake?.cipherSuite()?.javaName()
    }

    fun tlsVersionName(shake: Handshake?): String? {
        return shake?.tlsVersion()?.javaName()
    }

    /**
     * Closes the current stream attempt as failed. If it failed during socket or TLS connect, the
     * connect time so far is charged to the stream record; in every case the last request record
     * gets the elapsed time, exception details and stage.
     */
    fun streamFailed(call: Call, e: Exception) {
        logger.d(logTag, "streamFailed ${call.request().url()},start recover judge:${e.toExString()}")
        if (CallStage.SOKCET_CONNECT.value() == callStage || CallStage.TLS_CONNECT.value() == callStage) {
            connectTime = SystemClock.uptimeMillis() - connectStartTime
            connectTimeList.add(connectTime)
            currentStreamRecord?.apply {
                setConnectCost(connectTime)
                setSuccess(false)
                setExceptionName(e.javaClass.name)
                setExceptionMessage(e.message)
                setCauseName(e.cause?.javaClass?.name)
                setCauseMessage(e.cause?.message)
                setFailedIpCount(connectFailures)
            }
        }
        // Reset so that the next stream's first connectStart measures from its own start.
        connectStartTime = 0L
        requestRecordList.lastOrNull()?.apply {
            val disConnectTime = SystemClock.uptimeMillis() - streamStartTime
            setCost(disConnectTime)
            setExceptionName(e.javaClass.name)
            setExceptionMessage(e.message)
            setCauseName(e.cause?.javaClass?.name)
            setCauseMessage(e.cause?.message)
            setSuccess(false)
            setStage(callStage)
        }
    }

    /**
     * Starts a new attempt: it bumps retryCount, restarts the stream clock and the per-stream
     * failure count, and adds fresh records to both lists, which become the targets of later
     * callbacks.
     */
    fun newStream(call: Call) {
        logger.d(logTag, "newSteam:${call.request().url()}")
        retryCount += 1
        streamStartTime = SystemClock.uptimeMillis()
        connectFailures = 0
        BrandUtils().also {
            requestRecordList.add(it)
            currentRequestRecord = it
        }
        StreamRecord().also {
            it.setCarrier(carrier)
            it.setRace(false)
            // A stream counts as reused until connectStart marks it otherwise.
            it.setReuse(true)
            connRecordList.add(it)
            currentStreamRecord = it
        }
    }

    /**
     * Sets bit 2 so the upload waits for raceQuicResult as well as the end of the call.
     */
    fun raceQuicStart(call: Call, connectTimeout: Int) {
        logger.d(logTag, "raceQuicStart  ${call.request().url()}connectTimeout: $connectTimeout")
        raceFlags = raceFlags or 2
    }

    fun raceQuicResult(call: Call, success: Boolean, e: Throwable?) {
        logger.d(logTag, "raceQuicResult ${call.request().url()} success= $success   ex ${e?.toExString()}")
        // These updates happen only if raceStart created quicRaceRecord beforehand; otherwise only
        // the flag changes.
        quicRaceRecord?.apply {
            if (success) {
                setWinProtocol("quic")
            }
            // A new result object is set on each call, and its cost is measured from
            // raceStartTime.
            setQuicResult(AdLoadCallback())
            quicResult()?.apply {
                setCost(SystemClock.uptimeMillis() - raceStartTime)
            }
            if (e != null) {
                quicResult()?.apply {
                    setFailed(true)
                    setExceptionName(e.javaClass.name)
                    setExceptionMessage(e.message)
                    setCauseName(e.cause?.javaClass?.name)
                    setCauseMessage(e.cause?.message)
                }
            }
        }
        // Clears the QUIC bit; if the call and any TCP race have already finished, the upload
        // happens here.
        raceFlags = raceFlags xor 2
        if (raceFlags == 0) {
            uploadMetrics()
        }
    }

    fun raceTcpStart(call: Call) {
        logger.d(logTag, "raceTcpStart ${call.request().url()}")
        raceFlags = raceFlags or 4
    }

    /**
     * Mirrors raceQuicResult for the TCP side, except that a win is recorded under the protocol's
     * name.
     */
    fun raceTcpResult(call: Call, success: Boolean, e: Throwable?, protocol: Protocol?) {
        logger.d(logTag, "raceTcpResult ${call.request().url()} success= $success  " +
                "protocol= ${protocol?.name?.default()}   ex ${e?.toExString()}")
        quicRaceRecord?.apply {
            if (success) {
                setWinProtocol(protocol?.name?.default())
            }
            setTcpResult(AdActionCallback())
            tcpResult()?.apply {
                setCost(SystemClock.uptimeMillis() - raceStartTime)
            }
            if (e != null) {
                tcpResult()?.apply {
                    setFailed(true)
                    setExceptionName(e.javaClass.name)
                    setExceptionMessage(e.message)
                    setCauseName(e.cause?.javaClass?.name)
                    setCauseMessage(e.cause?.message)
                }
            }
        }
        // Clears the TCP bit, and the upload happens here if this was the last outstanding event.
        raceFlags = raceFlags xor 4
        if (raceFlags == 0) {
            uploadMetrics()
        }
    }

    /**
     * Must run before connectStart and the race results, because it creates the record they attach
     * to and sets isRace, which also appears in the upload.
     */
    fun raceStart(call: Call) {
        logger.d(logTag, "raceStart ")
        raceStartTime = SystemClock.uptimeMillis()
        quicRaceRecord = DeviceConnectListener()
        currentStreamRecord?.setRace(true)
        isRace = true
    }
}
