/*
 * Turns a video drawer into 2N/3N grid content. accepts requires a non-empty contents list. parse
 * converts the drawer to a page element when the query parameter supplies an extend bean. It then
 * passes the drawer's own dataType to createSquaredListForType, which chooses the layout from that
 * string.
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
 * 2N / 3N 组件解析器
 */
internal class SquaredDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val list = videoDrawer.contentsList
        return !list.isNullOrEmpty()
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        var contentList: List<DrareVanContentEntity> = ArrayList()
        val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
        var pageElementEntity: PageElementEntity? = null
        if (null != unifiedExtendEntity) {
            pageElementEntity = DrawerConverter.convertPageElement(videoDrawer, unifiedExtendEntity)
        }

        if (null != pageElementEntity) {
            // The type comes from the raw drawer here, whereas buildSquared reads dataType from
            // the converted element instead.
            contentList = createSquaredListForType(pageElementEntity, videoDrawer.dataType, unifiedExtendEntity)
        }
        return contentList
    }
}
