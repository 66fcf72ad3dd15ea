/*
 * Maps each LV drawer item in a drawer to a film sheet entity, following the collect parser's
 * flow. It copies link type and program count instead of show message, source and mark code. parse
 * keeps the contents' order and drops any item whose first type is not LV_DRAWER_ITEM_VO. accepts
 * only requires a non-empty content list, so an accepted drawer can still yield an empty result.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.video.unified.biz.entity.UnifiedCollectFilmSheetEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getFromId
import app.drawer.getFirstType
import app.drawer.toStyleServerType

class CollectFilmSheetParser : DrawerContentParser {

    /**
     * Create a new [UnifiedCollectFilmSheetEntity].
     *
     * @param lvDrawerItemVO LV_DRAWER_ITEM_VO.
     * @return [UnifiedCollectFilmSheetEntity].
     */
    private fun createFilmSheetEntity(lvDrawerItemVO: LvDrawerItemVO, fromId: String, styleType: Int): UnifiedCollectFilmSheetEntity {
        val icon = lvDrawerItemVO.horizontalIcon
        val title = lvDrawerItemVO.title
        val status = lvDrawerItemVO.status
        val deepLink = lvDrawerItemVO.deepLink
        val linkValue = lvDrawerItemVO.linkValue
        val linkType = lvDrawerItemVO.linkType
        val programCount = lvDrawerItemVO.programCount
        // Positional arguments must follow the UnifiedCollectFilmSheetEntity constructor order.
        return UnifiedCollectFilmSheetEntity(
            fromId,
            styleType,
            icon,
            title,
            status,
            deepLink,
            linkValue,
            linkType,
            programCount
        )
    }

    /**
     * Parse the drawer structure to the entity list.
     */
    override fun parse(videoDrawer: VideoDrawer, param: QueryParam?): List<DrareVanContentEntity> {
        val result = arrayListOf<DrareVanContentEntity>()
        val contentList = videoDrawer.contentsList
        for (drawerBean in contentList) {
            val first = drawerBean.getFirstType()
            val styleType = drawerBean.toStyleServerType().type
            // fromId depends only on param, so all entities from one call share it.
            val fromId = param.getFromId()
            // A drawer of five contents with two LV items gives a two-element list in drawer
            // order.
            if (first == VideoDrawerItemType.LV_DRAWER_ITEM_VO.type) {
                result.add(createFilmSheetEntity(drawerBean.lvDrawerItemVO, fromId, styleType))
            }
        }
        return result
    }

    /**
     * Whether the drawer has any contents.
     *
     * @param videoDrawer The drawer data.
     * @return Accept the data or not.
     */
    override fun accepts(videoDrawer: VideoDrawer): Boolean {
        val contentList = videoDrawer.contentsList
        return !contentList.isNullOrEmpty()
    }
}
