/*
 * Builds the horizontal slide card list from a page element. listSlides returns nothing for an
 * element without contents. Otherwise it sets the extend bean's module position and type from the
 * drawer data type and the related drawer type, attaches the bean, and wraps the element in one
 * entity whose cell type also follows the data type.
 */
package app.video.drawer

import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

@Suppress("UNCHECKED_CAST")
fun parseSlides(entity: PageElementEntity, param: QueryParam?, type: VideoDrawerDataType?): List<DrareVanContentEntity> {
    return listSlides(entity, QueryParamUtil.getExtendBean(param), type) as List<DrareVanContentEntity>
}

private fun createSlideEntity(pageElement: PageElementEntity?,type: VideoDrawerDataType?): UnifiedSlideDrawerEntity? {
    pageElement ?: return null
    // Card style type depends on the drawer data type
    val cellType = when (type) {
        VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD -> 57
        VideoDrawerDataType.SLIDE_DRAWER_USER_DEFINE -> 58
        else -> 40
    }
    return UnifiedSlideDrawerEntity(
        pageElement,
        pageElement.code,
        cellType
    )
}

internal fun listSlides(
    pageElementEntity: PageElementEntity,
    extendBean: UnifiedExtendBean?,
    type: VideoDrawerDataType?
): List<UnifiedSlideDrawerEntity> {
    val contents = pageElementEntity.contents
    if (contents.isNullOrEmpty()) return emptyList()
    val slideList = arrayListOf<UnifiedSlideDrawerEntity>()

    // Mutates the given bean: modulePosition advances by one and position restarts at 0.
    extendBean?.apply {
        modulePosition += 1
        position = 0
        moduleType = if (type == VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD) {
            "no_bgd_horizontal_series_list"
        } else {
            "horizontal_series_list"
        }
    }
    // This check runs after the block above, so for a waterfall-flow related drawer its module
    // type replaces whichever one was chosen from the data type, while the position updates stay.
    if (pageElementEntity.relatedDrawerType == "sheet_card_waterfall_flow") {
        extendBean?.apply {
            moduleType = "alg_no_bgd_horizontal_series_list"
        }
    }
    pageElementEntity.extendBean = extendBean
    createSlideEntity(pageElementEntity,type)?.let { slideList.add(it) }
    return slideList
}
