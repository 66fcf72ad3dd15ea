/*
 * Builds a VIP long-video card from a page element. The init block chooses its content by data
 * type and, for status types, parses a list of child VIP entities that take the parent's refresh
 * count and hit strategy id.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import app.util2.VideoDrawerParser as DataTypeChecker

class UnifiedVipEntity(
    entity: PageElementEntity,
    fromId: String,
    index: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, index) {
    var subItemType: String? = null
    override var content: SignContentEntity? = null
    var innerList: MutableList<UnifiedVipEntity>? = null
    var isOpenStatusList = false

    init {
        // Notice types get content built from this entity; every other type keeps the content the
        // parent class produced.
        this.content = if (!entity.dataType.isNullOrEmpty() && DataTypeChecker.isVipNoticeType(entity.dataType)) {
            UnifiedCommonHelper.buildVipSignContent(this)
        } else {
            super.content
        }

        isOpenStatusList = true

        // innerList stays null unless the data type is a status type; the parser's flag is true
        // only for memberType "mongo_video_vip".
        innerList = entity.dataType.takeIf { !it.isNullOrEmpty() && DataTypeChecker.isVipStatusType(it) }?.let {
            UnifiedCommonHelper.parseVipList(this, "mongo_video_vip" == entity.memberType)
        }?.also {
            it.forEach {
                it.content?.run {
                    refreshCount = entity.extendBean.refreshCount
                }
                it.content?.run {
                    moduleHitStrategyId = entity.hitStrategyId
                }
            }
        }
    }
}
