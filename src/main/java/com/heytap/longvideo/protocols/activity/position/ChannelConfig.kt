package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

/**
 * 频道配置
 */
class ChannelConfig : Serializable {
    /**
     * 长视频频道配置
     */
    var lvChannels: List<Channel>? = null

    /**
     * 短视频频道配置
     */
    var svChannels: List<Channel>? = null
}
