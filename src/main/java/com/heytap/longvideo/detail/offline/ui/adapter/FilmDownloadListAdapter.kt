/*
 * Base adapter for download lists that offers the same select mode, selection queries and
 * reported-id set as FilmDownloadAdapter. It reads the base class's list through getDataList and
 * getDataArrayList instead of mDataList. It has no setData override, and refresh() gives callers a
 * full rebind without touching the data.
 */
package com.heytap.longvideo.detail.offline.ui.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.view.FilmExposedAdapter
import download.item.DownloadListItem
import ui2.ScrollListener

abstract class FilmDownloadListAdapter<T:DownloadListItem>(mlistener: ScrollListener, lifecycleOwner: LifecycleOwner):
    FilmExposedAdapter<T, RecyclerView.ViewHolder>(lifecycleOwner) {

    companion object {
        private const val viewModeKey = "view_mode"
        private const val selectStateKey = "select_state"

        fun getViewModeKey() = viewModeKey

        fun getSelectStateKey() = selectStateKey
    }

    /**
     * 是否是列表编辑模式，默认否
     */
    private var selectMode = false

    private var listener: ScrollListener = mlistener
    private val boundIds = HashSet<String>()

    // The base adapter's live list and its ArrayList view, read here as properties.
    @get:JvmName("dataListView")
    val dataList: List<T> get() = getDataList()
    /**
     * The JVM getter names differ from getDataList and getDataArrayList so these properties do not
     * clash with the base methods they call.
     */
    @get:JvmName("dataArrayListView")
    val dataArrayList: ArrayList<T> get() = getDataArrayList()

    fun clear() {
        // Captured before clearing, since the count reads 0 afterwards.
        val itemCount = itemCount
        dataArrayList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    /**
     * Only download entries count as selected here.
     */
    fun getSelectCount() = if (dataList.isNullOrEmpty()) 0 else dataList.count { it.isDownloadEntry() && it.isSelected }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    fun getSelectedItems() = dataList.filter { it.isSelected }

    fun removeRange(start: Int, count: Int) {
        // Walks from the end so each removeAt leaves lower indices in place.
        for (i in start + count - 1 downTo start) {
            dataArrayList.removeAt(i)
        }
        notifyItemRangeRemoved(start, count)
    }

    /**
     * 是否是列表编辑模式，默认否
     */
    fun isSelectMode() = selectMode

    fun setSelectMode(selectMode: Boolean) {
        // Changes the flag without any notification, so views keep the old mode until the next
        // rebind.
        this.selectMode = selectMode
    }

    fun getBoundIds() = boundIds

    fun getListener() = listener

    fun setListener(listener: ScrollListener) {
        this.listener = listener
    }

    fun updateSelectMode(isSelectMode: Boolean) {
        this.selectMode = isSelectMode
        if (!selectMode) {
            // 退出编辑模式，清除已选中item
            dataList.forEach {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Non-entries are skipped; an empty list is never all selected.
     */
    fun isSelectAll() = !dataList.isNullOrEmpty() && dataList.all { !it.isDownloadEntry() || it.isSelected }

    fun selectAll(isSelect: Boolean) {
        if (dataList.isNullOrEmpty()) return
        for ((index, item) in dataList.withIndex()) {
            if (item.isDownloadEntry() && item.isSelected != isSelect) {
                item.isSelected = isSelect
                // Partial rebind: the payload lets holders update only the selection state.
                notifyItemChanged(index, selectStateKey)
            }
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }

}
