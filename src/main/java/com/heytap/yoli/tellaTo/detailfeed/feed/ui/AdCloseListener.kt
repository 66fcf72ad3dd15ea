/*
 * Handles an ad being closed by finding that ad in the play page's list and passing its index and
 * entity to the fragment. Items are scanned in order and matched by ad uid, and only the first
 * match is passed on.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import android.text.TextUtils
import android.view.View
import app.feed.entity.castTo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.ixtavio.feed.api.ad.UniqueAd

class AdCloseListener(private val fragment: TellaToDetailFeedFragment) : CaAdInteractionListener() {
    override fun onAdClose(view: View, uniqueAd: UniqueAd, code: Int, message: String?, extras: Map<String, String>?) {
        TellaToLogger.debug("DetailFeedPlayerAdapter", " onAdClose  ${uniqueAd.adUid}")
        for ((index, item) in fragment.requirePlayPageView().playPageAdapter.dataList.withIndex()) {
            // Every item in the list is assumed to be a DrareVanContentEntity; any other type
            // throws here.
            val entity = item as DrareVanContentEntity
            val transparentEntity = entity.castTo(UnifiedAdTransparentEntity::class.java)
            // TextUtils.equals treats two nulls as equal, so an item that is not an ad entity also
            // matches a closed ad whose uid is null.
            if (TextUtils.equals(transparentEntity?.getAdUid(), uniqueAd.adUid)) {
                fragment.handleOnAdClose(index, entity)
                break
            }
        }
    }

}
