/*
 * Resource fields that MessageBean fills by a JSON copy; it reads the title, view count, content
 * type and first video image.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import androidx.annotation.Keep

@Keep
data class Resource(
    val styleType:Int = 0,
    val videos: List<VideosItem>?,
    val id:String = "",
    val source:String = "",
    val medium: Medium,
    val title: String? = "",
    val viewCnt:Int = 0,
    val contentType:Int = 0
)
