/*
 * Builds a toolbar row with a count title and three icon buttons for sort, filter and switching
 * between list and grid display. On bind, the holder reads the row's category bean, enables or
 * disables all three buttons together from its disabled flag, and draws the switch icon from the
 * bean's list flag. It then routes clicks to the adapter's item listener. The switch button writes
 * the new mode back into the bean before notifying, so later binds of that bean show the mode the
 * user picked.
 */
package com.oplus.localvideo.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import adapteritem.InflatedView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.ViewRippleHelper

class FunctionBarItemView : SimpleCalneTroListAdapter.AbsSysItemView<FunctionBarItemView.FunctionBarViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.function_bar_layout, parent, false)
        return InflatedView(inflate)
    }

    override fun getItemViewHolderClass(): Class<out FunctionBarViewHolder> = FunctionBarViewHolder::class.java

    class FunctionBarViewHolder(
            inflatedView: InflatedView,
            adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>
    ) : AbsSysViewHolder(inflatedView, adapter) {

        private val titleView = itemView.findViewById<TextView>(R.id.text_view)
        private val sortView = itemView.findViewById<ImageView>(R.id.iv_sort)
        private val filterView = itemView.findViewById<ImageView>(R.id.iv_filter)
        private val changeTypeView = itemView.findViewById<ImageView>(R.id.iv_change_type)

        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?
        ) {
            // With no category bean the bind returns at once, so the row keeps the text, enabled
            // states and listeners from an earlier bind.
            val fileCategoryBean = (sysAdapterItemInfo.videoCategoryBean ?: return)
            val num = (fileCategoryBean.count)
            // The category count fills the placeholder of `click_load_more`; a count of 12 puts 12
            // into that string.
            titleView.text = itemContext.context.resources.getString(R.string.click_load_more, num)

            // The disabled flag is applied to all three buttons, and both branches set it, so a
            // recycled row never keeps a stale enabled state.
            if (fileCategoryBean.isItemDisable) {
                sortView.isEnabled = false
                filterView.isEnabled = false
                changeTypeView.isEnabled = false
            } else {
                sortView.isEnabled = true
                filterView.isEnabled = true
                changeTypeView.isEnabled = true
            }
            //isShowTypeIsList true代表列表，false代表网格
            updateTypeIcon(changeTypeView, fileCategoryBean.isShowTypeIsList)
            // The listeners capture `position` and the bean from this bind, and the next bind
            // replaces them.
            sortView.setOnClickListener {
                sysAdapter.itemListener?.onSortClick(it, position)
            }
            filterView.setOnClickListener {
                sysAdapter.itemListener?.onFilterClick(it, position)
            }
            // The flag is flipped first, then the icon is redrawn and the new value is passed to
            // `onTypeChange`, so the icon and the listener see the same mode.
            changeTypeView.setOnClickListener { view ->
                fileCategoryBean.isShowTypeIsList = !fileCategoryBean.isShowTypeIsList
                updateTypeIcon(changeTypeView, fileCategoryBean.isShowTypeIsList)
                sysAdapter.itemListener?.onTypeChange(
                    view,
                    position,
                    fileCategoryBean.isShowTypeIsList
                )
            }

            // A new helper applies mask ripples to the three buttons on each bind, using this
            // item's context.
            val viewRippleHelper = ViewRippleHelper()

            viewRippleHelper.applyMaskRipple(sortView, itemContext.context)
            viewRippleHelper.applyMaskRipple(filterView, itemContext.context)
            viewRippleHelper.applyMaskRipple(changeTypeView, itemContext.context)
        }
        /**
         * A true flag selects `ic_sort_grid` and false selects `ic_sort_list`. A null view is
         * skipped by the safe call.
         */
        private fun updateTypeIcon(envToggle: ImageView?, envToggleShowType: Boolean) {
            envToggle?.setImageResource(
                if (envToggleShowType) R.drawable.ic_sort_grid else R.drawable.ic_sort_list
            )
        }
    }
}
