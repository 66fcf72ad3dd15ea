/*
 * Source-retained marker annotation whose companion holds the string values a channel tab type may
 * take. Nothing checks it at runtime.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

/**
 * 频道页tab类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ChannelTabType {
    companion object {
        const val SHORT_VIDEO_TAB = "shortVideo"//短视频频道
        const val LONG_VIDEO_TAB = "longVideo"//中长视频频道
        const val FREE_CHANNEL_TAB = "freeChannel"//免费频道
        const val SHORT_DRAMA = "duanju"//短剧Tab
    }
}
