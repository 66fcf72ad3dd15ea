/*
 * Describes a failed request; without arguments the code defaults to ERROR_EXCEPTION (-999).
 */
package com.heytap.mid_kit.common.message.sdk

data class ResultError constructor(
    val errorCode: Int = ERROR_EXCEPTION,
    val errorMsg: String? = null,
    val throwable: Throwable? = null
) {
    companion object {
        const val ERROR_EXCEPTION = -999
    }
}
