/*
 * Builds a stat SourcePageInfo from a SourcePageInfoEntity: it copies page and module ids, parses
 * the module position to an Int and fixes consumeLevel at 1.
 */
package com.heytap.yoli.longvideo.datalist.utils

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo

object SourcePageInfoMapper {
    fun toSourcePageInfo(pageInfoEntity: SourcePageInfoEntity): SourcePageInfo {
        return SourcePageInfo().apply {
            pageID = pageInfoEntity.pageId
            // pageDetail reuses the page id.
            pageDetail = pageInfoEntity.pageId
            moduleID = pageInfoEntity.moduleID
            modulePos = pageInfoEntity.modulePos.toInt()
            consumeLevel = 1
        }
    }
}
