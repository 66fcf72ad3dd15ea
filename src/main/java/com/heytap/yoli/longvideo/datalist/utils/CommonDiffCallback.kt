/*
 * Base DiffUtil callback over two nullable lists, where a null list counts as size 0, so DiffUtil
 * never asks for positions in it. Subclasses implement compareItemsType and compareItemsContent
 * with positions that index mOldList and mNewList.
 */
package com.heytap.yoli.longvideo.datalist.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * 自带泛型的差异比较callback
 */
abstract class CommonDiffCallback<T>(val mOldList: List<T>?, val mNewList: List<T>?) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return if (mOldList == null || mOldList.isEmpty()) {
            0
        } else {
            mOldList.size
        }
    }

    override fun getNewListSize(): Int {
        return if (mNewList == null || mNewList.isEmpty()) {
            0
        } else {
            mNewList.size
        }
    }

    /**
     * DiffUtil calls areContentsTheSame only for pairs where this returned true, so
     * compareItemsType must compare identity, not content.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return compareItemsType(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return compareItemsContent(oldItemPosition, newItemPosition)
    }

    abstract fun compareItemsType(oldItemPosition: Int, newItemPosition: Int): Boolean

    abstract fun compareItemsContent(oldItemPosition: Int, newItemPosition: Int): Boolean
}
