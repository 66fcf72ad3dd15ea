/*
 * Wraps a drawer page element in a single banner entity. After checking for contents and an extend
 * bean, it tags the bean rotation-pic and attaches it to the element, then builds the entity with
 * view type 8. toBannerFeeds reads the bean from the query; convertBannerList takes it directly.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.UnifiedBannerEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

fun toBannerFeeds(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> {
    return buildBannerList(entity, QueryParamUtil.getExtendBean(param))
}

private fun isContentsEmpty(entity: PageElementEntity): Boolean {
    return entity.contents.isNullOrEmpty()
}

private fun buildBannerList(
    entity: PageElementEntity,
    bean: UnifiedExtendBean?
): List<UnifiedBannerEntity> {
    // Both checks run before the bean is changed, so an empty element or a null bean leaves the
    // module position as it was.
    if (isContentsEmpty(entity) || bean == null) {
        return emptyList()
    }
    val bannerEntities: MutableList<UnifiedBannerEntity> = ArrayList()
    // Advances the shared module position by one.
    bean?.modulePosition = bean!!.modulePosition + 1
    bean?.moduleType = "rotation-pic"
    entity.extendBean = bean
    // This local shadows the bean parameter; from here on, bean refers to the built banner entity.
    val bean = buildBannerEntity(entity)
    if (bean != null) {
        bannerEntities.add(bean)
    }
    return bannerEntities
}

fun convertBannerList(
    entity: PageElementEntity,
    bean: UnifiedExtendBean?
): List<UnifiedBannerEntity> {
    return buildBannerList(entity, bean)
}

private fun buildBannerEntity(entity: PageElementEntity?): UnifiedBannerEntity? {
    if (entity == null) return null
    return UnifiedBannerEntity(
        entity,
        entity.code,
        8
    )
}
