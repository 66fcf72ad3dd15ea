/*
 * Turns a video drawer into waterfall-flow content entities. accepts requires a non-empty contents
 * list. parse reads the extend bean from the query parameter and uses DrawerConverter to convert
 * the drawer into a page element. It then hands both to createFallsFlowListFor, which also changes
 * fields on that same extend bean.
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
 * 瀑布流组件解析器
 */
internal class FallsFlowDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val list = videoDrawer.contentsList
        return !list.isNullOrEmpty()
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
        val contentList = ArrayList<DrareVanContentEntity>()
        var pageElementEntity: PageElementEntity? = null
        // If the param yields no extend bean, no conversion is attempted, so the method falls
        // through to the empty contentList.
        if (null != unifiedExtendEntity) {
            pageElementEntity = DrawerConverter.convertPageElement(videoDrawer, unifiedExtendEntity)
        }
        if (null != pageElementEntity) {
            return createFallsFlowListFor(pageElementEntity, unifiedExtendEntity)
        }
        return contentList
    }
}
