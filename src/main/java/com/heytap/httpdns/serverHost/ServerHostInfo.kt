package com.heytap.httpdns.serverHost

import com.heytap.baselib.database.annotation.DbEntity
import com.heytap.baselib.database.annotation.Index

/**
 * One DNS server address for a preset server host and carrier, as the server host list gives it
 * (ServerHostManager parses "host,expire,proto" lines): scheme, host, port, weight and when it
 * expires (ms). A host "-" stands for "no server host, use the preset one".
 */
@DbEntity(tableName = "server_host", addedVersion = 1, indices = [])
data class ServerHostInfo(
    var presetHost: String = "",
    var carrier: String = "",
    var host: String = "",
    var scheme: String = "http",
    var port: Int = 0,
    var weight: Int = 0,
    var expiredAt: Long = 0L
) {
    fun isMatched(presetHost: String?, carrier: String?): Boolean =
        this.presetHost == presetHost && this.carrier == (carrier ?: "")

    fun isValid(): Boolean = host.isNotBlank()

    fun isExpired(): Boolean = expiredAt < System.currentTimeMillis()
}
