package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * 信息流渲染数据-Item
 */
data class ItemBean(
    // Item 类型
    val itemType: Int = 0,
    // 标题
    val title: String? = null,
    // 副标题
    val subTitle: String? = null,
    // 目标地址
    val targetUrl: String? = null,
    // 快应用url
    val instantUrl: String? = null,
    // dplUrl
    val dplUrl: String? = null,
    // 图片素材集合
    val mats: List<MatBean>? = null,
    // 视频地址
    val videoUrl: String? = null,
    // 视频时长
    val videoDuration: String? = null,
    // 微信小程序跳转用到
    val wechatAppletId: String? = null,
    val wechatAppletPath: String? = null,
    // 跟踪链
    val tracks: List<TrackBean>? = null,
    // 广告 id
    val creativeId: Long = 0,
    // 透传
    val transparent: String? = null
) : Serializable
