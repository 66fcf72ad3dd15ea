/*
 * Base adapter for download lists that adds edit (select) mode, selection flags kept on the items,
 * and a set of already reported ids to the base class's mDataList. Subclasses bind rows and create
 * holders. getItemViewType returns each item's own type for them to switch on, and selection
 * changes write isSelected on the items before notifying.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.view.FilmExposedAdapter
import com.heytap.yoli.component.utils.ListUtils
import download.item.DownloadListItem
import ui2.ScrollListener

abstract class FilmDownloadAdapter<T : DownloadListItem>(mlistener: ScrollListener, lifecycleOwner: LifecycleOwner) :
    FilmExposedAdapter<T, RecyclerView.ViewHolder>(lifecycleOwner) {

    companion object keys {
        const val viewModeKey = "view_mode"
        const val selectStateKey = "select_state"

        fun getViewModeKey() = viewModeKey
        fun getSelectStateKey() = selectStateKey
    }

    /**
     * 是否是列表编辑模式，默认否
     */
    private var selectMode = false

    private var listener: ScrollListener = mlistener
    /**
     * Ids whose statistics a subclass has already reported; subclasses add on first bind, so each
     * id is reported once for the life of this adapter.
     */
    private val boundIds = HashSet<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun setData(infoNew: List<T>) {
        // An empty list goes through clear(), so the removal is notified as a range of the old
        // size.
        if (infoNew.isEmpty()) {
            clear()
            return
        }
        super.setData(infoNew)
    }

    fun clear() {
        // Read before clearing: afterwards itemCount is 0, and with 5 rows the call must still
        // report 5 removals from 0.
        val itemCount = itemCount
        mDataList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount() = mDataList?.size ?: 0

    override fun getItem(position: Int): T? {
        if (!ListUtils.isAvailable(mDataList, position)) {
            return null
        }
        return mDataList!![position]
    }

    override fun getItemViewType(position: Int): Int {
        return mDataList!![position].type
    }

    /**
     * Counts only download entries, whereas getSelectedItems below returns any item whose flag is
     * set.
     */
    fun getSelectCount() = if (mDataList.isNullOrEmpty()) 0 else mDataList.count { it.isDownloadEntry() && it.isSelected }

    fun getSelectedItems() = mDataList.filter { it.isSelected }

    fun removeRange(start: Int, count: Int) {
        // Removes from the last index down so earlier indices do not shift; start 2, count 3
        // removes 4, 3, then 2.
        for (i in start + count - 1 downTo start) {
            mDataList.removeAt(i)
        }
        notifyItemRangeRemoved(start, count)
    }

    fun updateSelectMode(isSelectMode: Boolean) {
        this.selectMode = isSelectMode
        if(!this.selectMode){
            mDataList.forEach {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Items that are not download entries are ignored; an empty list gives false, and [header,
     * selected entry] gives true.
     */
    fun isSelectAll() = !mDataList.isNullOrEmpty() && mDataList.all { !it.isDownloadEntry() || it.isSelected }

    fun selectAll(isSelect: Boolean) {
        if (mDataList.isNullOrEmpty()) return
        for ((index, item) in mDataList.withIndex()) {
            // Only entries whose flag actually changes are notified, each with the select-state
            // payload.
            if (item.isDownloadEntry() && item.isSelected != isSelect) {
                item.isSelected = isSelect
                notifyItemChanged(index, selectStateKey)
            }
        }
    }

    open fun removeItem(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun isSelectMode() = selectMode
    fun setSelectMode(isSelect: Boolean) {
        selectMode = isSelect
    }

    fun getBoundIds() = boundIds

    fun getListener() = listener

    fun setListener(listener: ScrollListener) {
        this.listener = listener
    }


}
