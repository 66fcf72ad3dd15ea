/*
 * Parses a drawer into slide entities for the data type given at construction. The query's extend
 * bean converts the drawer to a page element, and listSlides builds the result from the element,
 * the bean and that type. A missing bean or element, or a null result from listSlides, gives an
 * empty list.
 */
package app.video.drawer

import app.util2.DrawerConverter
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * drawerDataType is fixed for the life of the instance and is passed to every listSlides call.
 */
class TypedDrawerParser(
    private val drawerDataType: VideoDrawerDataType
) : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val entity = extendBean?.let {
            DrawerConverter
                .convertPageElement(videoDrawer, it)
        }
        if (entity != null) {
            val slides = listSlides(entity, extendBean, drawerDataType)
            if (slides != null) return slides
        }
        return emptyList()
    }

    /**
     * Accepts any drawer with content items, regardless of type.
     */
    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !(videoDrawer.contentsList.isNullOrEmpty())
    }
}
