/*
 * Turns a list of drawers into one flat list of content entities; for each drawer it appends the
 * common parser's output first, then the output of the parser registered for its dataType.
 */
package com.heytap.yoli.unified.biz.network.parser.drawer

import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.network.repo.QueryParam

class DrareVanDrawerParser {
    private val contentCreatorFactory by lazy { DrawerParserRegistry() }

    fun parseDrawers(videoDrawerList: List<PbVideoPageList.VideoDrawer>, param: QueryParam?): List<DrareVanContentEntity> {
        val result = mutableListOf<DrareVanContentEntity>()
        for (item in videoDrawerList) {
            contentCreatorFactory.getCommonParser().parse(item, param)?.let {
                if (it.isNotEmpty()) result.addAll(it)
            }
            // Unknown types get the registry's fallback parser, and a false accepts check skips
            // only this step, never the common output above.
            contentCreatorFactory.getParser(item.dataType)
                .takeIf { it.accepts(item) }
                ?.parse(item, param)
                ?.let {
                    if (it.isNotEmpty()) result.addAll(it)
                }
        }
        return result
    }
}
