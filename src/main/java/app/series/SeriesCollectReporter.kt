/*
 * Reports clicks that collect or uncollect a playlist, and the showing of the collect icon. All
 * three calls go through StatReporter2.reportPageClick with pageId "longVideo". For collect
 * changes, isCollect only picks the event id, and the remaining fields are read from paramStat.
 */
package app.series

import app.statreport.StatReporter2
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

/**
 * 播放列表收藏相关上报
 */
object SeriesCollectReporter {

    /**
     * 上报收藏 / 取消收藏点击
     */
    fun reportCollectChange(
        isCollect: Boolean,
        sourcePageInfo: SourcePageInfoEntity,
        @Suppress("UNUSED_PARAMETER") deepLink: String,
        paramStat: Map<String, String>?
    ) {
        // When paramStat is null or lacks a key, that field defaults to "-1".
        val issuedReason = paramStat?.get("issuedReason") ?: "-1"
        val playlistCode = paramStat?.get("playlistCode") ?: "-1"
        val algTransparent = paramStat?.get("algTransparent") ?: "-1"
        val buttonText = paramStat?.get("buttonText") ?: "-1"

        // true reports series_list_collect and false reports series_list_collectCancel. Apart from
        // the event id, both calls send identical arguments, and playlistCode is sent as planId.
        if (isCollect) {
            StatReporter2.reportPageClick(
                sourcePageInfo = sourcePageInfo,
                eventId = "series_list_collect",
                pageId = "longVideo",
                algTransparent = algTransparent,
                planId = playlistCode,
                buttonText = buttonText,
                issuedReason = issuedReason
            )
        } else {
            StatReporter2.reportPageClick(
                sourcePageInfo = sourcePageInfo,
                eventId = "series_list_collectCancel",
                pageId = "longVideo",
                algTransparent = algTransparent,
                planId = playlistCode,
                buttonText = buttonText,
                issuedReason = issuedReason
            )
        }
    }

    /**
     * 上报收藏图标展示
     */
    fun reportCollectIconShown(
        sourcePageInfo: SourcePageInfoEntity,
        deepLink: String,
        @Suppress("UNUSED_PARAMETER") paramStat: Map<String, String>?
    ) {
        // Although this records an exposure, it goes through the click reporter, with the deep
        // link as referId and no paramStat fields.
        StatReporter2.reportPageClick(
            sourcePageInfo = sourcePageInfo,
            eventId = "icon_collect_see",
            pageId = "longVideo",
            referId = deepLink
        )
    }
}
