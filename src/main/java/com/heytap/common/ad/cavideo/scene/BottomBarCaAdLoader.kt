/*
 * Loads and shows bottom-bar ads: getBottomBarAdData passes ids, timeout and listener straight to
 * the shared loader, and showBottomBarAdView turns one returned ad into a view inside a given
 * parent.
 */
package com.heytap.common.ad.cavideo.scene

import android.content.Context
import android.view.ViewGroup
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.utils.patchCaAdTextFlag
import com.ixtavio.ca.video.ui.api.factory.BottomBarAdViewFactory
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.view.TemplateNativeAdView

/**
 * 长视频底部导航条广告创建类
 *
 */
class BottomBarCaAdLoader(context: Context) : AbsCommonAdLoader(context) {

    companion object {
        const val TAG = "BottomBarCaAdCreator"
    }

    private val adLocation = "bottomBar"
    private val adViewFactory: AdViewFactory = BottomBarAdViewFactory()

    override fun getAdLocation(): String {
        return adLocation
    }

    override fun getAdViewFactory(): AdViewFactory {
        return adViewFactory
    }

    fun getBottomBarAdData(
        posIds: String?,
        timeout: Int?,
        caVideoAdLoadListener: ICaVideoAdLoadListener
    ) {
        // Unlike the banner loaders there is no empty check here; empty ids still reach loadData,
        // and createAdRequest then returns null.
        loadData(posIds, timeout, caVideoAdLoadListener)
    }

    /**
     * The view type comes from the ad's adUid, and the created view is added to the parent before
     * it is bound; patchCaAdTextFlag then runs on the whole parent, not only on the new view.
     */
    fun showBottomBarAdView(parentView: ViewGroup, uniqueAd: UniqueAd) {
        // 获取 viewHolder 类型
        val viewType = recyclerAdHelper.getItemViewType(uniqueAd.adUid)
        // 创建 holder view
        val adView: TemplateNativeAdView = recyclerAdHelper.createHolderView(parentView, viewType)
        parentView.addView(adView)
        // 真正绑定View内容
        recyclerAdHelper.bindHolderView(adView, uniqueAd.adUid)
        patchCaAdTextFlag(parentView)
    }

}
