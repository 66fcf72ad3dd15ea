/*
 * Contract for parsers that turn one drawer into content entities.
 */
package com.heytap.yoli.unified.biz.network.parser.drawer

import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.network.repo.QueryParam

/**
 * 响应解析接口
 */
interface DrawerContentParser {
    fun parse(videoDrawer: PbVideoPageList.VideoDrawer, param: QueryParam?): List<DrareVanContentEntity>?

    fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        // Unless overridden, every drawer is accepted, so the lookup by type alone decides whether
        // the parser runs.
        return true
    }
}
