/*
 * Shows a category panel in a RecyclerView, mixing section-title rows and selectable category
 * chips. Rows live in a local list that setData replaces wholesale. Each row's view type comes
 * from the item's getViewType, and any value other than TYPE_TITLE inflates a chip. Tapping a chip
 * flips the isSelect flag on the item's category object; when multiSelect is off, the previous
 * selection is cleared first. Every row is then redrawn and the selection listener is called, so
 * callers can read the new state through getData.
 */
package com.heytap.yoli.tellaTo.adapter

import com.heytap.yoli.tellaTo.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.feed4.FeedItem
import app.tellato.CategoryItem
import app.tellato.CategoryNameItem
import com.garberex.appcompat.rippleutil.COUIRippleDrawableUtil
import com.heytap.common.utils.getDp
import com.heytap.common.utils.setMarginTop
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypeface

class TheaterCategoryPanelAdapter(
    lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<FeedItem, RecyclerView.ViewHolder>(lifecycleOwner) {

    companion object {
        /**
         * Matched against FeedItem.getViewType(); any other value, not only TYPE_CATEGORY, makes
         * onCreateViewHolder build a chip row.
         */
        const val TYPE_TITLE = 1001
        const val TYPE_CATEGORY = 1002
    }

    /**
     * getData hands out this same mutable list, so callers see selection flags and later setData
     * contents through it.
     */
    private val items = mutableListOf<FeedItem>()
    /**
     * Resolved from the app context on first use, at the first chip bind, and then reused.
     */
    private val selectColor: Int by lazy {
        AppContextHolder.getInstance().getContext().getColor(com.support.widget.R.color.coui_color_primary_neutral)
    }
    private val unselectColor: Int by lazy {
        AppContextHolder.getInstance().getContext().getColor(com.support.appcompat.R.color.coui_color_label_primary)
    }

    /**
     * Read on every click; toggling it does not clear selections already made.
     */
    private var multiSelect: Boolean = false
    fun isMultiSelect() = multiSelect
    fun setMultiSelect(value: Boolean) {
        multiSelect = value
    }

    /**
     * Runs after each chip click, once the flags are updated and the redraw is requested.
     */
    private var selectionListener: (() -> Unit)? = null
    fun getSelectionListener(): (() -> Unit)? = selectionListener
    fun setSelectionListener(listener: (() -> Unit)?) {
        selectionListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_category_panel_title, parent, false
                )
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_category_panel_list, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is TitleViewHolder -> {
                // A title-typed row whose item is not a CategoryNameItem gets nothing bound.
                val data = items[position]
                if (data is CategoryNameItem) {
                    holder.bindTitle(data, position)
                }
            }
            is ItemViewHolder -> {
                val data = items[position]
                if (data is CategoryItem) {
                    holder.bindItem(data)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<FeedItem>) {
        // The entries are copied into items, so later adding to or removing from dataList does not
        // affect the adapter.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getData(): List<FeedItem> = items

    override fun getItem(position: Int): FeedItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        return data.getViewType()
    }


    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        fun bindTitle(info: CategoryNameItem, position: Int) {
            titleView.text = info.getCategoryName()
            // Only the first row has no top margin; later titles get 16dp to separate the
            // sections.
            if (position == 0) {
                titleView.setMarginTop(0.getDp())
            } else {
                titleView.setMarginTop(16.getDp())
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.title)
        fun bindItem(info: FeedItem) {
            COUIRippleDrawableUtil.setPressRippleDrawable(
                labelView,
                8.getDp()
            )
            if (info is CategoryItem) {
                labelView.text = info.getOppoCategoryName()
                // Captured at bind time for the click lambda; every click ends in a full rebind,
                // so this stays current.
                val isSelect = info.getCategory().isSelect
                if (isSelect) {
                    labelView.setBackgroundResource(R.drawable.bg_select_category)
                    labelView.setTextColor(selectColor)
                    labelView.setMediumTypeface()
                } else {
                    labelView.setTextColor(unselectColor)
                    labelView.setBackgroundResource(R.drawable.bg_unselect_category)
                    labelView.setRegularTypeface()
                }
                labelView.setOnClickListener {
                    onItemClick(info, isSelect, it)
                }
            }
        }
    }
    

    private fun onItemClick(
        info: FeedItem,
        isSelect: Boolean,
        it: View
    ) {
        // Single-select: clear the previous selection, then toggle the clicked item
        if (!isMultiSelect()) {
            // Single-select example: with A selected, tapping B sets A false and B true. Tapping
            // the selected A finds A as lastSelect, sets it false, then sets it to !true, leaving
            // nothing selected.
            val lastSelect =
                items.firstOrNull { it is CategoryItem && it.getCategory().isSelect }
            (lastSelect as? CategoryItem)?.getCategory()?.isSelect = false
            (info as CategoryItem).getCategory().isSelect = !isSelect
        } else {
            (info as CategoryItem).getCategory().isSelect = !isSelect
        }
        // A full refresh is needed because the cleared row and the clicked row can both change.
        notifyDataSetChanged()
        selectionListener?.invoke()
    }
}
