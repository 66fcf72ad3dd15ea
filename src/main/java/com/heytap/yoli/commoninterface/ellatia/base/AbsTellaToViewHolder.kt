/*
 * Base view holder for multi-type adapter rows. When it is constructed, it reads a
 * source-page-info extra from the item context once and stores it, so getSourcePageInfoEntity
 * returns that captured value.
 */
package com.heytap.yoli.commoninterface.ellatia.base

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import adapteritem.InflatedView

/**
 * 短剧[AbsMultiItemTypeAdapter.ViewHolder]基类.
 */
abstract class AbsTellaToViewHolder(itemView: InflatedView, adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsTellaToViewHolder>) :
    AbsMultiItemTypeAdapter.ViewHolder(itemView, adapter) {

    /**
     * A missing value, or one of any other type, becomes null through the as? cast instead of
     * throwing.
     */
    private val sourcePageInfoEntity: SourcePageInfoEntity? = itemContext.getExtra("key_item_context_source_page_info") as? SourcePageInfoEntity

    open fun onFragmentHiddenChanged(isHidden: Boolean) = Unit

    fun bindSignContent(entity: SignContentEntity) = Unit

    fun getSourcePageInfoEntity(): SourcePageInfoEntity? {
        return sourcePageInfoEntity
    }

}
