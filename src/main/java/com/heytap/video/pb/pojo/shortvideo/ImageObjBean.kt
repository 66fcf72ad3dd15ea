/*
 * Serializable image record whose fields all have defaults, so a missing width or height reads as
 * 0 rather than null.
 */
package com.heytap.video.pb.pojo.shortvideo

import java.io.Serializable

data class ImageObjBean(
    val url: String? = null,  //图片链接
    val image: String? = null,
    val width: Int = 0,   //图片宽
    val height: Int = 0,  //图片高
    val thirdpartyExposeUrl: String? = null,  //用于第三方曝光监测 的链接
    val name: String? = null,
    val subName: String? = null
) : Serializable
