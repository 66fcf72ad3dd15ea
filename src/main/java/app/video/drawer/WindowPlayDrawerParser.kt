/*
 * Parses drawers into window-play entities and decides which drawers qualify. accepts inspects the
 * first content item's long-video drawer item. parse reads the query's extend bean, converts the
 * drawer to a page element, and hands it to convertWindowRows, returning the empty list when
 * either is missing.
 */
package app.video.drawer

import android.text.TextUtils
import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class WindowPlayDrawerParser : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val result: MutableList<DrareVanContentEntity> = ArrayList()
        val extendBean = QueryParamUtil.getExtendBean(param)
        val entity = extendBean?.let {
            DrawerConverter
                .convertPageElement(videoDrawer, it)
        }
        if (entity != null) {
            return convertWindowRows(entity, extendBean)
        }
        return result
    }

    /**
     * A drawer qualifies only if its first item has an album detail, an image URL, and a non-empty
     * title, information, vertical image and content type name; e.g. an item lacking only
     * information is rejected.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        if (videoDrawer.contentsList.isNullOrEmpty()) return false
        // Only the first item is inspected; later items are never checked.
        val item = videoDrawer.contentsList[0]
        if (item.lvDrawerItemVO.albumDetail == null) {
            return false
        }
        if (TextUtils.isEmpty(item.lvDrawerItemVO.imgUrl)) {
            return false
        }
        val vo = item.lvDrawerItemVO.albumDetail
        return !(TextUtils.isEmpty(vo.title)
                || TextUtils.isEmpty(vo.information)
                || TextUtils.isEmpty(vo.verticalImage)
                || TextUtils.isEmpty(vo.contentTypeName))
    }
}
