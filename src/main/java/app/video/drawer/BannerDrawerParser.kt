/*
 * Parses a drawer into banner entities. It reads the extend bean from the query, converts the
 * drawer to a page element, and passes that element to convertBannerList. A missing bean or
 * element gives an empty list.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class BannerDrawerParser : DrawerContentParser {

    /**
     * Accepts any drawer with at least one content item, whatever its type.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !videoDrawer.contentsList.isNullOrEmpty()
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val entity = extendBean?.let {
            DrawerConverter
            .convertPageElement(videoDrawer, it)
        }
        return entity?.let { convertBannerList(it, extendBean) } ?: emptyList()
    }
}
