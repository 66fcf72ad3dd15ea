package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity

/**
 * 视频信息流单行实体
 *
 * @param entity 服务端pb数据
 * @param fromId fromId
 * @param styleServerType styleServerType
 */
class UnifiedSingleRowEntity(
    entity: PageElementEntity,
    fromId: String,
    styleServerType: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, styleServerType) {
    /**
     * Always true for this type, overriding the base value.
     */
    override var isSingleRow = true

    /**
     * 标识这个视频单行是否能够参与动态插入
     */
    var isCanTelveNex = true
}
