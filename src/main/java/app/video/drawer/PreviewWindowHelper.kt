/*
 * Builds the preview window entity list from a converted page element, taking the extend bean
 * either directly or from a query param. Both public entry points share buildPreviewWindows, which
 * rejects incomplete content, updates the shared extend bean and wraps the page element in at most
 * one UnifiedWindowPlayEntity.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

object PreviewWindowHelper {

    fun convertPreviewWindows(
        pageElementEntity: PageElementEntity,
        extendBean: UnifiedExtendBean?,
    ): List<UnifiedWindowPlayEntity> {
        return buildPreviewWindows(pageElementEntity, extendBean)
    }

    fun parsePreviewWindows(
        pageElementEntity: PageElementEntity,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        return buildPreviewWindows(pageElementEntity, extendBean)
    }

    private fun buildPreviewWindows(
        pageElementEntity: PageElementEntity,
        extendBean: UnifiedExtendBean?,
    ): List<UnifiedWindowPlayEntity> {
        if (isPreviewEmpty(pageElementEntity)) {
            return emptyList()
        }
        val entityList = arrayListOf<UnifiedWindowPlayEntity>()
        // The extend bean is changed in place, so every call that gets past the empty check moves
        // modulePosition forward by one, for example from 3 to 4; an empty preview leaves it
        // untouched.
        extendBean?.apply {
            modulePosition += 1
        }
        val moduleType = extendBean?.moduleType
        if (extendBean != null) {
            // An existing module type is kept; only a null or empty one is replaced by the preview
            // window type.
            if (moduleType.isNullOrEmpty()) {
                extendBean.moduleType = "preview_window"
            }
        }
        // Assigned after the position and type updates so the page element carries the updated
        // bean.
        pageElementEntity.extendBean = extendBean
        createPreviewWindow(pageElementEntity)?.let {
            entityList.add(it)
        }
        return entityList
    }

    private fun createPreviewWindow(pageElementEntity: PageElementEntity?): UnifiedWindowPlayEntity? {
        if (pageElementEntity == null) {
            return null
        }
        return UnifiedWindowPlayEntity(
            pageElementEntity,
            pageElementEntity.code,
            16
        )
    }

    /**
     * Returns true, meaning nothing to show, when the first content lacks an album detail, image
     * URL, title, information, vertical image or content type name; later contents are not
     * checked.
     */
    private fun isPreviewEmpty(pageEntity: PageElementEntity): Boolean {
        val pageElementEntity = pageEntity.contents
        if (pageElementEntity.isEmpty()) {
            return true
        }
        val first = pageElementEntity[0]
        val albumDetail = first.albumDetail
        if (albumDetail == null) {
            return true
        }
        if (TextUtils.isEmpty(first.imgUrl)) {
            return true
        }
        if (TextUtils.isEmpty(albumDetail.title)) {
            return true
        }
        if (TextUtils.isEmpty(albumDetail.information)) {
            return true
        }
        if (TextUtils.isEmpty(albumDetail.verticalImage)) {
            return true
        }
        if (TextUtils.isEmpty(albumDetail.contentTypeName)) {
            return true
        }
        return false
    }
}
