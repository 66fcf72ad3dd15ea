/*
 * Serializable topic record whose fields all have defaults, so absent numbers such as fever read
 * as 0.
 */
package com.heytap.video.pb.pojo.shortvideo

import java.io.Serializable

data class ArticleTopicBean(
    val id: String? = null,
    val name: String? = null,
    val fever: Int = 0, // 热度
    val property: Int = 0,
    val reward: Int = 0, //奖励标识
    val desc: String? = null,
    val cover: String? = null  //封面
) : Serializable
