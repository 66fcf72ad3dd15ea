/*
 * Turns a video drawer into a title row. accepts needs the drawer's showTitle flag and a non-empty
 * title. parse converts the drawer to a page element when the query parameter yields an extend
 * bean. It then hands the drawer's dataType to createTitleListFor, which rechecks the title
 * conditions on the converted element.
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
 * 标题组件解析器
 */
internal class TitleDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return videoDrawer.showTitle && !videoDrawer.title.isNullOrEmpty()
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
            // The builder can still return an empty list even though accepts passed, e.g. when the
            // element is a chasing list.
            val list = createTitleListFor(pageElementEntity, videoDrawer.dataType, unifiedExtendEntity)
            if (null != list) {
                return list
            }
        }
        return emptyList()
    }
}
