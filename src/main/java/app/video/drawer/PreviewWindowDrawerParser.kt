/*
 * Decides whether a video drawer holds a preview window and turns it into entities: accepts checks
 * the first content item on the raw drawer, and parse converts the drawer into a page element and
 * hands it to PreviewWindowHelper.convertPreviewWindows.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

class PreviewWindowDrawerParser : DrawerContentParser {

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val pageElementEntity =
            extendBean?.let { DrawerConverter.convertPageElement(videoDrawer, it) }
        // A missing extend bean and a failed conversion both end in an empty list, so a preview
        // window is built only when the query carries an extend bean.
        return PreviewWindowHelper.convertPreviewWindows(pageElementEntity ?: return emptyList(), extendBean) ?: emptyList()
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        val contentsList = videoDrawer.contentsList
        if (contentsList.isNullOrEmpty()) {
            return false
        }
        // Only the first content item is checked, and the same fields are checked again on the
        // converted entity by PreviewWindowHelper.isPreviewEmpty.
        val item = videoDrawer.getContents(0)
        if (!item.hasLvDrawerItemVO() || !item.lvDrawerItemVO.hasAlbumDetail()) {
            return false
        }
        if (item.lvDrawerItemVO.imgUrl.isEmpty()) {
            return false
        }
        val albumDetail = item.lvDrawerItemVO.albumDetail
        if (albumDetail.title.isEmpty()) {
            return false
        }
        if (albumDetail.information.isEmpty()) {
            return false
        }
        if (albumDetail.verticalImage.isEmpty()) {
            return false
        }
        if (albumDetail.contentTypeName.isEmpty()) {
            return false
        }
        return true
    }
}
