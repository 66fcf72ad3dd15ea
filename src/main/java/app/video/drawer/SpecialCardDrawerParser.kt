/*
 * Decides whether a special topic card drawer can be shown and turns it into a topic banner
 * entity. accepts needs a layout image, a layout title and at least three contents, the first
 * three of which each need a title, image and link. parse converts the drawer to a page element
 * and passes it to listTopicBanner, which checks the same rules again.
 */
package app.video.drawer

import android.text.TextUtils
import app.log4.YoliLog
import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class SpecialCardDrawerParser : DrawerContentParser {

    companion object {
        /**
         * Also used as the log tag by the banner validation in isInvalidTopic.
         */
        const val TAG = "SpecialCardEntityCreator"
    }

    /**
     * Parse the drawer structure to the entity list.
     */
    override fun parse(videoDrawer: VideoDrawer, param: QueryParam?): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val pageElement = extendBean?.let {
            DrawerConverter.convertPageElement(videoDrawer, it)
        }
        return pageElement?.let {
            listTopicBanner(it, extendBean)
        } ?: emptyList()
    }

    override fun accepts(videoDrawer: VideoDrawer): Boolean {
        val contents = videoDrawer.contentsList
        if (contents.isNullOrEmpty()) {
            return false
        }
        val contentList = videoDrawer.contentsList
        val layoutImgUrl = videoDrawer.layoutImgUrl
        val layoutTitle = videoDrawer.layoutTitle
        if (TextUtils.isEmpty(layoutImgUrl) || TextUtils.isEmpty(layoutTitle) || contentList.size < 3) {
            YoliLog.error(TAG, "专题大卡关键元素为空，整个大卡不展示")
            return false
        }
        val list = DrawerConverter.convertSignContents(contentList)
        // Only the first three converted items are checked, so a fourth item with no title still
        // passes.
        for (i in 0 until list.size.coerceAtMost(3)) {
            val signContent = list[i]
            if (TextUtils.isEmpty(signContent.title) || TextUtils.isEmpty(signContent.imgUrl) || TextUtils.isEmpty(signContent.linkValue)) {
                return false
            }
        }
        return true
    }
}
