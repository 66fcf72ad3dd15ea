/*
 * Parsed reply of the log upload endpoint. fromResponse treats a ret of zero as success.
 */
package com.heytap.yoli.log.model.entities

import androidx.annotation.Keep

@Keep
data class UploadXLogResponse(
    val data: UploadXLogResponseData,
    val msg: String,
    val ret: Int
)
