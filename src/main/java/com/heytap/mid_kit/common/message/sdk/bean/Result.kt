/*
 * Wraps an optional typed value, an optional ResultError and extra data, all null by default.
 */
package com.heytap.mid_kit.common.message.sdk.bean

import com.heytap.mid_kit.common.message.sdk.ResultError

data class Result<out T>(
    val t: T? = null,
    val error: ResultError? = null,
    val ext: Any? = null
)
