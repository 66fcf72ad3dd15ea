/*
 * Fallback drawer parser that accepts every drawer and always returns a new empty mutable list, so
 * a drawer handled here produces no content entities and never null.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam

/**
 * 占位解析器：接受任何 drawer，返回空列表
 */
internal class EmptyDrawerParser : DrawerContentParser {

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean = true

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> = ArrayList()
}
