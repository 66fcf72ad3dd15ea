package com.heytap.mid_kit.common.ad

import android.view.ViewGroup
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliHeytapAdView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

/**
 * Puts the ad cards of the short-video detail pages (the detail page card, the related list's big
 * picture) into their containers and binds them with their stat info.
 */
object ShortVideoAdsUtils {

    /**
     * Shows [adInfo] in [container] as a view of [clazz] (of the given style): [oldView] is reused
     * when it is of that class, otherwise the ad manager builds one. The stat info is made from the
     * ad's place (source id, ad type and code, location, position, detail page, page id) and the
     * video it sits under. Returns the bound view, or [oldView] when there is no container or no
     * view could be made.
     */
    @JvmStatic
    fun <V : YoliHeytapAdView<*>> initAdView(
        container: ViewGroup?,
        oldView: V?,
        clazz: Class<V>,
        style: Int,
        adInfo: YoliHeytapAdInfo,
        videoInfo: DrareVanContentEntity?,
        fromId: String?,
        adType: String?,
        adCode: String?,
        adLocation: String?,
        itemPosition: Int,
        isDetailPage: Boolean,
        pageId: String?,
        immerseColorCfg: YoliAdImmerseColorCfg?,
        listener: IYoliAdViewListener?
    ): V? {
        container ?: return oldView
        val adView = oldView?.takeIf { clazz.isInstance(it) }
            ?: YoliAdManager.get()?.createAdView(container.context, clazz, style)
            ?: return oldView
        val statInfo = AdStatUtil.covertToAdStatInfo(
            fromId, adType, adCode, adLocation, itemPosition, isDetailPage, true, 0
        )
        statInfo.pageId = pageId
        statInfo.videoId = videoInfo?.articleId
        if (adView.parent !== container) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            container.removeAllViews()
            container.addView(adView)
        }
        bind(adView, adInfo, statInfo, immerseColorCfg, listener)
        return adView
    }

    /** Binds [adInfo] with [statInfo] to an ad view already in place, reporting to [listener]. */
    @JvmStatic
    fun bindView(
        adView: YoliHeytapAdView<*>,
        adInfo: YoliHeytapAdInfo,
        statInfo: YoliAdStatInfo,
        listener: IYoliAdViewListener?
    ) {
        bind(adView, adInfo, statInfo, null, listener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(
        adView: YoliHeytapAdView<*>,
        adInfo: YoliHeytapAdInfo,
        statInfo: YoliAdStatInfo,
        immerseColorCfg: YoliAdImmerseColorCfg?,
        listener: IYoliAdViewListener?
    ) {
        adView.adViewListener = listener
        (adView as YoliHeytapAdView<YoliHeytapAdInfo>).bindView(adInfo, statInfo, immerseColorCfg)
    }
}
