/*
 * Pairs an ad tracking event code with the URLs to report for it: codes 1–5 cover expose, click,
 * download, install and expose end, and codes from 101 cover video playback milestones. getUrls
 * searches a list of tracks for one event code, and the is* helpers test a single entry's code.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

data class TrackInfo(
    val type: Int,
    val urls: List<String>?
) : Serializable {
    companion object {
        const val EVENT_EXPOSE = 1
        const val EVENT_CLICK = 2
        const val EVENT_DOWNLOAD = 3
        const val EVENT_INSTALL = 4
        const val EVENT_EXPOSE_END = 5

        const val EVENT_AD_VIDEO_PLAY_START = 101 // 视频广告开始
        const val EVENT_AD_VIDEO_PROGRESS_25 = 102 // 视频广告播放25%
        const val EVENT_AD_VIDEO_PROGRESS_50 = 103 // 视频广告播放50%
        const val EVENT_AD_VIDEO_PROGRESS_75 = 104 // 视频广告播放75%
        const val EVENT_AD_VIDEO_PLAY_END = 105 // 视频广告播放完成
        const val EVENT_AD_VIDEO_PLAY_PAUSE = 109 // 视频暂停

        /**
         * Returns the urls of the first track whose type matches, even when that list is null, so
         * a matching track without urls looks the same as no match; for [(2,null),(2,[u])] and
         * eventType 2 the result is null.
         */
        fun getUrls(tracks: List<TrackInfo>, eventType: Int): List<String>? {
            for (track in tracks) {
                if (track.type == eventType) {
                    return track.urls
                }
            }
            return null
        }
    }

    override fun toString(): String {
        val buf = StringBuffer()
        // Every url gets a trailing comma, so ["a","b"] prints as urls=[a,b,] and a null list
        // prints urls=[].
        urls?.forEach {
            buf.append("$it,")
        }
        return "TrackInfo: type=$type, urls=[$buf]"
    }

    fun isExpose() = type == EVENT_EXPOSE

    fun isClick() = type == EVENT_CLICK

    fun isDownload() = type == EVENT_DOWNLOAD

    fun isInstall() = type == EVENT_INSTALL

    fun isExposeEnd() = type == EVENT_EXPOSE_END

    fun isVideoPlayStart() = type == EVENT_AD_VIDEO_PLAY_START

    fun isVideoPlayEnd() = type == EVENT_AD_VIDEO_PLAY_END
}
