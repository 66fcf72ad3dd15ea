/*
 * Supplies the search-page big-card ad helper by plugging a custom SDK helper into
 * BaseCommercialAdHelper. The SDK helper is created lazily from the application context and the
 * base class's feedAdNative. It supplies fixed banner-card playback configs and a
 * SearchPageAdViewFactory. Immersive colours pass from setImmersiveConfig through a safe cast into
 * the SDK helper, which then rebuilds the view factory's UiConfig.
 */
package com.heytap.yoli.plugin.searchvideo.utils

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper
import com.heytap.common.ad.cavideo.longdetail.common.BaseCommercialAdHelper
import com.ixtavio.ca.video.ui.api.factory.LongVideoBannerCardViewFactory
import com.ixtavio.ca.video.ui.api.factory.SearchPageAdViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

/**
 * @description 视频内嵌大卡广告帮助类
 */
class SearchHomeBigCardAdHelper : BaseCommercialAdHelper() {
    /**
     * Created on first access, so the first call to setImmersiveConfig may be the one that builds
     * the SDK helper.
     */
    override val baseAdSdk: AbsAdSdkHelper by lazy {
        SearchHomeBigCardSDK(
            AppContextHolder.getInstance().appContext,
            feedAdNative
        )
    }

    class SearchHomeBigCardSDK(context: Context, feedAdNativeAd: FeedAdNative) : AbsAdSdkHelper(context, feedAdNativeAd) {
        override fun initAdConfigs(): AdConfigs {
            return LongVideoBannerCardViewFactory.BannerCardConfigs.Builder()
                .setPlayWithMute(2)
                .setAutoStopPlay(1)
                .setAutoPlayType(1)
                .setImageDuration(10000L)
                .build()
        }

        /**
         * Takes effect only when viewFactory is a LongVideoBannerCardViewFactory; otherwise the
         * call does nothing. The subtitle colour is also used for the ad flag and the close icon.
         */
        fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
            if (viewFactory is LongVideoBannerCardViewFactory) {
                val longVideoBannerCardViewFactory = viewFactory as LongVideoBannerCardViewFactory
                longVideoBannerCardViewFactory.uiConfig = UiConfig.Builder()
                    .setTitleTextColor(immersiveConfig.titleColor)
                    .setSubTitleTextColor(immersiveConfig.subTitleColor)
                    .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                    .setAdFlagTextColor(immersiveConfig.subTitleColor)
                    .setCloseIconColor(immersiveConfig.subTitleColor)
                    .build()
            }
        }

        override fun initViewFactory(): AdViewFactory {
            return SearchPageAdViewFactory()
        }

    }

    /**
     * 更新沉浸色
     */
    fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
        (baseAdSdk as? SearchHomeBigCardSDK)?.setImmersiveConfigs(immersiveConfig)
    }
}
