/*
 * Reply payload that carries the URL of the uploaded log.
 */
package com.heytap.yoli.log.model.entities

import androidx.annotation.Keep

@Keep
data class UploadXLogResponseData(
    val downloadUrl: String
)
