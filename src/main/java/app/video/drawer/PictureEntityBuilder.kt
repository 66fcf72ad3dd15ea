/*
 * Produces at most one picture entity per page element, tagging the UnifiedExtendBean as a
 * "single-pic" module on the way. Both public entry points funnel into buildPictureList, and
 * parseFeeds first resolves the bean from a QueryParam.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedPictureEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Picture / Single-pic 模块公共 entity 构造。
 */
object PictureEntityBuilder {

    fun parseFeeds(
        entity: PageElementEntity,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        return buildPictureList(entity, QueryParamUtil.getExtendBean(param))
    }

    fun parsePictureList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedPictureEntity> {
        return buildPictureList(entity, extendBean)
    }

    private fun buildPictureEntity(entity: PageElementEntity?): UnifiedPictureEntity? {
        entity ?: return null
        // A fixed style type for this card, passed alongside the element's own code.
        return UnifiedPictureEntity(
            entity,
            entity.code,
            48
        )
    }

    private fun buildPictureList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedPictureEntity> {
        val contents = entity.contents
        // Empty or null contents return early, before the bean is changed.
        if (contents.isNullOrEmpty()) return emptyList()

        val result = mutableListOf<UnifiedPictureEntity>()
        // Advances modulePosition by one on the shared bean, e.g. 5 becomes 6, and resets position
        // to 1 for this module.
        extendBean?.let { it.modulePosition = it.modulePosition + 1 }
        extendBean?.position = 1
        extendBean?.moduleType = "single-pic"
        // The bean is attached only after all three updates, so the element sees the final module
        // values.
        entity.extendBean = extendBean
        // The element is non-null here, so one entity is always added once contents exist.
        buildPictureEntity(entity)?.let { result.add(it) }
        return result
    }
}
