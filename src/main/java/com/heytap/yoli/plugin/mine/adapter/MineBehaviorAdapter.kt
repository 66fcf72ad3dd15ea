package com.heytap.yoli.plugin.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabBehaviorItemBinding

class MineBehaviorAdapter : RecyclerView.Adapter<MineBehaviorAdapter.TableHolder>() {

    private var mDynamicEntryInfoList: MutableList<DynamicEntryInfo> = mutableListOf()

    fun setData(dynamicEntryInfoList: MutableList<DynamicEntryInfo>) {
        // Keeps the caller's list by reference, so later changes by the caller show up after the
        // next notify.
        this.mDynamicEntryInfoList = dynamicEntryInfoList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TableHolder, position: Int) {
        val dynamicEntryInfo: DynamicEntryInfo = mDynamicEntryInfoList[position]
        holder.binding.numTipTv.pointMode = 1
        holder.binding.tableItemIcon.setImageResource(dynamicEntryInfo.order)
        holder.binding.numTipTv.isVisible = dynamicEntryInfo.unreadMsgCount > 0
        holder.binding.tableItemName.text = dynamicEntryInfo.title
        // Runs on every bind, so recycled holders have the listener attached again.
        StViewScaleUtils.attachScaleTouchListenerToView(holder.binding.tableItemIcon, holder.binding.root)
        // Position is captured when the item is bound and is not looked up again on click. The
        // listener is read at click time, so a listener set after binding still fires.
        holder.mView.setOnClickListener {
            mListener?.onItemClicked(it, dynamicEntryInfo, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableHolder {
        val binding =
            YoliMinetabBehaviorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return mDynamicEntryInfoList.size
    }

    /**
     * The id equals the position, so ids follow slots, not entries, when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private var mListener: OnItemClicker? = null

    fun setItemClickListener(listener: OnItemClicker) {
        mListener = listener
    }

    class TableHolder(var mView: View, val binding: YoliMinetabBehaviorItemBinding) :
        RecyclerView.ViewHolder(mView)

    interface OnItemClicker {
        fun onItemClicked(view: View, dynamicEntryInfo: DynamicEntryInfo, position: Int)
    }
}
