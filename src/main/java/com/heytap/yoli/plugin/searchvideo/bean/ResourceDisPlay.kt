package com.heytap.yoli.plugin.searchvideo.bean

import java.io.Serializable

/**
 * 某一个资源的展示次数
 */
data class ResourceDisPlay(
    val id: String?,//资源id
    val displayTimes: Int = 0,//展示次数
    val firstOpenTime: String//起始时间
) : Serializable
