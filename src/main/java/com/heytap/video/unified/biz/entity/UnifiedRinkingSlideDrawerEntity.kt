/*
 * Wraps a page element for a ranking slide drawer, copying its rank tab list and its operation and
 * layout link fields from the inherited pageElementEntity at construction. Selected tab, content
 * list and inner list are mutable state that callers set later. The link fields are read once, so
 * later edits to the element are not reflected.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SlideRankEntity

/**
 * 榜单抽屉UnifiedEntity
 */
class UnifiedRinkingSlideDrawerEntity constructor(
    entity: PageElementEntity, fromId: String, currentPagePosition: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, currentPagePosition) {
    // 筛选列表
    var slideRankBeans: List<SlideRankEntity> = pageElementEntity.slideRankList

    // 筛选列表选中positon
    var selectedTabPosition: Int = 0

    /**
     * Overridden to start as null; a title deep link exists only if it is assigned after
     * construction.
     */
    override var titleDeepLink: String? = null

    // 筛选 结果 影片列表
    var contentsBeans: List<SignContentEntity>? = null

    var innerList: List<UnifiedRinkingSlideDrawerEntity>? = null

    val operationPositionLinkValue: String? = pageElementEntity.operationPositionLinkValue
    val operationPositionLinkType: Int = pageElementEntity.operationPositionLinkType
    val layoutImageLinkType: Int = pageElementEntity.layoutImageLinkType
    val layoutImageLinkValue: String? = pageElementEntity.layoutImageLinkValue
}
