package com.heytap.okhttp.extension.util

import okhttp3.Response

/**
 * Combines TAP-APP-CONF-VER header values. A value is a comma-separated list of
 * "productId:version" entries (as the track SDK's CloudCtrlUpdateInterceptor writes it, and as
 * ConfigVersionReqHandler/ConfigVersionRspHandler read one entry); merging keeps one entry per
 * product id, in first-seen order, the later entry replacing an earlier one with the same id.
 */
object ConfVersionMerger {

    private const val HEADER = "TAP-APP-CONF-VER"

    /** The request's header: the values already on the request, with [value]'s entries over them. */
    @JvmStatic
    fun merge(value: String, existing: MutableList<String>): String {
        val entries = LinkedHashMap<String, String>()
        existing.forEach { addEntries(entries, it) }
        addEntries(entries, value)
        return entries.values.joinToString(",")
    }

    /**
     * The response with its header merged with the request's [configVersion]: the server's entries
     * replace the request's for the same product. No header or no version: the response as it is.
     */
    @JvmStatic
    fun mergeResponse(response: Response, configVersion: String): Response {
        val values = response.headers(HEADER)
        if (values.isEmpty() || configVersion.isEmpty()) {
            return response
        }
        val entries = LinkedHashMap<String, String>()
        addEntries(entries, configVersion)
        values.forEach { addEntries(entries, it) }
        return response.newBuilder().header(HEADER, entries.values.joinToString(",")).build()
    }

    private fun addEntries(entries: MutableMap<String, String>, value: String) {
        value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            entries[it.substringBefore(":")] = it
        }
    }
}
