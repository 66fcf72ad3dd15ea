/*
 * Parses a drawer into short-video row entities. The query's extend bean lets the drawer become a
 * page element, which convertShortVideoRows expands into rows. Without a bean or element, the
 * fresh empty list is returned.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class ShortVideoDrawerParser : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val result: MutableList<DrareVanContentEntity> = ArrayList()
        val extendBean = QueryParamUtil.getExtendBean(param)
        val entity = extendBean?.let {
            DrawerConverter
                .convertPageElement(videoDrawer, it)
        }
        if (entity != null) {
            return convertShortVideoRows(entity, extendBean)
        }
        return result
    }

    /**
     * Accepts any drawer that has content items; the data type is not checked.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !(videoDrawer.contentsList.isNullOrEmpty())
    }
}
