/*
 * Recognises drawers whose first content carries a slide ranking list and converts them through
 * DrawerConverter into ranking entities built by SlideRankHelper.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class SlideRankDrawerParser: DrawerContentParser {
    override fun parse(videoDrawer: PbVideoPageList.VideoDrawer, param: QueryParam?): List<DrareVanContentEntity> {
        val contentList = arrayListOf<DrareVanContentEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        val pageElementEntity = extendBean?.let { DrawerConverter.convertPageElement(videoDrawer, it) }
        // Without an extend bean in the query no conversion is tried, and the empty list is
        // returned.
        if (pageElementEntity != null) {
            return SlideRankHelper.convertSlideRank(pageElementEntity, extendBean)
        }
        return contentList
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val contentsList = videoDrawer.contentsList
        if (contentsList.isNullOrEmpty()) {
            return false
        }
        val item = videoDrawer.getContents(0)
        // Only the first content item decides acceptance; later items are not inspected.
        if (item.lvSlideRankDrawerVOList.isNullOrEmpty()) {
            return false
        }
        return true
    }
}
