/*
 * Builds list items for the adapter from view-type codes, creating a new item instance on every
 * call. Each recognised code maps to one item type, and an unrecognised code throws. The class is
 * open, so a subclass can override instanceItemView to handle more codes.
 */
package app.tellato.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToHistoryDrawerItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToHistoryItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToNoMoreItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToRankDrawerItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToRankItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToSquareItem
import com.heytap.yoli.tellaTo.ui.viewholder.TellaToTitleItem

open class TellaToItemProvider(adapter: TellaToListAdapter) :
    AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(
        adapter
    ) {
    /**
     * The codes are not contiguous: 304–307, 309, 312 and 313 map to items, while e.g. 308, 310 or
     * 311 fall to the else branch and throw IllegalArgumentException, so the adapter must report
     * only the mapped codes.
     */
    override fun instanceItemView(viewType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
        return when (viewType) {
            304 -> TellaToTitleItem()
            305 -> TellaToSquareItem()
            306 -> TellaToHistoryDrawerItem()
            307 -> TellaToHistoryItem()
            312 -> TellaToRankDrawerItem()
            313 -> TellaToRankItem()
            309 -> TellaToNoMoreItem()
            else -> throw IllegalArgumentException()
        }
    }
}
