/*
 * Reads the beHotTime of the first or last video article in an adapter's data list whose beHotTime
 * is positive, returning 0 when none qualifies or the list is empty.
 */
package com.heytap.yoli.datalist.videolist.utils

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

object HotTimeHelper {

    @JvmStatic
    fun findLastHotTime(adapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>): Long {
        val lastHotTimeEntity = adapter.dataList.lastOrNull { entity ->
            entity is UnifiedVideoArticleEntity && entity.videoArticle.beHotTime > 0
        } as? UnifiedVideoArticleEntity
        return if (lastHotTimeEntity == null) 0 else lastHotTimeEntity.videoArticle.beHotTime
    }

    @JvmStatic
    fun findFirstHotTime(adapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>): Long {
        val firstHotTimeEntity = adapter.dataList.firstOrNull { entity ->
            entity is UnifiedVideoArticleEntity && entity.videoArticle.beHotTime > 0
        } as? UnifiedVideoArticleEntity
        return if (firstHotTimeEntity == null) 0 else firstHotTimeEntity.videoArticle.beHotTime
    }
}
