/*
 * Flattens a player monitor Report into string key/value pairs for reporting. toParams copies each
 * metric under a fixed key, and toMap reuses that result to build the non-null map a tracker
 * takes.
 */
package com.heytap.browser.player.core.impl.tbl

import com.oplus.tblplayer.monitor.Report
import java.util.HashMap

class ReportConverter {

    companion object {
        /**
         * Returns null for a null report. Otherwise numbers and states become their toString text,
         * while the mime types, error renderer and origin url are copied unchanged and may be
         * null.
         */
        fun toParams(report: Report?): Map<String, String?>? {
            if (report == null) {
                return null
            }


            // Each call returns a new map, so callers can add or change entries without touching
            // other results.
            val params: MutableMap<String, String?> = HashMap()
            // 媒体类型
            params["mediaSource"] = report.mediaContentType.toString()
            // 视频首帧时间
            params["firstRenderTime"] = report.renderedFirstFrameTimeMs.toString()
            // 一次播放的总时长
            params["totalDuration"] = report.aliveDuration.toString()
            // 渲染器支持情况
            params["rendererSupport"] = report.rendererSupport.toString()
            // 媒体编码器，如avc, hevc
            params["videoMimeType"] = report.videoMimeType
            // Like videoMimeType, this is copied without conversion, so the value may be null.
            params["audioMimeType"] = report.audioMimeType

            // 解码器出错时，最近的一个解码器
            params["errorRenderer"] = report.errorRenderer

            // 解码器出错时的错误码
            params["errorCode"] = report.errorCode.toString()

            // 视频帧丢帧率
            params["videoFLR"] = report.videoFLR.toString()

            // 音频丢帧率
            params["audioFLR"] = report.audioFLR.toString()

            // 是否命中本地文件
            params["hitLocalFileCache"] = if (report.isHitPreCache) "1" else "0"

            // 一次播放过程加载的总字节数
            params["totalNetworkBytesLoad"] = report.totalBytesTransferred.toString()

            // 原始URL串
            params["origin_url"] = report.mediaUrl
            // 上报的当前播放状态
            params["currentPlaybackState"] = report.currentPlaybackState.toString()
            // 上报的当前播放进度
            params["currentPlaybackPositionMs"] = report.currentPlaybackPositionMs.toString()

            // 上报的当前缓冲进度
            params["totalBufferedDurationMs"] = report.totalBufferedDurationMs.toString()


            // This value is fixed for every report built here, whatever the Report contains.
            params["playerType"] = "1"


            // Keys whose source value was null are still present, mapped to null.
            return params
        }

        /** The params as the tracker's map (TrackerCallback takes String values): a null value goes out empty. */
        fun toMap(report: Report?): MutableMap<String, String>? =
            toParams(report)?.mapValuesTo(HashMap()) { it.value.orEmpty() }
    }

}
