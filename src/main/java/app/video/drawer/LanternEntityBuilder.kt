/*
 * Wraps a page element in a single lantern list entity after tagging the UnifiedExtendBean with
 * this module's position and type. parseFeeds pulls the bean from a query parameter while
 * parseLanternList takes it directly, and both end in buildLanternList.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLanternEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Lantern list 块公共 entity 构造。
 */
object LanternEntityBuilder {

    fun parseFeeds(
        entity: PageElementEntity,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        return buildLanternList(entity, QueryParamUtil.getExtendBean(param))
    }

    private fun buildLanternList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedLanternEntity> {
        val contents = entity.contents
        // Returns before touching the bean, so an element without contents does not advance
        // modulePosition.
        if (contents.isNullOrEmpty()) return emptyList()

        val result = mutableListOf<UnifiedLanternEntity>()
        // The bean is changed in place: modulePosition 3 becomes 4, and position restarts at 1 for
        // this module.
        extendBean?.let { it.modulePosition = it.modulePosition + 1 }
        extendBean?.moduleType = "lantern-list"
        extendBean?.position = 1
        entity.extendBean = extendBean
        // buildLanternEntity returns null only for null input, which cannot happen here, so the
        // list has exactly one item once contents exist.
        buildLanternEntity(entity)?.let { result.add(it) }
        return result
    }

    /**
     * 构建单个 Lantern 实体。
     */
    private fun buildLanternEntity(entity: PageElementEntity?): UnifiedLanternEntity? {
        entity ?: return null
        return UnifiedLanternEntity(
            entity,
            entity.code,
            51
        )
    }

    fun parseLanternList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedLanternEntity> = buildLanternList(entity, extendBean)
}
