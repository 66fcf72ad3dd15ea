package com.heytap.yoli.plugin.mine.adapter

import androidx.recyclerview.widget.DiffUtil
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo

class MineTableDiffCallback(private val old: List<DynamicEntryInfo>, private val new: List<DynamicEntryInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldInfo = old[oldItemPosition]
        val newInfo = new[newItemPosition]
        return oldInfo.id == newInfo.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldInfo = old[oldItemPosition]
        val newInfo = new[newItemPosition]
        return (oldInfo == newInfo) && (oldInfo.unreadMsgCount == newInfo.unreadMsgCount) && oldInfo.moduleTitle == newInfo.moduleTitle &&
                oldInfo.category == newInfo.category && oldInfo.moduleType == newInfo.moduleType
                && oldInfo.latestUsers == newInfo.latestUsers
    }
}
