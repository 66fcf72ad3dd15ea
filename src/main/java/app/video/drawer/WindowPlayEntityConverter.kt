/*
 * Converts a page element into window-play entities when its first content item carries a complete
 * album. The element must pass the album check and come with an extend bean. The bean is then
 * tagged preview_window_waterfall and attached to the element, and UnifiedCommonHelper expands a
 * single-row entity with view type 37 into the result list.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSingleRowEntity
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

fun toWindowFeeds(
    entity: PageElementEntity,
    param: QueryParam?
): List<DrareVanContentEntity> {
    // A query without an extend bean reaches buildWindowRows with null and yields an empty list.
    return buildWindowRows(entity, QueryParamUtil.getExtendBean(param))
}

/**
 * Applies the same rules as the window-play parser's accepts, but to the converted element. It
 * returns true when contents are empty, the first item lacks album detail or image URL, or any of
 * title, information, vertical image or content type name is empty.
 */
private fun isAlbumInvalid(entity: PageElementEntity): Boolean {
    if (entity.contents.isNullOrEmpty()) {
        return true
    }
    val item = entity.contents[0]
    if (item.albumDetail == null) {
        return true
    }
    if (TextUtils.isEmpty(item.imgUrl)) {
        return true
    }
    val vo = item.albumDetail
    return (TextUtils.isEmpty(vo.title)
            || TextUtils.isEmpty(vo.information)
            || TextUtils.isEmpty(vo.verticalImage)
            || TextUtils.isEmpty(vo.contentTypeName))
}

private fun buildWindowRows(
    entity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<UnifiedWindowPlayEntity> {
    // Invalid albums and a missing bean return before the bean is changed, so position is not
    // advanced.
    if (isAlbumInvalid(entity) || extendBean == null) {
        return emptyList()
    }
    // The module position goes up by one.
    extendBean.modulePosition = extendBean.modulePosition + 1
    extendBean.moduleType = "preview_window_waterfall"
    entity.extendBean = extendBean
    // The element is wrapped in a UnifiedSingleRowEntity, and parseWindowPlayList turns that
    // wrapper into the window-play entities returned.
    return UnifiedCommonHelper.parseWindowPlayList(
        UnifiedSingleRowEntity(
            entity,
            entity.code,
            37
        )
    )
}

fun convertWindowRows(
    entity: PageElementEntity,
    bean: UnifiedExtendBean?
): List<UnifiedWindowPlayEntity> {
    return buildWindowRows(entity, bean)
}
