package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * 素材
 */
data class MatBean(
    // url 地址
    val url: String? = null,
    val md5: String? = null,
    // 大小
    val size: Long = 0,
    // 图片宽 高
    val width: Int = 0,
    val height: Int = 0
) : Serializable
