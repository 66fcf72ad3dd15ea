/*
 * Builds the single ad entity for a drawer's page element. It advances the extend bean's module
 * position, tags the bean ad_list, and attaches it to the element, then picks an ad view type from
 * the element's data type. toAdFeeds and convertAdList are the entry points; toAdFeeds returns an
 * empty list when the query carries no extend bean.
 */
package app.video.drawer

import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.UnifiedAdEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

fun toAdFeeds(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> {
    val bean = QueryParamUtil.getExtendBean(param) ?: return emptyList()
    return buildAdList(entity, bean)
}

private fun buildAdEntity(entity: PageElementEntity?): UnifiedAdEntity? {
    if (entity == null) {
        return null
    }
    val type = entity.dataType
    val adType: Int
    // List ads map to 25, app advertise to 53, other elements whose first content has transAdInfo
    // to 55, and the rest to 42; e.g. a non-ad type with transAdInfo gets 55.
    adType = if (type == VideoDrawerDataType.LIST_AD.code) {
        25
    } else if (type == VideoDrawerDataType.APP_ADVERTISE.code) {
        53
    } else if (entity.contents[0].transAdInfo != null) {
        55
    } else {
        42
    }
    return UnifiedAdEntity(entity, entity.code, adType)
}

private fun buildAdList(
    entity: PageElementEntity,
    bean: UnifiedExtendBean?
): List<UnifiedAdEntity> {
    // Empty contents return before the bean is touched, so the module position stays unchanged.
    if (isContentsEmpty(entity)) {
        return emptyList()
    }
    val adEntities: MutableList<UnifiedAdEntity> = ArrayList()
    // Once contents are present the bean must be non-null, since !! throws on null; each
    // successful call raises modulePosition by one.
    bean?.modulePosition = bean!!.modulePosition + 1
    bean?.moduleType = "ad_list"
    entity.extendBean = bean
    val adEntity = buildAdEntity(entity)
    if (adEntity != null) {
        adEntities.add(adEntity)
    }
    return adEntities
}

fun convertAdList(entity: PageElementEntity, bean: UnifiedExtendBean?): List<UnifiedAdEntity> {
    return buildAdList(entity, bean)
}

private fun isContentsEmpty(entity: PageElementEntity): Boolean {
    return entity.contents.isNullOrEmpty()
}
