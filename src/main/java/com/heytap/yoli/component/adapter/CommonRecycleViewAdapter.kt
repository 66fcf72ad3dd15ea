/*
 * Base RecyclerView adapter that inflates a layout the subclass chooses for each view type. On
 * bind it hands each item and the shared click listener to subclass hooks. The data list is
 * replaced whole by setData, which triggers a full refresh.
 */
package com.heytap.yoli.component.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListener

abstract class CommonRecycleViewAdapter<T>(callback: ClickListener<T>) :
    RecyclerView.Adapter<CommonRecycleViewAdapter.CommonViewHolder>() {

    var dataList: List<T>? = null
        private set

    private val mCallback: ClickListener<T> = callback

    init {
        dataList = ArrayList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<T>?) {
        // Null or empty input is ignored, so the list cannot be cleared through this method and
        // the old rows stay shown.
        if (dataList.isNullOrEmpty()) return
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(viewType), parent, false)
        return CommonViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // A position past the end of the list, or a null item, skips binding without any error.
        val itemData: T = dataList?.getOrNull(position) ?: return
        setItemCallback(holder, itemData, mCallback)
        bindView(holder,itemData, holder.bindingAdapterPosition)
    }

    class CommonViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    abstract fun bindView(holder: CommonViewHolder, itemData: T, position: Int)
    abstract fun setItemCallback(
        holder: CommonViewHolder,
        itemData: T,
        mCallback: ClickListener<T>?
    )

    abstract fun getLayoutId(viewType: Int): Int
}
