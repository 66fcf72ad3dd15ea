/*
 * Loads and shows recommend-banner ads through the shared loader, using the recommendBanner
 * location and a RecommendBannerViewFactory. showRecommendBannerView creates a view for one ad,
 * clears its default background, then adds, tags and binds it, while bindRecommendBannerView only
 * rebinds an existing view.
 */
package com.heytap.common.ad.cavideo.scene

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.ixtavio.ca.video.ui.api.factory.RecommendBannerViewFactory
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.ad.UniqueAd

class RecommendBannerAdLoader(context: Context) : AbsCommonAdLoader(context) {
    companion object {
        const val TAG = "RecommendBannerAdLoader"
    }

    private val adLocation = "recommendBanner"
    private val adViewFactory: AdViewFactory = RecommendBannerViewFactory()

    override fun getAdLocation(): String {
        return adLocation
    }

    override fun getAdViewFactory(): AdViewFactory {
        return adViewFactory
    }

    fun getRecommendBannerAdData(
        posIds: String?,
        timeout: Int?,
        caVideoAdLoadListener: ICaVideoAdLoadListener
    ) {
        // Empty or null ids return at once; the listener is neither stored nor called.
        if (TextUtils.isEmpty(posIds)) {
            return
        }
        loadData(posIds, timeout, caVideoAdLoadListener)
    }

    fun showRecommendBannerView(parentView: ViewGroup, uniqueAd: UniqueAd, adId: Int) {
        // 获取 viewHolder 类型
        val viewType = recyclerAdHelper.getItemViewType(uniqueAd.adUid)
        // 创建 holder view
        val adView: FrameLayout = recyclerAdHelper.createHolderView(parentView, viewType)
        // Resource 0 clears the first child's background; this happens before the view is added
        // and bound, and is skipped if the holder has no child.
        adView.getChildAt(0)?.let {
            // 去掉默认背景
            it.setBackgroundResource(0)
        }
        parentView.addView(adView)
        // The caller's adId is kept in the view's tag and is not read here.
        adView.tag = adId
        // 真正绑定View内容
        recyclerAdHelper.bindHolderView(adView, uniqueAd.adUid)
        patchCaAdTextFlag(parentView)
    }

    fun bindRecommendBannerView(view: View, uniqueAd: UniqueAd) {
        recyclerAdHelper.bindHolderView(view, uniqueAd.adUid)
    }

}
