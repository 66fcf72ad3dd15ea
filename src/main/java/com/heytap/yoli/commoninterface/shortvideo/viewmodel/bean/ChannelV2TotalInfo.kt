/*
 * Counterpart of ChannelTotalInfo that holds a ChannelListV2 message instead of a Channel list,
 * with the same red-hot and click-config fields, as a Serializable BaseBean.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import base.BaseBean

import com.heytap.video.pb.channel.ChannelListV2Entity
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot

import java.io.Serializable

data class ChannelV2TotalInfo(
    var channelListV2: ChannelListV2Entity.ChannelListV2? = null,
    var channelRedHot: ChannelRedHot? = null,
    var videoPlayerClickConfig: VideoPlayerClickConfig = VideoPlayerClickConfig()
) : BaseBean(), Serializable {
    /**
     * Builds a plain string instead of JSON, so each field, including the message, prints through
     * its own toString.
     */
    override fun toString(): String {
        return "ChannelV2TotalInfo(channelListV2=$channelListV2, channelRedHot=$channelRedHot, videoPlayerClickConfig=$videoPlayerClickConfig)"
    }
}
