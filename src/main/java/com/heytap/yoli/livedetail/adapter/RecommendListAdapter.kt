/*
 * Extends FilmListAdapter with a DetailItemViewFactory and adds a way to remove one ad row by its
 * ad uid. deleteItem(DeleteInfo) walks the rows in order. For style types 46 and 217 it reads the
 * ad uid by casting the row to the matching entity. It removes the first row whose uid equals
 * deleteInfo.adUid through the inherited deleteItem(Int), then stops.
 */
package com.heytap.yoli.livedetail.adapter

import android.text.TextUtils

import com.heytap.longvideo.detail.ui.adapter.DetailItemViewFactory
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.biz.entity.UnifiedTopAdOrAdListEntity
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import app.feed.entity.castTo
import adapteritem.ItemContext
import app.log4.YoliLog

class RecommendListAdapter(itemContext: ItemContext) :
    FilmListAdapter(itemContext) {
    /**
     * Sets the factory during construction, so it is in place before any rows are created.
     */
    init {
        adapterItemFactory = DetailItemViewFactory(this)
    }

    fun deleteItem(deleteInfo: DeleteInfo) {
        // An empty list returns before anything is logged.
        if (getDataArrayList().isEmpty()) {
            return
        }
        YoliLog.info(
            TAG,
            "DeleteItem, deleteInfo: adId: %s, fromId: %s, posId: %s",
            deleteInfo.adId,
            deleteInfo.fromId,
            deleteInfo.posId
        )
        // The loop is index-based because the inherited deleteItem takes an index. It breaks after
        // the first match, so indices are never reused after a removal.
        for (i in 0 until getDataArrayList().size) {
            val obj = getDataArrayList()[i]
            // This cast throws ClassCastException if any row is not a DrareVanContentEntity.
            val item = obj as DrareVanContentEntity
            YoliLog.debug(TAG, "deleteItem  item fromId is: %s", item.fromId)
            var adUid = ""
            when (item.styleType) {
                // If castTo or any link in the chain yields null, the uid falls back to an empty
                // string.
                46 ->
                    adUid = item.castTo<UnifiedLongVideoCommonEntity>(UnifiedLongVideoCommonEntity::class.java)?.content?.ad?.adUid ?: ""
                217 -> {
                    val bean =
                        item.castTo<UnifiedTopAdOrAdListEntity>(UnifiedTopAdOrAdListEntity::class.java)
                    adUid = bean?.mixAdListBean?.adUid ?: ""
                }
                else -> {
                }
            }
            if (deleteItemIfAdUidMatches(i, deleteInfo, adUid)) {
                if (item.styleType == 46) {
                    // getItemCount is read after deleteItem(i) returns, so the rows from i to the
                    // end are marked changed. For example, with a count of 9 afterwards and i = 3,
                    // six rows starting at 3 are rebound.
                    notifyItemRangeChanged(i, getItemCount() - i)
                }
                break
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal. The function returns true only after it has
     * called deleteItem(i).
     */
    private fun deleteItemIfAdUidMatches(i: Int, deleteInfo: DeleteInfo, adUid: String?): Boolean {
        if (TextUtils.equals(deleteInfo.adUid, adUid)) {
            deleteItem(i)
            return true
        }
        return false
    }

    companion object {
        /**
         * The tag is the adapter class's simple name.
         */
        val TAG: String = RecommendListAdapter::class.java.simpleName
    }
}
