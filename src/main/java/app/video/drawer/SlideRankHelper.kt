/*
 * Turns a page element's slide ranking list into ranking drawer entities, reading the extend bean
 * either directly or from a query param; both paths run through buildSlideRank.
 */
package app.video.drawer

import com.heytap.yoli.component.utils.ListUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

object SlideRankHelper {

    fun convertSlideRank(
        pageElementEntity: PageElementEntity,
        extendBean: UnifiedExtendBean?,
    ): List<UnifiedRinkingSlideDrawerEntity> {
        return buildSlideRank(pageElementEntity, extendBean)
    }

    fun parseSlideRank(
        pageElementEntity: PageElementEntity,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        return buildSlideRank(pageElementEntity, extendBean)
    }

    private fun buildSlideRank(
        pageElementEntity: PageElementEntity,
        extendBean: UnifiedExtendBean?,
    ): List<UnifiedRinkingSlideDrawerEntity> {
        // Returning before the position update means an empty ranking list does not advance
        // modulePosition.
        if (ListUtils.isNullOrEmpty(pageElementEntity.slideRankList)) {
            return emptyList()
        }
        // Bumps the shared bean's module position by one and attaches it to the page element
        // before parsing, so UnifiedCommonHelper.parseRankingSlideList sees the updated bean.
        extendBean?.apply {
            modulePosition += 1
        }
        pageElementEntity.extendBean = extendBean
        return UnifiedCommonHelper.parseRankingSlideList(pageElementEntity)
    }
}
