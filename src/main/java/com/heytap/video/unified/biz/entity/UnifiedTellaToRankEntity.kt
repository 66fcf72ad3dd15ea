/*
 * One rank item wrapping a TellaToRank, with an optional title; defaults give an empty rank.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.pb.pojo.common.TellaToRank
import com.heytap.yoli.component.constants.StyleServerType

/**
 * @Description 榜单实体类
 *
 */
open class UnifiedTellaToRankEntity(
    @get:JvmName("titleValue") val title: String? = null,
    var dramaRank: TellaToRank = TellaToRank(),
    fromId: String = "video",
    styleServerType: Int = StyleServerType.SHORT_DRAMA_HOME_RANK_ITEM.type
) : DrareVanContentEntity(fromId, styleServerType) {

    /**
     * Returns the constructor title; the property getter is renamed to avoid a clash with this
     * override.
     */
    override fun getTitle(): String? = title

    override var articleId: String = "unknown"

}
