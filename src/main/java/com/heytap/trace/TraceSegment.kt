package com.heytap.trace

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * One traced request: its id (sent to the server in the traceId header), the sampled level, what
 * was called (methodName, serverIp), when it started and ended, how it ended (status, errorMsg)
 * and timing attachments such as dnsStartTime or uri.
 */
class TraceSegment(
    private val traceId: String?,
    private val traceKey: String,
    private val level: String?,
    private val startTime: Long = System.currentTimeMillis()
) {
    private var methodName: String = ""
    private var serverIp: String = ""
    private var endTime: Long = 0L
    private var status: String = ""
    private var errorMsg: String = ""
    private val attachments: MutableMap<String, String> = ConcurrentHashMap()

    fun getTraceId(): String? = traceId

    fun getTraceKey(): String = traceKey

    fun getLevel(): String? = level

    fun getStartTime(): Long = startTime

    fun getEndTime(): Long = endTime

    fun getStatus(): String = status

    fun getAttachments(): Map<String, String> = attachments

    fun setMethodName(methodName: String) {
        this.methodName = methodName
    }

    fun setServerIp(serverIp: String) {
        this.serverIp = serverIp
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    fun setStatus(status: String) {
        this.status = status
    }

    fun setErrorMsg(errorMsg: String) {
        this.errorMsg = errorMsg
    }

    fun addAttachment(key: String, value: String?) {
        attachments[key] = value ?: ""
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("traceId", traceId ?: "")
        json.put("level", level ?: "")
        json.put("methodName", methodName)
        json.put("serverIp", serverIp)
        json.put("startTime", startTime)
        json.put("endTime", endTime)
        json.put("status", status)
        json.put("errorMsg", errorMsg)
        json.put("attachments", JSONObject(attachments as Map<*, *>))
        return json
    }

    override fun toString(): String {
        return "TraceSegment(traceId=$traceId, key=$traceKey, level=$level, methodName=$methodName, " +
            "serverIp=$serverIp, startTime=$startTime, endTime=$endTime, status=$status, " +
            "errorMsg=$errorMsg, attachments=$attachments)"
    }
}
