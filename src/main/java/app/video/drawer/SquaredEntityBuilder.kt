/*
 * Builds 2N/3N grid list entries from a page element. The data type string picks a module type.
 * The caller's extend bean is then advanced and attached to the element, and UnifiedCommonHelper
 * expands one UnifiedSquaredEntity into the returned list. The short-video check on the type feeds
 * both the module type and the helper call.
 */
package app.video.drawer

import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import app.util2.VideoDrawerParser
import com.heytap.video.unified.utils.UnifiedCommonHelper

/**
 * 2N / 3N 构造入口
 */
internal fun buildSquared(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> {
    val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
    // The type is read from the element itself, unlike the parser path, which passes the drawer's
    // dataType.
    return createSquaredList(entity, entity.dataType, unifiedExtendEntity)
}

private fun createSquaredList(
    pageElementSubEntity: PageElementEntity,
    realDataType: String,
    unifiedExtendEntity: UnifiedExtendBean?
): List<UnifiedSquaredEntity> {
    val signContentEntitiesList = pageElementSubEntity.contents

    // An element without contents returns an empty list before the module type is chosen or the
    // bean is modified.
    if (signContentEntitiesList.isNullOrEmpty()) {
        return emptyList()
    }
    // TWO_N maps to wide-list, any short-video card type to short_video_wide_list, and everything
    // else, THREE_N included, to high-list. TWO_N is tested first, so it takes wide-list even if
    // it also counted as a short-video type.
    val moduleType: String = if (VideoDrawerDataType.TWO_N.code == realDataType) {
        "wide-list"
    } else if (VideoDrawerParser.isShortVideoCardType(realDataType)) {
        "short_video_wide_list"
    } else {
        "high-list"
    }
    // Advances the shared module position by one, e.g. 0 becomes 1, and null also becomes 1.
    unifiedExtendEntity?.modulePosition = (unifiedExtendEntity?.modulePosition ?: 0) + 1
    unifiedExtendEntity?.moduleType = moduleType
    pageElementSubEntity.extendBean = unifiedExtendEntity
    val unifiedSquaredEntity = UnifiedSquaredEntity(
        pageElementSubEntity,
        pageElementSubEntity.code,
        11
    )
    // The same short-video test runs again here, so the flag the helper receives always agrees
    // with the module type chosen above.
    return UnifiedCommonHelper.parseSquaredList(
        unifiedSquaredEntity,
        VideoDrawerParser.isShortVideoCardType(realDataType),
        false,
        0
    )
}

internal fun createSquaredListForType(
    entity: PageElementEntity,
    dataType: String,
    extendBean: UnifiedExtendBean?
): List<DrareVanContentEntity> =
    createSquaredList(entity, dataType, extendBean)
