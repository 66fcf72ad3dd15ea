/*
 * Wraps one row of the history list, where dataType picks the row kind and also serves as the view
 * type; the item ID and title come from longData for history rows, a fixed key for the VIP row,
 * and are empty otherwise.
 */
package com.heytap.yoli.plugin.mine.entity

import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean
import app.feed4.FeedItem

class HistoryDataWrap : FeedItem {
    companion object {
        const val DATE = 0
        const val HISTORY = 1
        const val END = 2
        const val SHORT_GROUP = 3
        const val VIP_OPEN = 4
    }

    var longData: HistoryDataEntity? = null

    var vipInfo: VipEntranceHistoryBean? = null

    var dataType = HISTORY

    var staticPosition = 0

    var dateType = 0

    override fun getItemID(): String =
        when (dataType) {
            // A history row with no longData gets an empty ID, the same as date and end rows.
            HISTORY -> longData?.keyStart ?: ""
            VIP_OPEN -> "vip_open"
            else -> ""
        }

    /**
     * 获取展示类型
     */
    override fun getViewType(): Int = dataType

    override fun getTitle(): String {
        return when (dataType) {
            // Short-group rows share the history title but still get an empty ID.
            HISTORY, SHORT_GROUP -> longData?.title ?: ""
            VIP_OPEN -> "vip_open"
            else -> ""
        }
    }
}
