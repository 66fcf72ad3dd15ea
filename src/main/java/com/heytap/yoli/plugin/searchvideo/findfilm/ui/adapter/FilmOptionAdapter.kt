/*
 * Displays one group's single-choice filter options, binding each entry through holders built by
 * CategoryOptionItemBuilder. A tap posts to the parent view and then marks only the tapped entry
 * checked. If that index differs from temp, the adapter refreshes and reports the entry with a
 * CategorySelectBean to SelectOptListener. selectOptionItemOnlyUi changes the checked flags and
 * temp without reporting. initAdapterTempPosition resets temp to -1, so the next tap is reported
 * even when it hits the same position.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder.CategoryOptionItemBuilder
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySelectBean
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity

import adapter.AdapterCallbacks

class FilmOptionAdapter(
    private val isExpendArea: Boolean,
    private val groupPosition: Int,
    private val selectOptListener: SelectOptListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mOptionList = mutableListOf<OptionItemEntity.ChildEntity>()
    /**
     * Index of the last reported or UI-selected option, -1 for none; a tap on this index is not
     * reported again.
     */
    private var temp = -1

    /**
     * A null list returns at once, leaving the old options and temp unchanged.
     */
    fun setData(list: List<OptionItemEntity.ChildEntity>?) {
        if (list == null) {
            return
        }
        mOptionList.clear()
        mOptionList.addAll(list)
        // temp takes the index of the first checked entry, so flags false,true,true give 1; if
        // none is checked, temp keeps its previous value.
        var index = 0
        for (option in mOptionList) {
            if (option.isChecked) {
                temp = index
                break
            }
            index++
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mOptionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = mOptionList[position]
        (holder as? AdapterCallbacks<OptionItemEntity.ChildEntity>)?.onBindViewHolder(
            entity,
            position
        )
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val createViewHolder =
            CategoryOptionItemBuilder(object : IOptItemListener {

                override fun clickOptItem(position: Int) {
                    // Posting runs the selection change after the current click has been
                    // dispatched, not inside the holder's listener.
                    parent.post {
                        selectOptionItemWithDataRefresh(position)
                    }
                }
            })
        return createViewHolder.onCreateViewHolder(parent, viewType)
    }

    // 选中指定项并通知监听者
    private fun selectOptionItemWithDataRefresh(position: Int) {
        mOptionList.forEachIndexed { index, childEntity ->
            childEntity.isChecked = index == position
        }
        // A tap on the temp position rewrites the flags but neither refreshes nor reports. An
        // index past the list end clears every flag and refreshes, but is not reported and leaves
        // temp unchanged.
        if (temp != position) {
            notifyDataSetChanged()// 保证整个区域的重新加载
            val bean = CategorySelectBean()
            bean.groupPosition = groupPosition
            bean.childPosition = position
            if (mOptionList.isNotEmpty() && position < mOptionList.size) {
                selectOptListener?.selectItem(isExpendArea, mOptionList[position], bean)
                temp = position
            }
        }
    }


    //只更新ui，不更新数据
    fun selectOptionItemOnlyUi(position: Int) {
        // Negative or too-large positions are ignored entirely, so flags and temp stay as they
        // were.
        if (position < 0 || position >= mOptionList.size) {
            return
        }
        for (i in 0 until mOptionList.size) {
            mOptionList[i].isChecked = i == position
        }
        temp = position
        notifyDataSetChanged()// 保证整个区域的重新加载
    }

    fun initAdapterTempPosition() {
        temp = -1
    }

    interface SelectOptListener {
        fun selectItem(
            isExpendArea: Boolean,
            optionItem: OptionItemEntity.ChildEntity,
            bean: CategorySelectBean,
        )
    }

}
