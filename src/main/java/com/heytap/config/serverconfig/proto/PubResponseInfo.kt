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
) {
    /** The business return code; 0 is success. */
    val retCode: Int get() = ret

    /** The error message that goes with a non-zero [retCode]. */
    val errMsgText: String? get() = errmsg

    /** The business payload. */
    val resultBytes: ByteArray? get() = result

    /** The request gap the server asks for. */
    val reqGapValue: Long get() = reqGap.toLong()
}
