/*
 * Diff callback for DrareVanContentEntity lists where items match when their styleType is equal,
 * and content never counts as equal because compareItemsContent always returns false.
 */
package com.heytap.yoli.longvideo.datalist.utils

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class DrareVanContentDiffCallback(oldList: List<DrareVanContentEntity>?, newList: List<DrareVanContentEntity>?) : CommonDiffCallback<DrareVanContentEntity>(oldList, newList) {
    override fun compareItemsType(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldList?.get(oldItemPosition)?.styleType == mNewList?.get(newItemPosition)?.styleType
    }


    override fun compareItemsContent(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

}
