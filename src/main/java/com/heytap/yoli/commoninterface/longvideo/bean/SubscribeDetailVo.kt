/*
 * Holds the title and copy of a series-chasing feature, together with its chase status and entry
 * link; @Keep stops code shrinking from removing or renaming the class.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import androidx.annotation.Keep

@Keep
data class SubscribeDetailVo(
    //玩法标题
    val title: String,
    //玩法文案
    val subTitle: String,
    //追剧状态
    val chaseAlbumStatus: Int,
    //追剧入口
    val linkValues: String
)
