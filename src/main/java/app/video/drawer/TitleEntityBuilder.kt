/*
 * Builds a title row entry for a page element. createTitleList returns an empty list unless the
 * element has showTitle equal to 1, non-empty title text and is not a chasing list. Otherwise it
 * maps the data type to a module type and writes that type and position 0 onto the caller's extend
 * bean. It then attaches the bean and wraps the element in one UnifiedTitleEntity.
 * TitleEntityBuilder exposes the same path to Java callers.
 */
package app.video.drawer

import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTitleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Title 构造入口
 */
internal fun buildTitle(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> {
    val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
    return createTitleList(entity, entity.dataType, unifiedExtendEntity)
}

private fun createTitleEntity(subEntity: PageElementEntity?): UnifiedTitleEntity? {
    if (null == subEntity) {
        return null
    }
    return UnifiedTitleEntity(subEntity, subEntity.code, 1)
}

private fun createTitleList(
    containerSubEntity: PageElementEntity,
    realDataType: String,
    unifiedExtendEntity: UnifiedExtendBean?
): List<UnifiedTitleEntity> {
    // 构造title条件：
    // 1.是否配置展示
    // 2.是否配置展示文案字段
    // 3. 不是追剧频道
    // 异常1：当前数据配置了Title展示，但是未配置展示文案
    // 异常2: 追剧频道配置Title展示
    if (1 != containerSubEntity.showTitle
        || containerSubEntity.title.isNullOrEmpty()
        || containerSubEntity.checkIsChasingList()
    ) {
        return emptyList()
    }

    val resultList = ArrayList<UnifiedTitleEntity>()
    // Any data type other than the five tested below leaves the module type as the empty string.
    var moduleType = ""
    if (realDataType == VideoDrawerDataType.TWO_N.code) {
        moduleType = "wide-list"
    } else if (realDataType == VideoDrawerDataType.THREE_N.code) {
        moduleType = "high-list"
    } else if (realDataType == VideoDrawerDataType.PAGE_SUBJECT.code) {
        moduleType = "topic_more"
    } else if (realDataType == VideoDrawerDataType.SHORT_VIDEO_CARD.code) {
        moduleType = "short_video_wide_list_more"
    } else if (realDataType == VideoDrawerDataType.SUBSCRIBE.code) {
        moduleType = "appointment_area"
    }
    // 更新扩展参数
    unifiedExtendEntity?.modulePosition = unifiedExtendEntity?.modulePosition ?: 0
    // Unlike the other builders, this one does not increment the module position: null becomes 0
    // and 2 stays 2. Item position 0 sets the title apart from the position 1 used for icon and
    // subscribe items.
    unifiedExtendEntity?.moduleType = moduleType
    unifiedExtendEntity?.position = 0
    containerSubEntity.extendBean = unifiedExtendEntity
    // 组装标题类型Item数据
    val unifiedTitleEntity = createTitleEntity(containerSubEntity)
    unifiedTitleEntity?.let { resultList.add(it) }
    return resultList
}

internal fun createTitleListFor(
    entity: PageElementEntity,
    realDataType: String,
    extendBean: UnifiedExtendBean?
): List<DrareVanContentEntity> =
    createTitleList(entity, realDataType, extendBean)

/**
 * Call form of [buildTitle] for callers outside this file (Java, and Kotlin that names the
 * builder): `TitleEntityBuilder.buildTitle(entity, param)`.
 */
object TitleEntityBuilder {
    // JvmStatic makes this callable as a static method from Java. The call below is fully
    // qualified because a bare buildTitle inside this object would resolve to this member and
    // recurse without end.
    @JvmStatic
    fun buildTitle(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> =
        app.video.drawer.buildTitle(entity, param)
}
