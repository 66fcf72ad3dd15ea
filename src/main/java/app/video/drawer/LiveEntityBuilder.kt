/*
 * Builds the single live entity for a page element, first stamping the UnifiedExtendBean with the
 * next module position and the "live" module type. parseFeeds and parseLiveList differ only in
 * where the bean comes from.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLiveEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * Live 直播模块公共 entity 构造。
 */
object LiveEntityBuilder {

    fun parseFeeds(
        entity: PageElementEntity,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        return buildLiveList(entity, QueryParamUtil.getExtendBean(param))
    }

    fun parseLiveList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedLiveEntity> {
        return buildLiveList(entity, extendBean)
    }

    private fun buildLiveEntity(entity: PageElementEntity?): UnifiedLiveEntity? {
        entity ?: return null
        // The third argument is a fixed style type for live cards, and code is taken from the
        // element.
        return UnifiedLiveEntity(
            entity,
            entity.code,
            26
        )
    }

    private fun hasNoContents(entity: PageElementEntity): Boolean {
        val contents = entity.contents
        return contents.isNullOrEmpty()
    }

    private fun buildLiveList(
        entity: PageElementEntity,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedLiveEntity> {
        // Skipping empty elements here keeps modulePosition unchanged for modules that produce
        // nothing.
        if (hasNoContents(entity)) {
            return emptyList()
        }
        val result = mutableListOf<UnifiedLiveEntity>()
        // Mutates the caller's bean: a bean at modulePosition 2 leaves at 3, with position reset
        // to 1.
        extendBean?.let { it.modulePosition = it.modulePosition + 1 }
        extendBean?.position = 1
        extendBean?.moduleType = "live"

        // Attached to the element before it is wrapped, so the entity's element carries the
        // updated module fields.
        entity.extendBean = extendBean
        buildLiveEntity(entity)?.let { result.add(it) }

        return result
    }
}
