package com.heytap.common.net

import java.net.URLEncoder

/**
 * Appends query parameters to a url: each key and value is URL-encoded (UTF-8) and added after
 * the url's own query, if any, in the order given; a fragment stays at the end.
 */
class UrlBuilder(private val url: String) {

    private val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: String?): UrlBuilder {
        params[key] = value ?: ""
        return this
    }

    fun addParam(map: Map<String, String?>?): UrlBuilder {
        map?.forEach { (k, v) -> addParam(k, v) }
        return this
    }

    fun build(): String {
        if (params.isEmpty()) return url
        val fragmentIndex = url.indexOf('#')
        val base = if (fragmentIndex >= 0) url.substring(0, fragmentIndex) else url
        val fragment = if (fragmentIndex >= 0) url.substring(fragmentIndex) else ""
        val query = params.entries.joinToString("&") { (k, v) -> "${encode(k)}=${encode(v)}" }
        val separator = when {
            !base.contains('?') -> "?"
            base.endsWith('?') || base.endsWith('&') -> ""
            else -> "&"
        }
        return base + separator + query + fragment
    }

    private fun encode(s: String): String = URLEncoder.encode(s, "UTF-8")

    companion object {
        @JvmStatic
        fun newBuilder(url: String): UrlBuilder = UrlBuilder(url)
    }
}
