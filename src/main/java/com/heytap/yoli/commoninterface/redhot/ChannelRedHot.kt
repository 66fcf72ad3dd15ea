/*
 * Room row for one channel's red-dot badge in channel_red_hots, with dates saved as epoch
 * milliseconds through DateConverter.
 */
package com.heytap.yoli.commoninterface.redhot

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import java.util.Date

@Entity(tableName = "channel_red_hots")
@TypeConverters(DateConverter::class)
data class ChannelRedHot(
    /** 频道的唯一ID */
    @PrimaryKey val channelUkId: String,
    /** 最后一次显示的时间 */
    var lastRedHotShowTime: String?,
    /**
     * 表示当前红点是否可手动清除
     * 0-不可
     * 1-可以
     * */
    var remove: Int,
    /**
     * 表示当前红点显示哪种样式
     */
    var redStyle: Int,
    /**
     * tab特殊化
     */
    var redTag: String?,
) : Serializable {
    /**用户点击消除时间*/
    var lastDismissTime: Date? = null

    /**是否长视频；0短视频*/
    var isLongVideo: Boolean = false

    /**
     * Written by hand so logs also show lastDismissTime and isLongVideo, which the generated data
     * class toString leaves out because they sit outside the constructor.
     */
    override fun toString(): String {
        return "ChannelRedHot(channelUkId='$channelUkId', lastRedHotShowTime=$lastRedHotShowTime, remove=$remove, redStyle=$redStyle, redTag=$redTag, lastDismissTime=$lastDismissTime, isLongVideo=$isLongVideo)"
    }
}
