/*
 * Handles a closed ad in the detail feed. It scans the adapter's items for the first one whose ad
 * uid matches the closed ad, then passes that index and entity to the fragment.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.text.TextUtils
import android.view.View

import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.ixtavio.feed.api.ad.UniqueAd

import app.feed.entity.castTo
import app.log4.YoliLog

class DetailFeedAdInteractionListener(private val fragment: DetailFeedFragment) : CaAdInteractionListener() {
    override fun onAdClose(view: View, uniqueAd: UniqueAd, position: Int, reason: String?, extra: Map<String, String>?) {
        val TAG = "DetailFeedPlayerAdapter"
        YoliLog.debug(TAG, " onAdClose  " + uniqueAd.adUid)
        // Each item must be a DrareVanContentEntity, or the cast throws. The return leaves
        // onAdClose at the first match. Items that castTo turns into null give a null uid, and
        // TextUtils.equals counts two nulls as equal.
        fragment.playPageView.playPageAdapter.dataList.forEachIndexed { index, any ->
            val drareVanContentEntity: DrareVanContentEntity = any as DrareVanContentEntity
            val adUnionEntity: UnifiedAdTransparentEntity? = drareVanContentEntity.castTo(UnifiedAdTransparentEntity::class.java)
            if (TextUtils.equals(adUnionEntity?.getAdUid(), uniqueAd.adUid)) {
                fragment.handleOnAdClose(index, drareVanContentEntity)
                return
            }
        }
    }
}
