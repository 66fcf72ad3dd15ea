/*
 * Serializable pair of an ad report event code and its report URLs.
 */
package com.heytap.video.pb.pojo.ad

import java.io.Serializable

data class TrackBean(
    val event: Int = -1,// 广告上报事件
    val urls: MutableList<String>? = null, //广告上报url
) : Serializable
