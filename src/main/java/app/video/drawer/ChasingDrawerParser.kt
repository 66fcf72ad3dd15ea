/*
 * Turns a drawer of chased content into at most one chasing entity. accepts filters by content
 * count and a privacy preference; parse converts the drawer to a page element and hands it to
 * listChasing.
 */
package app.video.drawer

import app.pref.PrefsHelper
import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * 你追的内容（追剧）抽屉解析
 *
 * 说明：
 * - 负责解析“你追的内容(追剧)”抽屉数据，并生成客户端使用的 `UnifiedChasingEntity`
 */
class ChasingDrawerParser : DrawerContentParser {

    /**
     * 解析抽屉结构为实体列表
     *
     * @param videoDrawer 抽屉结构
     * @return 解析完成的实体列表，若不符合条件返回空列表
     */
    override fun parse(videoDrawer: VideoDrawer, param: QueryParam?): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        // With no extend bean for param, no page element is built and parse returns an empty list.
        val pageElement = extendBean?.let {
            DrawerConverter.convertPageElement(videoDrawer, it)
        }
        return pageElement?.let {
            listChasing(it, extendBean)
        } ?: emptyList()
    }

    override fun accepts(videoDrawer: VideoDrawer): Boolean {
        val contents = videoDrawer.contentsList
        val isUserBanned = PrefsHelper.isPrivacyUserBase()
        // Needs at least three contents and the privacy flag off, so a drawer with two items is
        // rejected.
        return !contents.isNullOrEmpty()
            && contents.size >= 3
            && !isUserBanned
    }
}
