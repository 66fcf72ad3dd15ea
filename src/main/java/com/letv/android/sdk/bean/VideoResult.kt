/*
 * Result with status code, message and an optional url defaulting to null.
 */
package com.letv.android.sdk.bean

data class VideoResult(var status: Int, var message: String, var url: String? = null)
