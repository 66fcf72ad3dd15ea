package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * 将抽屉数据转换为页面元素，再解析为信息流内容列表；
 * 缺少扩展参数或解析结果为空时返回空列表
 */
class DrawerFeedsParser : DrawerContentParser {

    /**
     * The extend bean is read from the query parameters first, because both the drawer conversion
     * and the lantern parsing below depend on it.
     */
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extend: UnifiedExtendBean? = QueryParamUtil.getExtendBean(param)
        // Conversion runs only when an extend bean was found.
        val pageElement: PageElementEntity? =
            extend?.let { DrawerConverter.convertPageElement(videoDrawer, it) }
        // The same extend bean is passed on to LanternEntityBuilder together with the page
        // element.
        return pageElement?.let { LanternEntityBuilder.parseLanternList(it, extend) } ?: run {
            emptyList<DrareVanContentEntity>()
        }

    }

    /**
     * Returns true only when the drawer's contents list holds at least one entry; a null list is
     * rejected as well.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !videoDrawer.contentsList.isNullOrEmpty()
    }

}
