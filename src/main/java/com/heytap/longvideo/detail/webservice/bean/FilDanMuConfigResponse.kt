/*
 * Wrapper whose danmuConfig field holds the nullable DanMuConfigBean payload.
 */
package com.heytap.longvideo.detail.webservice.bean

import androidx.annotation.Keep

@Keep
data class FilDanMuConfigResponse(
    var danmuConfig: DanMuConfigBean?
)
