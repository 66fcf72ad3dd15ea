@file:JvmName("ChannelUtilsKt")

package app.channel2

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel

/**
 * 频道类型为短频
 */
fun Channel.isVideoChannel() = "smallVideo".equals(type, true) ||
        "baozan".equals(type, true)
