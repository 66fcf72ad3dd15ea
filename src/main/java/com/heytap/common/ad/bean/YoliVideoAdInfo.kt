/*
 * Holds a video ad's media URLs and playback state. Changes to play position and mute are copied
 * into the attached list bean so both objects stay in step.
 */
package com.heytap.common.ad.bean

import app.common3.BuildFlags

open class YoliVideoAdInfo : YoliHeytapAdInfo() {
    var videoUrl: String = ""
    var picUrls: List<MatInfo>? = null
    var currentPlayState: Int? = null

    var adListBean: AdLongListBean? = null
    var lastPlayPosition: Long = 0
        set(value) {
            // The value is copied only at the moment of assignment, so a bean attached later does
            // not receive values set earlier.
            field = value
            adListBean?.lastPlayPosition = value
        }

    var isMuteState: Boolean = true
        set(value) {
            field = value
            adListBean?.isMute = value
        }

    /** Feed流是否上报了开始播放 */
    var isReportFeedPlayStart: Boolean = true

    /** Feed流是否分别上报了播放进度25% 50% 75% */
    var isReportProgress25: Boolean = true
    var isReportProgress50: Boolean = true
    var isReportProgress75: Boolean = true

    /** Feed流是否上报了结束播放，播放完毕或退出详情页*/
    var isReportFeedPlayEnd: Boolean = true
    override fun toString(): String {
        var msg = ""
        // Iterates over a toList copy and leaves a trailing comma after each item.
        if (BuildFlags.isDebug) { // 调试时，打印picUrls，否则不暴露图片链接
            val items = StringBuilder()
            picUrls?.toList()?.forEach { item ->
                items.append(item.toString()).append(",")
            }
            msg = "picUrls=[${items}], "
        }
        return msg + super.toString()
    }
}
