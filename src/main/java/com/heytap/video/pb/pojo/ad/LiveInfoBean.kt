package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * Description: 直播信息
 */
data class LiveInfoBean(
        val liveStreamUrl : String ?= null,
        val liveSdkTransparent : String ?= null,
        val roomId : String ?= null,
        val requestId : String ?= null,
        val position : Int = -1,
        val liveType : Int = -1
) : Serializable
