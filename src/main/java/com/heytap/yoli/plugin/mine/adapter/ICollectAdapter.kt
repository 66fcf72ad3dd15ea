package com.heytap.yoli.plugin.mine.adapter

/**
 * 记录普通模式与编辑模式下的状态处理
 */
interface ICollectAdapter {
    fun getDataListSize(): Int
    fun isSelectMode(): Boolean
    fun isSelectAll(): Boolean
    fun isHaveSelectData(): Boolean
    fun getSelectCount(): Int
    /**
     * Takes an Int mode, not a Boolean, unlike selectAll below.
     */
    fun updateItemViewMode(selectMode: Int)
    fun selectAll(isSelect: Boolean)
}
