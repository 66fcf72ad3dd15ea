package com.platform.usercenter.account.ams.trace

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * One traced account operation (a trace id of a business, under a parent log id): its steps in
 * order, each with its method, event, times, request and response and result. Its text form
 * (JSON) is what AcChainManager stores and uploads.
 */
class Chain(val traceId: String, val businessId: String, val logParentId: String = "0") {

    /** When the chain was made (ms); stored chains are read back oldest first. */
    var createTime: Long = System.currentTimeMillis()

    private val nodes = JSONArray()

    @Synchronized
    fun add(
        context: Context,
        map: Map<String, Any?>,
        startMillis: Long,
        endMillis: Long,
        methodId: String,
        eventId: String?,
        requestBody: String?,
        responseBody: String?,
        result: Boolean? = null
    ) {
        val node = JSONObject()
            .put("methodId", methodId)
            .put("eventId", eventId ?: "")
            .put("start", startMillis)
            .put("end", endMillis)
            .put("pkg", context.packageName)
            .put("request", requestBody ?: "")
            .put("response", responseBody ?: "")
        if (result != null) node.put("result", result)
        val extra = JSONObject()
        map.forEach { (k, v) -> extra.put(k, v?.toString() ?: "") }
        node.put("extra", extra)
        nodes.put(node)
    }

    @Synchronized
    override fun toString(): String = JSONObject()
        .put("traceId", traceId)
        .put("businessId", businessId)
        .put("logParentId", logParentId)
        .put("createTime", createTime)
        .put("nodes", nodes)
        .toString()

    companion object {
        /** A chain back from its text form, or null when the text is not one. */
        @JvmStatic
        fun fromString(text: String?): Chain? = try {
            val o = JSONObject(text ?: return null)
            Chain(o.getString("traceId"), o.optString("businessId"), o.optString("logParentId", "0")).apply {
                createTime = o.optLong("createTime", 0L)
                val array = o.optJSONArray("nodes") ?: JSONArray()
                for (i in 0 until array.length()) nodes.put(array.get(i))
            }
        } catch (e: Exception) {
            null
        }
    }
}
