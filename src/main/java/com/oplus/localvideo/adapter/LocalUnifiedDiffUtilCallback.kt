/*
 * Tells DiffUtil how two fixed lists of content entities differ. Identity and content both use
 * equals, so an entity whose equality changes is treated as a removed item plus an inserted one,
 * not an updated one.
 */
package com.oplus.localvideo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class LocalUnifiedDiffUtilCallback(private val oldList: List<DrareVanContentEntity>,
                                   private val newList: List<DrareVanContentEntity>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition];
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
