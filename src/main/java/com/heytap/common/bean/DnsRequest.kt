/*
 * Describes a DNS lookup by id, index and url, with a retry flag and a map of extra typed options.
 */
package com.heytap.common.bean

import com.heytap.httpdns.dnsList.DnsIndex

data class DnsRequest(
    val id: String = "",
    val dnsIndex: DnsIndex,
    val url: String = "",
    var isHttpRetry: Boolean = false
) {
    /**
     * This map is not a constructor property, so equals, hashCode and copy ignore it, and a copy
     * starts empty.
     */
    private val configs = mutableMapOf<String, Any>()
    fun putString(key: String, value: String) {
        configs[key] = value
    }

    fun getString(key: String, default: String): String {
        val value = configs[key]
        // A value of another type falls back to the default. For example, after putBoolean("k",
        // true), getString("k", "x") returns "x".
        return if (value != null && value is String) value else default
    }

    fun putBoolean(key: String, value: Boolean) {
        configs[key] = value
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        val value = configs[key]
        return if (value != null && value is Boolean) value else defValue
    }
}
