/*
 * Turns a drawer of ranked dramas into a single feed entry. parse wraps each content's slide rank
 * record as a rank entity, in content order. It then returns a one-element list holding a rank
 * drawer entity with the drawer's title and those ranks. accepts admits only drawers with
 * contents.
 */
package app.video.drawer

import com.heytap.video.pb.common.PbDuanju
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.pojo.common.TellaToRank
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToRankEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.parseDuanjuRankInfo

class DuanjuRankParser : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> =
        mutableListOf<DrareVanContentEntity>().also { feeds ->
            val rankList = mutableListOf<UnifiedTellaToRankEntity>()
            videoDrawer.contentsList.forEach { rankList.add(UnifiedTellaToRankEntity(dramaRank = it.duanjuSlideRankVo.toRankInfo())) }
            // Exactly one entry is added whatever the content count, so three contents give one
            // drawer entity holding three ranks.
            feeds.add(
                UnifiedTellaToRankDrawerEntity(
                    title = videoDrawer.title,
                    dramaList = rankList
                )
            )
        }


    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean =
        !videoDrawer.contentsList.isNullOrEmpty()


    private fun PbDuanju.DuanjuSlideRankVo.toRankInfo(): TellaToRank = parseDuanjuRankInfo(this)
}
