package com.heytap.yoli.plugin.searchvideo.bean

import java.io.Serializable

/**
 * 详细资源列表
 */
data class ResourceDisPlayList(val resourceDisPlayArr: List<ResourceDisPlay>?) : Serializable
