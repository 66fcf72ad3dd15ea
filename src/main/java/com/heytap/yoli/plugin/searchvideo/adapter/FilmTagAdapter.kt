/*
 * Shows a row of selectable sort tags and keeps at most one of them checked by rewriting isChecked
 * on every tag. Holders come from TagCardOptionItemBuilder, whose click reports are posted onto
 * the parent view and routed to selectedOptionItem. That method calls the listener only when the
 * chosen index differs from tempPos. selectOptionItem sets the checked tag from code without
 * calling the listener.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterCallbacks
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoTagSortType
import com.heytap.yoli.plugin.searchvideo.itemview.IOptTagListener
import com.heytap.yoli.plugin.searchvideo.itemview.TagCardOptionItemBuilder

class FilmTagAdapter(private val selectedTagListener:SelectedTagListener?=null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tagList = mutableListOf<LongVideoTagSortType>()
    /**
     * Index of the tag selected last; it starts at -1, so the first click on any index counts as a
     * change.
     */
    private var tempPos = -1

    fun clear() {
        tagList.clear()
        notifyDataSetChanged()
        tempPos = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = tagList[position]
        if (holder is AdapterCallbacks<*>) {
            (holder as AdapterCallbacks<LongVideoTagSortType>).onBindViewHolder(entity, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val onOptTagListener = object : IOptTagListener {
            override fun clickOptItem(position: Int) {
                // Posting runs the selection later on the view's message queue rather than inside
                // the click callback itself.
                parent.post {
                    selectedOptionItem(position)
                }
            }
        }
        return TagCardOptionItemBuilder(onOptTagListener).onCreateViewHolder(parent, viewType)
    }

    /**
     * 选择第position项
     */
    fun selectOptionItem(position: Int) {
        // Empty lists and out-of-range positions are ignored, so the checked flags and tempPos
        // stay as they were.
        if(tagList.isEmpty() || position < 0 || position >= tagList.size) return
        tagList.indices.forEach {
            tagList[it].isChecked = it == position
        }
        tempPos = position
        notifyDataSetChanged()
    }

    /**
     * 选择第position项
     * 与上面方法的区别： 选中项变化时进行回调通知操作
     */
    fun selectedOptionItem(position: Int) {
        tagList.indices.forEach {
            tagList[it].isChecked = it == position
        }
        // For example, with tempPos at 2, clicking index 2 only rewrites the flags, while clicking
        // index 3 refreshes the list, calls the listener with 3 and stores 3.
        if (tempPos != position) {
            notifyDataSetChanged()
            selectedTagListener?.selectedItem(position)
            tempPos = position
        }
    }

    fun setData(list: List<LongVideoTagSortType>?){
        if (list == null) return
        tagList.clear()
        tagList.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position:Int) =  tagList[position]

    override fun getItemCount(): Int {
        return tagList.size
    }

    interface SelectedTagListener{
        fun selectedItem(position:Int)
    }
}
