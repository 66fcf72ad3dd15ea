/*
 * BannerView shows one carousel slide, either as an ad from the SDK placed into an ad container or
 * as an operations image loaded from a URL. The layout is inflated once at construction, and the
 * image view and ad container from it are kept. initBannerItem stores the item and its position,
 * then makes exactly one of those two children visible, chosen by the item's picType.
 * rebindAdBannerView reuses the ad view already in the container and binds it again to the item's
 * ad.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.common.image.ImageManager
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import app.search2.getSdkAdId

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays -1 until initBannerItem runs; it is handed to showPersonalBannerView as the slide's
     * position.
     */
    private var index = -1
    private lateinit var bannerInfo: SowingItem
    private lateinit var bannerImage: ImageView
    private lateinit var adContainer: FrameLayout
    private lateinit var bannerItemView: View
    private val personalBannerAdLoader by lazy {
        YoliCaVideoPubAdManager.personalBannerAdLoader
    }

    init {
        initView(context)
    }

    private fun initAdBanner(bannerInfo: SowingItem) {
        bannerImage.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        // If no ad is found for the item's SDK ad id, the container is still shown but nothing is
        // added to it.
        YoliCaVideoPubAdManager.getUniqueAd(bannerInfo.getSdkAdId())?.let { uniqueAd ->
            personalBannerAdLoader.showPersonalBannerView(adContainer, uniqueAd, index)
        }
    }

    private fun initBannerImage(bannerInfo: SowingItem) {
        adContainer.visibility = View.GONE
        bannerImage.visibility = View.VISIBLE
        ImageManager.getInstance().loadImage(bannerImage, bannerInfo.picUrl)
    }

    private fun initView(context: Context) {
        // Clears any children first, so the view always holds a single inflated item layout.
        this.removeAllViews()
        bannerItemView =
            LayoutInflater.from(context).inflate(R.layout.item_mine_banner_view, null)
        bannerImage = bannerItemView.findViewById(R.id.banner_image)
        adContainer = bannerItemView.findViewById(R.id.ad_container)
        addView(bannerItemView)
    }

    fun initBannerItem(info: SowingItem, index: Int) {
        this.bannerInfo = info
        this.index = index
        if (isAdBanner(this.bannerInfo)) {
            // sdk 横幅广告展示
            initAdBanner(this.bannerInfo)
        } else {
            // 运营横幅展示
            initBannerImage(this.bannerInfo)
        }
    }

    fun rebindAdBannerView(bannerInfo: SowingItem) {
        // Works only after showPersonalBannerView has put a view at child 0; with an empty
        // container nothing happens.
        adContainer.getChildAt(0)?.let { adView ->
            YoliCaVideoPubAdManager.getUniqueAd(bannerInfo.getSdkAdId())?.let { uniqueAd ->
                personalBannerAdLoader.bindPersonalBannerView(adView, uniqueAd)
            }
        }
    }

    fun setDrawableViewBackground(@ColorInt color: Int) {
        bannerImage.setBackgroundColor(color)
        adContainer.setBackgroundColor(color)
    }

    private fun isAdBanner(bannerInfo: SowingItem): Boolean {
        // Only the exact string "sdkAd" selects the ad path; every other picType, including null,
        // shows the image.
        return bannerInfo.picType == "sdkAd"
    }
}
