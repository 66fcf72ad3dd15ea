/*
 * Turns a protobuf video drawer into ad feed entities. It reads the extend bean from the query
 * parameters, converts the drawer into a page element with DrawerConverter, and hands that element
 * to convertAdList. A missing bean or element yields an empty list.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class AdDrawerParser : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val exBean = QueryParamUtil.getExtendBean(param)
        val bean: UnifiedExtendBean? = exBean
        // Without an extend bean no conversion is attempted and entity stays null.
        val entity: PageElementEntity? = bean?.let {
            DrawerConverter
                .convertPageElement(videoDrawer, it)
        }
        if (entity != null) {
            val adList = convertAdList(entity, bean)
            if (adList != null)
                return adList
        }
        return emptyList()
    }

    /**
     * Accepts any drawer with at least one content item; the drawer's data type is not checked
     * here.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !(videoDrawer.contentsList.isNullOrEmpty())
    }
}
