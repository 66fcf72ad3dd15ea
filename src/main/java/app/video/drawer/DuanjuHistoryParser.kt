/*
 * Turns a video page drawer into history feed entries. parse makes one history entity for each
 * drawer content, in content order, and fills each entity's drama history info from that item's
 * history record. The query parameter is not read. accepts admits only drawers that have contents.
 */
package app.video.drawer

import com.heytap.video.pb.common.PbDuanjuHistory
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.parseDuanjuHistoryInfo

class DuanjuHistoryParser : DrawerContentParser {
    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> =
        mutableListOf<DrareVanContentEntity>().also { feeds ->
            videoDrawer.contentsList.forEach { feeds.add(it.ellatiaHistoryVo.toHistoryEntity()) }
        }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean =
        !videoDrawer.contentsList.isNullOrEmpty()

    private fun PbDuanjuHistory.DuanjuHistoryVo.toHistoryEntity(): UnifiedTellaToHistoryEntity =
        UnifiedTellaToHistoryEntity().apply {
            // this@toHistoryEntity is the history record being converted; a bare this inside apply
            // would be the new entity instead.
            dramaHistoryInfo = parseDuanjuHistoryInfo(this@toHistoryEntity)
        }
}
