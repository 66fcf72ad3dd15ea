/*
 * Serializable value pairing an ad refresh count with an optional per-resource display list.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import java.io.Serializable

data class ContentRefreshTimes(
    val adRefreshTimes: Int = 0,//广告刷新次数
    val bannerResourceDisPlayArr: List<ResourceDisPlayUpLoad>?//详细资源列表
) : Serializable
