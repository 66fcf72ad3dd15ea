/*
 * Builds the single icon-list entry for a page element. Both entry points reach createIconList,
 * which skips elements without contents. Otherwise it updates the caller's extend bean, attaches
 * it to the element and wraps the element in one UnifiedIconEntity, so the result holds at most
 * one item.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedIconEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Iconic 构造入口
 */
internal fun buildIcon(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> =
    createIconList(entity, QueryParamUtil.getExtendBean(param))

private fun createIconEntity(subEntity: PageElementEntity?): UnifiedIconEntity? {
    if (null == subEntity) {
        return null
    }
    return UnifiedIconEntity(subEntity, subEntity.code, 35)
}

private fun createIconList(
    containerSubEntity: PageElementEntity,
    unifiedExtendEntity: UnifiedExtendBean?
): List<UnifiedIconEntity> {
    val singleEntityList = containerSubEntity.contents
    // Null or empty contents return early and leave the extend bean's module position untouched.
    if (singleEntityList.isNullOrEmpty()) {
        return emptyList()
    }
    val resultList = ArrayList<UnifiedIconEntity>()
    // 更新扩展参数
    unifiedExtendEntity?.modulePosition = (unifiedExtendEntity?.modulePosition ?: 0) + 1
    unifiedExtendEntity?.moduleType = "icon-list"
    // The module position was already advanced by one just above: null counts as 0 and becomes 1,
    // and 4 becomes 5. The item position inside the module is fixed at 1.
    unifiedExtendEntity?.position = 1
    containerSubEntity.extendBean = unifiedExtendEntity
    // 组装ICON类型Item数据
    val unifiedIconEntity = createIconEntity(containerSubEntity)
    unifiedIconEntity?.let { resultList.add(it) }
    return resultList
}

internal fun createIconListFor(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<DrareVanContentEntity> =
    createIconList(entity, extendBean)
