/*
 * Rank group entity holding an optional title and a list of rank item entities that starts empty.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType

/**
 * @Description 榜单组实体类
 *
 */
open class UnifiedTellaToRankDrawerEntity(
    @get:JvmName("titleValue") val title: String? = null,
    var dramaList: MutableList<UnifiedTellaToRankEntity> = ArrayList(),
    fromId: String = "video",
    styleServerType: Int = StyleServerType.SHORT_DRAMA_HOME_RANK.type
) : DrareVanContentEntity(fromId, styleServerType) {

    /**
     * Returns the constructor title; the JvmName on the property getter avoids a clash with this
     * override.
     */
    override fun getTitle(): String? = title

    override var articleId: String = "unknown"

}
