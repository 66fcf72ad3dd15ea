package com.heytap.config.serverconfig.proto

/**
 * Data class equality compares result by array reference, not by content.
 */
data class PubResponseInfo(
    val ret: Int,
    val version: Int,
    val errmsg: String?,
    val result: ByteArray?,
    val feedssession: String?,
    val reqGap: Int,
    val terminatedReason: String?,
)
