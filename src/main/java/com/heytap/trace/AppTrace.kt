package com.heytap.trace

import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.okhttp.trace.SampleRatioSource
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * End-to-end tracing of the network center's requests. The sampling config (ratio in percent,
 * upload address) comes from [settingStore], which follows the cloud config; finished segments
 * are posted as JSON to the upload address on a background thread.
 */
class AppTrace(private val settingStore: SampleRatioSource) {

    private val uploadExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /** The current sample ratio in percent; 0 (nothing traced) while no config is known. */
    fun sampleRatio(): Int = settingStore.current()?.sampleRatio ?: 0

    /**
     * Runs [block] as a traced call of [request]. Returns null without running it when the call is
     * not sampled, so the caller sends it untraced; otherwise the segment records the outcome and
     * is uploaded, and the block's response (or exception) is passed on.
     */
    fun traceRequest(request: IRequest, method: String, block: () -> IResponse?): IResponse? {
        val key = TraceManager.buildTraceKey(request.url, method, request.header["Host"])
        val segment = TraceManager.createSegment(key, sampleRatio()) ?: return null
        segment.setMethodName(request.url.substringBefore('?'))
        try {
            val response = block()
            segment.setEndTime(System.currentTimeMillis())
            segment.setStatus(response?.code?.toString() ?: "error")
            return response
        } catch (e: Exception) {
            segment.setEndTime(System.currentTimeMillis())
            segment.setStatus("error")
            segment.setErrorMsg(e.toString())
            throw e
        } finally {
            upload(segment)
        }
    }

    /** Posts the segment to the configured upload address; nothing when none is configured. */
    fun upload(segment: TraceSegment) {
        val uploadUrl = settingStore.current()?.uploadUrl
        if (uploadUrl.isNullOrBlank()) return
        val body = segment.toJson().toString().toByteArray(Charsets.UTF_8)
        uploadExecutor.execute {
            var connection: HttpURLConnection? = null
            try {
                connection = (URL(uploadUrl).openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    connectTimeout = TIMEOUT_MS
                    readTimeout = TIMEOUT_MS
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                }
                connection.outputStream.use { it.write(body) }
                connection.responseCode
            } catch (e: Exception) {
                // A failed upload loses this segment only.
            } finally {
                connection?.disconnect()
            }
        }
    }

    companion object {
        private const val TIMEOUT_MS = 5000
    }
}
