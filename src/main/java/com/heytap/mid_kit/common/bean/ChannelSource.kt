/*
 * Holds a channel's source and fromId, and converts protobuf tab-list channels into these, one per
 * input in the same order.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.mid_kit.common.network.pb.PbTabList

data class ChannelSource(
    var source: String,
    var fromId: String
) {
    companion object {
        fun parse(sources: List<PbTabList.Channel>): List<ChannelSource> {
            val result = arrayListOf<ChannelSource>()
            // Returns the fresh empty list, the same result the loop would give.
            if (sources.isEmpty()) return result
            sources.forEach {
                result.add(
                    ChannelSource(
                            it.channelSource
                        , it.fromId
                    )
                )
            }
            return result
        }
    }
}
