/*
 * Builds waterfall-flow list entries from a page element. Both entry points lead to
 * createFallsFlowList. That function writes module data onto the caller's extend bean and attaches
 * the bean to the element. It then wraps the element in one UnifiedFallsFlowEntity and lets
 * UnifiedCommonHelper expand it into the returned list.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import com.heytap.video.unified.utils.UnifiedCommonHelper

/**
 * 瀑布流构造入口
 */
internal fun buildFallsFlow(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> =
    createFallsFlowList(entity, QueryParamUtil.getExtendBean(param))

private fun createFallsFlowList(
    pageElementSubEntity: PageElementEntity,
    unifiedExtendEntity: UnifiedExtendBean?
): List<UnifiedFallsFlowEntity> {
    val signContentEntitiesList = pageElementSubEntity.contents
    // Null or empty contents return before the extend bean is touched, so the module position only
    // advances for elements that produce output.
    if (signContentEntitiesList.isNullOrEmpty()) {
        return emptyList()
    }
    // 更新扩展参数
    unifiedExtendEntity?.modulePosition = (unifiedExtendEntity?.modulePosition ?: 0) + 1
    // The position was just advanced by one, e.g. 2 becomes 3, and a null position becomes 1. The
    // bean belongs to the caller, so the change carries over to later builders that use it.
    unifiedExtendEntity?.moduleType = "masonry_layout_waterfall"
    // The element carries the updated bean from here on, so the helper sees the new position and
    // module type.
    pageElementSubEntity.extendBean = unifiedExtendEntity
    // 组装瀑布流类型Item数据
    val unifiedFallsFlowEntity = UnifiedFallsFlowEntity(
        pageElementSubEntity,
        pageElementSubEntity.code,
        37
    )
    return UnifiedCommonHelper.parseFallsFlowList(unifiedFallsFlowEntity)
}

internal fun createFallsFlowListFor(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<DrareVanContentEntity> =
    createFallsFlowList(entity, extendBean)
