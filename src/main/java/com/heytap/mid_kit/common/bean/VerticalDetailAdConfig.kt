/*
 * Decides whether a channel should load draw ads, using settings that parse copies from a protobuf
 * config: positions, channel entries and a maximum refresh count.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.mid_kit.common.network.pb.PbTabList
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel

data class VerticalDetailAdConfig(
    val pos: List<Int>,
    val channels: List<ChannelSource>,
    val maxRefreshTimes: Int,
) {
    fun shouldLoadDrawAd(channel: Channel, refreshTimes: Int): Boolean {
        // The limit is inclusive: with maxRefreshTimes 3, refresh 3 still passes and refresh 4
        // returns false.
        if (channels.isEmpty() || maxRefreshTimes < refreshTimes) {
            return false
        }
        if (pos.isEmpty()) {
            return false
        }
        channels.forEach {
            // A match needs both fromId and source to be equal, and the first match returns true.
            if (channel.fromId == it.fromId && channel.source == it.source) {
                return true
            }
        }
        return false
    }

    companion object {
        fun parse(config: PbTabList.VerticalDetailAdConfig) : VerticalDetailAdConfig {
            val pos = config.positionsList
            val channels = config.channelsList
            val channelSourceList = ChannelSource.parse(channels)
            val maxRefreshTimes = config.maxRefreshTimes
            return VerticalDetailAdConfig(pos, channelSourceList, maxRefreshTimes)
        }
    }
}
