package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity

/**
 * 视频信息流单行实体
 *
 * @param entity 服务端pb数据
 * @param fromId fromId
 * @param styleServerType styleServerType
 */
class UnifiedShortVideoSingleRowEntity(
    entity: PageElementEntity,
    fromId: String,
    styleServerType: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, styleServerType) {
    /**
     * 是否开启沉浸播放,1为是,0为否(默认)
     */
    var immerseSwitch = 0
}
