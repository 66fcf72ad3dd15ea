/*
 * Removes a closed ad from the channel list. It looks in the fragment adapter's list for the first
 * transparent ad entity whose ad UID matches the closed ad. If one is found, it posts that item's
 * fromId and articleId on the "delete_item" bus channel. If none matches, nothing is posted.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import android.text.TextUtils
import android.view.View
import app.log4.FormattedLog
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.ixtavio.feed.api.ad.UniqueAd

/**
 * 广告监听
 *
 */
class AdCloseListener(private val fragment: ChannelPageFragment) : CaAdInteractionListener() {

    override fun onAdClose(view: View, uniqueAd: UniqueAd, position: Int, desc: String?, labels: Map<String, String>?) {
        FormattedLog.debug("DataListPage", "ChannelPageFragment", " onAdClose  ${uniqueAd.adUid}")
        val needRemoveAd =
            fragment.videoListAdapter.dataList.find { it is UnifiedAdTransparentEntity && TextUtils.equals((it as UnifiedAdTransparentEntity).getAdUid(), uniqueAd.adUid) }
        needRemoveAd?.let {
            LiveDataBus.get().with("delete_item").postValue(
                DeleteInfo(it.fromId, it.articleId)
            )
        }
    }

}
