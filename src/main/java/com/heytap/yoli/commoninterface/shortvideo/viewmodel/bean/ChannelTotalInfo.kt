/*
 * Bundles a channel list, red-hot data and a click config into one Serializable value. Its
 * toString renders the whole object as JSON through JsonUnified.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.common.json.JsonUnified
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot

import java.io.Serializable

data class ChannelTotalInfo(
    var videoChannels: List<Channel>? = null,
    var channelRedHot: ChannelRedHot? = null,
    var videoPlayerClickConfig: VideoPlayerClickConfig = VideoPlayerClickConfig()
) : Serializable {
    override fun toString(): String {
        return JsonUnified.toJson(this)
    }
}
