/*
 * Backs a multi-type list of DrareVanContentEntity items, and TellaToItemProvider, set in init,
 * builds the rows. setData replaces all data and addData appends to it. findPlayIndexByDramaId
 * reads a saved play index from the first history drawer in the list.
 */
package com.heytap.yoli.tellaTo.ui.adapter

import adapteritem.ItemContext
import app.tellato.adapter.TellaToItemProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToHistoryEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

open class TellaToListAdapter(itemContext: ItemContext) :
    AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    init {
        setAdapterItemFactory(TellaToItemProvider(this))
    }

    fun mapPosition(position: Int): Int {
        return position
    }

    fun addData(infoNew: List<DrareVanContentEntity>) {
        if (infoNew.isNullOrEmpty()) {
            return
        }
        // The old count is read before adding. With 10 items and 3 new ones, the insert is
        // reported as start 10, count 3.
        val lastSize = itemCount
        val size = infoNew.size
        mDataList.addAll(infoNew)
        notifyItemRangeInserted(lastSize, size)
    }

    fun setData(infoNew: List<DrareVanContentEntity>) {
        if (mDataList.isNotEmpty()) {
            mDataList.clear()
        }
        mDataList.addAll(infoNew)
        notifyDataSetChanged()
    }

    fun findPlayIndexByDramaId(dramaId: String): Int {
        // Only the first drawer entity is searched. No drawer, a null inner list or no matching id
        // all return 1.
        return dataList.filterIsInstance<UnifiedTellaToHistoryDrawerEntity>().firstOrNull()?.innerList?.firstOrNull { item -> item.dramaHistoryInfo.tellaToInfo.id == dramaId }?.dramaHistoryInfo?.tellaToInfo?.playIndex
            ?: 1
    }
}
