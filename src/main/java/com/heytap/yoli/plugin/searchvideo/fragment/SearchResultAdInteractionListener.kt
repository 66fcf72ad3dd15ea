/*
 * Handles an ad closing in the search results by finding that ad's entry in the fragment's adapter
 * data and posting a deletion request for it on the event bus.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.text.TextUtils
import android.view.View
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.ixtavio.feed.api.ad.UniqueAd

class SearchResultAdInteractionListener(private val fragment: SearchResultItemFragment) : CaAdInteractionListener() {
    override fun onAdClose(view: View, uniqueAd: UniqueAd, position: Int, reason: String?, extra: Map<String, String>?) {
        YoliLog.d("SearchResultItemFragment", "onAdClose. adUid:${uniqueAd.adUid}) ")
        // Entries match by ad uid through TextUtils.equals, so two null uids also match. Only the
        // first match is used, and if nothing matches, nothing is posted.
        val deleteItem = fragment.videoListAdapter.dataList.withIndex()
            .find { it.value is UnifiedAdTransparentEntity && TextUtils.equals((it.value as UnifiedAdTransparentEntity).getAdUid(), uniqueAd.adUid) }
        deleteItem?.let {
            YoliLog.d("SearchResultItemFragment", "onAdClose. deleteItem.")
            // The found entry is cast to the content entity to read its ids, so the matched ad
            // entry has to be that type as well.
            LiveDataBus.get().with("delete_item")
                .postValue(DeleteInfo((deleteItem.value as DrareVanContentEntity).fromId, (deleteItem.value as DrareVanContentEntity).articleId))
        }
    }
}
