package com.heytap.video.pb.pojo.ad

import java.io.Serializable

/**
 * 标签拦截结构体
 * @property id String?
 * @property name String?
 * @property desc String?
 * @property transparent String?
 * @property tags List<BlockingTagBean>?
 * @property type Int
 * @property url String?
 * @constructor
 */
data class BlockingTagBean(
    val id: String? = null, val name: String? = null, val desc: String? = null,
    val transparent: String? = null,
    val tags: List<BlockingTagBean>? = null, val type: Int = -1, val url: String? = null
) : Serializable
