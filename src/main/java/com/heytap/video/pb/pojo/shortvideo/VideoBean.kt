/*
 * Serializable video record; every field defaults to null or zero, and only url, length, image and
 * viewCnt are mutable.
 */
package com.heytap.video.pb.pojo.shortvideo

import com.heytap.video.pb.pojo.common.VideoPlayInfoBean
import java.io.Serializable

data class VideoBean(
        var url: String? = null,
        var length: Int = 0,
        var image: String? = null,
        var viewCnt: Int = 0,// 播放量
        val videoPlayInfos: List<VideoPlayInfoBean>? = null,
        val mainUrlExpireTime: Int = 0,
        val firstFramePoster: String? = null
) : Serializable
