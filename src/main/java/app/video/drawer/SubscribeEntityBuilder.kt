/*
 * Builds the single subscribe-area entry for a page element. createSubscribeList returns an empty
 * list when the element's first content lacks an image. Otherwise it updates the caller's extend
 * bean, attaches the bean to the element and wraps the element in one UnifiedSubscribeEntity.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSubscribeEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Subscribe 构造入口
 */
internal fun buildSubscribe(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> =
    createSubscribeList(entity, QueryParamUtil.getExtendBean(param))

private fun createSubscribeEntity(subEntity: PageElementEntity?): UnifiedSubscribeEntity? {
    if (null == subEntity) {
        return null
    }
    return UnifiedSubscribeEntity(subEntity, subEntity.code, 30)
}

/**
 * 检验数据是否是空占位数据
 */
private fun isEmptyContent(containerSubEntity: PageElementEntity): Boolean {
    val contentsList = containerSubEntity.contents
    if (contentsList.isEmpty()) {
        return true
    }
    // Only index 0 is checked, matching the first-item test in SubscribeDrawerParser.accepts.
    val signContentEntity = contentsList[0]
    return TextUtils.isEmpty(signContentEntity.imgUrl)
}

private fun createSubscribeList(
    containerSubEntity: PageElementEntity,
    unifiedExtendEntity: UnifiedExtendBean?
): List<UnifiedSubscribeEntity> {
    // This check runs before any change to the bean, so an element that is skipped does not
    // consume a module position.
    if (isEmptyContent(containerSubEntity)) {
        return emptyList()
    }
    val objects = ArrayList<UnifiedSubscribeEntity>()
    // 更新扩展参数
    unifiedExtendEntity?.modulePosition = (unifiedExtendEntity?.modulePosition ?: 0) + 1
    // The module position was advanced by one just above. The item position is fixed at 1, and
    // appointment_area is the same module type the title builder assigns to SUBSCRIBE.
    unifiedExtendEntity?.position = 1
    unifiedExtendEntity?.moduleType = "appointment_area"
    containerSubEntity.extendBean = unifiedExtendEntity
    // 组装Subscribe类型Item数据
    val unifiedSubscribeEntity = createSubscribeEntity(containerSubEntity)
    unifiedSubscribeEntity?.let { objects.add(it) }
    return objects
}

internal fun createSubscribeListFor(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<DrareVanContentEntity> =
    createSubscribeList(entity, extendBean)
