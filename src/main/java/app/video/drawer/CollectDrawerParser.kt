/*
 * Maps each LV drawer item in a drawer to a collect entity. parse walks the contents in order and
 * reads each item's first type and style type. It keeps only items whose first type matches
 * LV_DRAWER_ITEM_VO, copying eight fields of the item plus the caller's fromId and style type into
 * the entity. accepts only checks that the drawer has contents, so parse on an accepted drawer can
 * still return an empty list when no item matches.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.video.unified.biz.entity.UnifiedCollectEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getFromId
import app.drawer.getFirstType
import app.drawer.toStyleServerType

class CollectDrawerParser : DrawerContentParser {

    /**
     * Create a new [UnifiedCollectEntity].
     *
     * @param lvDrawerItemVO LV_DRAWER_ITEM_VO.
     * @return [UnifiedCollectEntity].
     */
    private fun createCollectEntity(lvDrawerItemVO: LvDrawerItemVO, fromId: String, styleType: Int): UnifiedCollectEntity {
        val icon = lvDrawerItemVO.horizontalIcon
        val title = lvDrawerItemVO.title
        val status = lvDrawerItemVO.status
        val showMsg = lvDrawerItemVO.showMsg
        val deepLink = lvDrawerItemVO.deepLink
        val linkValue = lvDrawerItemVO.linkValue
        val source = lvDrawerItemVO.source
        val markCode = lvDrawerItemVO.markCode
        // Arguments are positional, so their order must match the UnifiedCollectEntity
        // constructor.
        return UnifiedCollectEntity(
            fromId,
            styleType,
            icon,
            title,
            status,
            showMsg,
            deepLink,
            linkValue,
            source,
            markCode
        )
    }

    /**
     * Parse the drawer structure to the entity list.
     */
    override fun parse(videoDrawer: VideoDrawer, param: QueryParam?): List<DrareVanContentEntity>? {
        val result = arrayListOf<DrareVanContentEntity>()
        val contentList = videoDrawer.contentsList
        for (drawerBean in contentList) {
            val first = drawerBean.getFirstType()
            val styleType = drawerBean.toStyleServerType().type
            // fromId depends only on param, so it is the same for every entity produced in one
            // call.
            val fromId = param.getFromId()
            // Items of any other first type are skipped without error, and the result keeps the
            // drawer's order.
            if (first == VideoDrawerItemType.LV_DRAWER_ITEM_VO.type) {
                result.add(createCollectEntity(drawerBean.lvDrawerItemVO, fromId, styleType))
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
