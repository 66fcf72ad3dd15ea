/*
 * Pairs a typed payload with a return code, a server timestamp and an error message.
 */
package com.heytap.mid_kit.common.message.sdk.bean

data class ServerCommonResult<T>(
    val ret: Int,
    val serverTime: Long,
    val errorMsg: String,
    val data: T
)
