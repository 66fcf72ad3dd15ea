/*
 * Maps every drawer content item to one short drama entity by parsing the item's duanjuVo with
 * parseDuanju; the param is not used.
 */
package app.video.drawer

import com.heytap.video.pb.common.PbDuanju
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.parseDuanju

class TellaToParser : DrawerContentParser {

    private fun createDramaEntity(itemVo: PbDuanju.DuanjuVo): UnifiedTellaToEntity {
        val tellaToEntity = UnifiedTellaToEntity()
        tellaToEntity.drama = parseDuanju(itemVo)
        return tellaToEntity
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        val entityList = arrayListOf<DrareVanContentEntity>()
        // No item is filtered, so the result has exactly one entity per content item, in drawer
        // order.
        videoDrawer.contentsList.forEach { content ->
            entityList.add(
                createDramaEntity(
                    itemVo = content.duanjuVo
                )
            )
        }
        return entityList
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        // Acceptance needs only a non-empty contents list; the drama data itself is not checked.
        return !videoDrawer.contentsList.isNullOrEmpty()
    }
}
