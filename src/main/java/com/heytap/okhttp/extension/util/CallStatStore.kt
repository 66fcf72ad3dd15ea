package com.heytap.okhttp.extension.util

import com.heytap.common.bean.TimeStat
import java.util.WeakHashMap
import okhttp3.Call

/**
 * Per-call statistics kept beside OkHttp's own call object: the call's phase timestamps (TimeStat),
 * the QUIC round-trip time, the target IP, the protocol in use and the trace request id. Entries
 * are held weakly by call, so they go with the call.
 */
object CallStatStore {

    private class Entry {
        val timeStat = TimeStat()
        var rttCost: Long? = null
        var targetIp: String? = null
        var protocol: String? = null
        var requestId: String? = null
    }

    private val entries = WeakHashMap<Call, Entry>()

    private fun entry(call: Call): Entry = synchronized(entries) {
        entries.getOrPut(call) { Entry() }
    }

    /** The call's phase timestamps, created with the call's first event. */
    @JvmStatic
    fun getTimeStat(call: Call?): TimeStat? = call?.let { entry(it).timeStat }

    @JvmStatic
    fun setSocketStartTime(call: Call?, time: Long) {
        getTimeStat(call)?.setSocketStartTime(time)
    }

    @JvmStatic
    fun setRttCost(call: Call?, rttCost: Long) {
        call?.let { entry(it).rttCost = rttCost }
    }

    @JvmStatic
    fun getRtt(call: Call?): Long? = call?.let { entry(it).rttCost }

    @JvmStatic
    fun recordIp(call: Call?, ip: String) {
        call?.let { entry(it).targetIp = ip }
    }

    @JvmStatic
    fun getTargetIp(call: Call?): String? = call?.let { entry(it).targetIp }

    /** The trace id the call's request goes out under (TraceInterceptor sets it). */
    @JvmStatic
    fun setRequestId(call: Call?, requestId: String?) {
        call?.let { entry(it).requestId = requestId }
    }

    @JvmStatic
    fun setProtocol(call: Call?, protocol: String) {
        call?.let { entry(it).protocol = protocol }
    }
}
