/*
 * Adapts a list of OrderItem records to rows whose layout depends on the PayHistoryType given at
 * construction. MEMBER uses MemberItemBuilder holders and every other type uses ProgramItemBuilder
 * holders; view type FOOTER_ITEM_VIEW_TYPE produces a footer instead. Binding is handed to holders
 * through AdapterCallbacks, with the data coming from the base adapter's mDataList.
 */
package com.heytap.yoli.payhistory.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.view.FilmExposedAdapter
import app.itemaction.ItemActionListener
import adapter.AdapterCallbacks
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import com.heytap.yoli.payhistory.constants.PayHistoryType
import com.heytap.yoli.payhistory.model.OrderItem
import com.heytap.yoli.payhistory.ui.adapter.holder.MemberItemBuilder
import com.heytap.yoli.payhistory.ui.adapter.holder.NoMoreViewHolder
import com.heytap.yoli.payhistory.ui.adapter.holder.ProgramItemBuilder

/**
 * Desc:支付历史列表页适配器
 *
 */
class PayHistoryListAdapter(
    private val mType: PayHistoryType,
    private val itemListener: ItemActionListener?,
    lifecycleOwner: LifecycleOwner
) : FilmExposedAdapter<OrderItem, RecyclerView.ViewHolder>(lifecycleOwner) {

    companion object {

        // footer ui type
        private const val FOOTER_ITEM_VIEW_TYPE = 1001
    }

    /**
     * Only holders implementing AdapterCallbacks receive data, so the footer NoMoreViewHolder is
     * created but never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position]
        if (holder is AdapterCallbacks<*> && item is OrderItem) {
            (holder as AdapterCallbacks<OrderItem>).onBindViewHolder(item, position)
        }
    }

    /**
     * A new builder is created on each call; because mType is fixed, every non-footer row in one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == FOOTER_ITEM_VIEW_TYPE) {
            val binding = StNoMoreContentLayoutFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NoMoreViewHolder(binding)
        } else {
            (when (mType) {
                PayHistoryType.MEMBER -> {
                    MemberItemBuilder(itemListener)
                }
                else -> {
                    ProgramItemBuilder(itemListener)
                }
            }).onCreateViewHolder(parent, viewType)
        }
    }
}
