/*
 * Turns a page element into short-video single-row entities. It advances the extend bean's module
 * position, tags the bean preview_window_waterfall_shortvideo, and attaches it to the element.
 * UnifiedCommonHelper then expands one row entity with view type 37 into the returned rows.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedShortVideoSingleRowEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

fun toShortVideoFeeds(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> {
    return buildShortVideoRows(entity, QueryParamUtil.getExtendBean(param))
}

private fun buildShortVideoRows(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<UnifiedShortVideoSingleRowEntity> {
    // Empty contents return here, before the bean is touched, so the position is not advanced.
    if (entity.contents.isNullOrEmpty()) {
        return emptyList()
    }
    // Past the contents check the bean must be non-null, because !! throws on null.
    extendBean?.modulePosition = extendBean!!.modulePosition + 1
    extendBean?.moduleType = "preview_window_waterfall_shortvideo"
    entity.extendBean = extendBean
    return UnifiedCommonHelper.parseShortVideoRowList(
        UnifiedShortVideoSingleRowEntity(
            entity,
            entity.code,
            37
        )
    )
}

fun convertShortVideoRows(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<UnifiedShortVideoSingleRowEntity> {
    return buildShortVideoRows(entity, extendBean)
}
