package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * 扩展数据封装
 * @property json String?
 * @property dlDesc String?
 * @property dlCount Long
 * @property appId Long  应用的id
 * @property visibleTrack Int
 * @constructor
 */
data class ExtBean(
    val json: String? = null,
    val dlDesc: String? = null,
    val dlCount: Long = 0,
    val appId: Long = 0,
    val visibleTrack: Int = 0
) : Serializable
