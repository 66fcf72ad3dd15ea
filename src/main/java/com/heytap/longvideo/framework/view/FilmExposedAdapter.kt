/*
 * Backs a RecyclerView adapter with the public list mDataList, and pairs each edit with the
 * matching notify call so that positions stay in step with the data. Reads and removals check the
 * index first and return -1 or null instead of throwing. Callers that edit mDataList directly must
 * send the notify call themselves.
 */
package com.heytap.longvideo.framework.view

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ad2.DataItem
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.utils.ListUtils

abstract class FilmExposedAdapter<T : DataItem, H : RecyclerView.ViewHolder>(lifecycleOwner: LifecycleOwner) :
    AbsExposedAdapter<T, H>(lifecycleOwner) {
    @JvmField
    var mDataList: MutableList<T> = ArrayList<T>()

    fun addData(infoNew: List<T>) {
        if (infoNew.isEmpty()) {
            return
        }
        // The old count is the first new position: with 3 items and 2 new ones, inserts are
        // reported at positions 3 and 4.
        val preSize = getItemCount()
        val size = infoNew.size
        mDataList.addAll(infoNew)
        notifyItemRangeInserted(preSize, size)
    }

    fun addItem(info: T) {
        mDataList.add(info)
        notifyItemInserted(mDataList.size - 1)
    }

    fun addItem(info: T, index: Int) {
        if (!ListUtils.isIndexValid(mDataList, index)) {
            return
        }
        mDataList.add(index, info)
        notifyItemInserted(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(infoNew: List<T>) {
        // An empty list is ignored, so setData cannot empty the adapter; clearAll does that.
        if (infoNew.isEmpty()) {
            return
        }
        mDataList.clear()
        mDataList.addAll(infoNew)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        if (!mDataList.isEmpty()) {
            mDataList.clear()
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (!ListUtils.isIndexValid(mDataList, position)) {
            return -1
        }
        return mDataList.get(position).viewType
    }

    override fun getItem(position: Int): T? {
        return if (!ListUtils.isIndexValid(mDataList, position)) {
            null
        } else mDataList.get(position)
    }

    fun deleteItem(index: Int): T? {
        if (!ListUtils.isIndexValid(mDataList, index)) {
            return null
        }
        val remove = mDataList.removeAt(index)
        notifyItemRemoved(index)
        return remove
    }

    fun getDataArrayList(): ArrayList<T> {
        // Returns the live list, not a copy. The cast holds only while mDataList is still an
        // ArrayList.
        return mDataList as ArrayList<T>
    }

    fun getDataList(): List<T> {
        return mDataList
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
