/*
 * Shared base for horizontal-swipe operation rows. It builds the inner list's adapter from the
 * item's lifecycle owner and recolors the title on each bind. Each style subclass supplies the
 * layout and the views through its ViewHolder.
 */
package com.heytap.yoli.shortvideohome.view

import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.adapter.BaseOperationHorizontalSwipeAdapter
import com.heytap.yoli.shortvideohome.adapter.OperationHorizontalSwipeAdapterStyleB

abstract class OperationHorizontalSwipeViewBaseItem<VH: OperationHorizontalSwipeViewBaseItem.ViewHolder>: BaseOperationHorizontalSwipeViewItem<VH>() {

    /**
     * None of the B, C or D subclasses override this, so all three use the style B adapter.
     */
    override fun createAdapter(): BaseOperationHorizontalSwipeAdapter<out BaseOperationHorizontalSwipeAdapter.HorizontalSwipeItemViewHolder> {
        return OperationHorizontalSwipeAdapterStyleB(
            itemContext.lifecycleOwner
        )
    }

    /**
     * Binding here only sets the title colour, taken from the holder's own context resources.
     */
    override fun bindContent(itemView: VH, position: Int) {
        itemView.getTitleText()
            .setTextColor(itemView.itemView.context.resources.getColor(R.color.yoli_main0000750_color))
    }

    /**
     * Kept abstract so each style can supply its own binding and view lookups.
     */
    abstract class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, out ViewHolder>
    ) : BaseOperationHorizontalSwipeViewItem.ViewHolder(root, adapter)
}
