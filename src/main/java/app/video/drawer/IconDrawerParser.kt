/*
 * Turns a video drawer into icon-list content. accepts requires a non-empty contents list. parse
 * converts the drawer to a page element only when the query parameter yields an extend bean. It
 * then delegates to createIconListFor, which advances and overwrites fields on that same bean.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import app.util2.DrawerConverter

/**
 * 图标组件解析器
 */
internal class IconDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val list = videoDrawer.contentsList
        return !list.isNullOrEmpty()
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
        var pageElementEntity: PageElementEntity? = null
        if (null != unifiedExtendEntity) {
            pageElementEntity = DrawerConverter.convertPageElement(videoDrawer, unifiedExtendEntity)
        }

        if (null != pageElementEntity) {
            val list = createIconListFor(pageElementEntity, unifiedExtendEntity)
            if (null != list) {
                return list
            }
        }
        // Reached when the param gives no extend bean or DrawerConverter returns no page element.
        return emptyList()
    }
}
