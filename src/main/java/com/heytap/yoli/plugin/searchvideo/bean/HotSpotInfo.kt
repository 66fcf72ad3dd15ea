/*
 * Serializable holder for a picture URL, a subscribe URL and an optional list of protobuf
 * articles.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import com.heytap.mid_kit.common.network.pb.PbArticle
import java.io.Serializable

/**
 * 热点数据
 */
class HotSpotInfo : Serializable {
    var picUrl: String? = null

    var subscribeUrl: String? = null

    var hotSpotList: List<PbArticle.Article>? = null
}
