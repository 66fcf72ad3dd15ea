/*
 * Loads and shows personal-banner ads through the shared loader, using the personalBanner location
 * and a PersonalBannerViewFactory. showPersonalBannerView creates, adds, tags and binds a view for
 * one ad, while bindPersonalBannerView rebinds an existing view to another ad.
 */
package com.heytap.common.ad.cavideo.scene

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.ixtavio.ca.video.ui.api.factory.PersonalBannerViewFactory
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.ad.UniqueAd

class PersonalBannerAdLoader(context: Context) : AbsCommonAdLoader(context) {
    companion object {
        const val TAG = "RecommendBannerAdLoader"
    }

    private val adLocation = "personalBanner"
    private val adViewFactory: AdViewFactory = PersonalBannerViewFactory()

    override fun getAdLocation(): String {
        return adLocation
    }

    override fun getAdViewFactory(): AdViewFactory {
        return adViewFactory
    }

    fun getPersonalBannerAdData(
        posIds: String?,
        timeout: Int?,
        caVideoAdLoadListener: ICaVideoAdLoadListener
    ) {
        // Empty or null ids return at once, without storing the listener or ever calling it back.
        if (TextUtils.isEmpty(posIds)) {
            return
        }
        loadData(posIds, timeout, caVideoAdLoadListener)
    }

    fun showPersonalBannerView(parentView: ViewGroup, uniqueAd: UniqueAd, adId: Int) {
        // 获取 viewHolder 类型
        val viewType = recyclerAdHelper.getItemViewType(uniqueAd.adUid)
        // 创建 holder view
        val adView: FrameLayout = recyclerAdHelper.createHolderView(parentView, viewType)
        parentView.addView(adView)
        // Stores the caller's adId in the view's tag; the id is not otherwise used here.
        adView.tag = adId
        // 真正绑定View内容
        recyclerAdHelper.bindHolderView(adView, uniqueAd.adUid)
        patchCaAdTextFlag(parentView)
    }

    fun bindPersonalBannerView(view: View, uniqueAd: UniqueAd) {
        // Only binds: no view is created, added to a parent or patched.
        recyclerAdHelper.bindHolderView(view, uniqueAd.adUid)
    }
}
