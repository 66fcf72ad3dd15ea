/*
 * Decides whether a detail-page player error should be reported: one fixed message, two fixed
 * error codes and beans whose sourceType BusSourceMapper recognizes all suppress the report.
 */
package com.heytap.longvideo.detail.utils

import app.media3.PlayerError
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import operation.BusSourceMapper

object DetailErrorFilter {

fun shouldReportDetailError(
    playerError: PlayerError?,
    videoDetailBean: VideoDetailBean?
): Boolean {
    // If both arguments are null, every check passes and the result is true.
    return "load video detail error" != playerError?.message &&
        playerError?.code != 108611 &&
        playerError?.code != 900000001 &&
        videoDetailBean?.let { BusSourceMapper.isKnownBusSource(it.sourceType) } != true
}
}
