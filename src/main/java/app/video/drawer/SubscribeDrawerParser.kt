/*
 * Turns a video drawer into the subscribe area. accepts looks only at the first drawer item and
 * requires it to carry a non-empty image URL. parse converts the drawer to a page element when the
 * query parameter yields an extend bean. It then delegates to createSubscribeListFor, which
 * repeats the image check on the converted contents.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import app.util2.DrawerConverter

/**
 * Subscribe 组件解析器
 */
internal class SubscribeDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val list = videoDrawer.contentsList
        if (list.isNullOrEmpty()) {
            return false
        }
        // Only index 0 decides. A first item without an image rejects the whole drawer, even if
        // later items have images.
        val videoDrawerItem = videoDrawer.contentsList[0]
        return videoDrawerItem != null && !TextUtils.isEmpty(videoDrawerItem.lvDrawerItemVO.imgUrl)
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val unifiedExtendEntity = QueryParamUtil.getExtendBean(param)
        // convert VideoDrawer to PageElementEntity
        var pageElementEntity: PageElementEntity? = null
        if (null != unifiedExtendEntity) {
            pageElementEntity = DrawerConverter.convertPageElement(videoDrawer, unifiedExtendEntity)
        }

        if (null != pageElementEntity) {
            val list = createSubscribeListFor(pageElementEntity, unifiedExtendEntity)
            if (null != list) {
                return list
            }
        }
        // Reached when the param yields no extend bean or DrawerConverter returns no page element.
        return emptyList()
    }
}
