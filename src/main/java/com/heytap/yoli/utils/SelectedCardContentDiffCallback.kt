/*
 * Tells DiffUtil how two nullable lists of selected-film cards differ. Items are matched by sid.
 * Contents count as unchanged only when the cards are equal and the old and new current issue
 * values match, so any change of issue marks every matched item as changed.
 */
package com.heytap.yoli.utils

import androidx.recyclerview.widget.DiffUtil
import com.heytap.yoli.data.entity.SelectedFilmCardEntity

/**
 * 精选RecyclerView DiffUtil.Callback实现，以便更快的刷新RecyclerView。
 * 可对比 RecyclerView 新旧数据，以便对变化的 Item 条目进行精准的局部更新。
 */
class SelectedCardContentDiffCallback(private val mOldList: List<SelectedFilmCardEntity?>?,
                                      private val mNewList: List<SelectedFilmCardEntity?>?,
                                      private var oldCurrentIssue: Long,
                                      private var newCurrentIssue: Long) : DiffUtil.Callback() {
    /**
     * 用于获取老数据未更新前的长度。
     */
    override fun getOldListSize(): Int {
        // A null list and an empty list both report size 0, so DiffUtil never indexes into a
        // missing list.
        return if (null == mOldList || mOldList.isEmpty()) {
            0
        } else mOldList.size
    }

    /**
     * 用于获取新数据的长度。
     */
    override fun getNewListSize(): Int {
        return if (null == mNewList || mNewList.isEmpty()) {
            0
        } else mNewList.size
    }

    /**
     * 判断两个对象 是否是同一个item。
     * 用于标识两个item是否代表同一个entity
     *
     * @param oldItemPosition 老数据下标。
     * @param newItemPosition 新数据下标。
     * @return 是否相同。
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Null entries, or entries whose sid is null, give null on both sides, and null == null
        // makes them count as the same item.
        return mOldList?.get(oldItemPosition)?.sid == mNewList?.get(newItemPosition)?.sid
    }

    /**
     * 判断更新前后同一item的内容是否相同（期数也需一致）。
     *
     * @param oldItemPosition 老数据下标。
     * @param newItemPosition 新数据下标。
     * @return 是否相同。
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val selectedCard = mNewList?.get(newItemPosition)
        // Card equality comes from the entity's own equals; the issue check applies to all
        // positions alike.
        return selectedCard == mOldList?.get(oldItemPosition) && oldCurrentIssue == newCurrentIssue
    }


}
