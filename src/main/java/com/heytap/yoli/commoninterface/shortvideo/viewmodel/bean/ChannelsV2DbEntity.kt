/*
 * Room row for table channel_v2 that stores a channel list as an opaque byte array, tagged with a
 * tab type and a group type.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "channel_v2")
class ChannelsV2DbEntity : Serializable {
    /**
     * Leaving id at 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    @ChannelTabType
    var tabType: String = ChannelTabType.LONG_VIDEO_TAB
    var groupType: String = ""
    var pbChannelList: ByteArray = byteArrayOf()
}
