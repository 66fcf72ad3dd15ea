/*
 * Turns a single-picture drawer into picture entities. It converts the drawer to a page element
 * with the request's extend bean and passes it to PictureEntityBuilder.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import app.util2.DrawerConverter

/**
 * 单图 (single-pic) 模块 DrawerContentParser。
 */
class PictureDrawerParser : DrawerContentParser {

    override fun parse(
        videoDrawer: VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        // A missing extend bean skips conversion entirely and yields an empty list.
        val entity = if (extendBean != null) {
            DrawerConverter
                .convertPageElement(videoDrawer, extendBean)
        } else null
        return entity?.let {
            PictureEntityBuilder.parsePictureList(it, extendBean)
        } ?: emptyList()
    }

    override fun accepts(videoDrawer: VideoDrawer): Boolean {
        // Acceptance only needs a non-empty contents list; the extend bean is checked later, in
        // parse.
        return !videoDrawer.contentsList.isNullOrEmpty()
    }
}
