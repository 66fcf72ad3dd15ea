/*
 * Provides the film banner ad variant of the commercial ad helper. It is built with a delay for
 * the solid button, which is passed into its nested SDK helper. That SDK helper builds
 * banner-specific configs and a banner card view factory. The outer helper creates the SDK helper
 * lazily and forwards immersive colours to it, which rebuilds the factory's UI config.
 */
package com.heytap.common.ad.cavideo.longdetail.common

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.ixtavio.ca.video.ui.api.factory.LongVideoBannerCardViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

/**
 * The delay defaults to 0 and is kept until the lazy SDK helper is first built.
 */
class FilmBannerCommercialAdHelper(private val solidButtonDelayTime:Int = 0) : BaseCommercialAdHelper() {

    /**
     * Created on first access. The constructor's delay is read at that time, together with the
     * inherited lazy feedAdNative.
     */
    override val baseAdSdk: AbsAdSdkHelper by lazy {
        FilmBannerSDK(AppContextHolder.getInstance().appContext, feedAdNative,solidButtonDelayTime)
    }

    class FilmBannerSDK(
        context: Context,
        feedAdNativeAd: FeedAdNative,
        private val solidButtonDelayTime:Int
    ) :
        AbsAdSdkHelper(context, feedAdNativeAd) {
        /**
         * Playback mute is set to 2, where the other helpers pass 1. Image duration is 10 * 1000 =
         * 10000.
         */
        override fun initAdConfigs(): AdConfigs {
            return LongVideoBannerCardViewFactory.BannerCardConfigs.Builder()
                .setPlayWithMute(2)
                .setAutoStopPlay(1)
                .setAutoPlayType(1)
                .setImageDuration(10 * 1000)//设置图片时长
                .setSolidButtonDelayTime(solidButtonDelayTime*1000L) //设置广告数据中实色按钮的入场时间
                .build()
        }

        fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
            // Only a banner card factory receives the colours. With any other factory the call has
            // no effect.
            if (viewFactory is LongVideoBannerCardViewFactory) {
                // The subtitle colour is also used for the ad flag and close icon.
                val uiConfig = UiConfig.Builder()
                    .setTitleTextColor(immersiveConfig.titleColor)
                    .setSubTitleTextColor(immersiveConfig.subTitleColor)
                    .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                    .setAdFlagTextColor(immersiveConfig.subTitleColor)
                    .setCloseIconColor(immersiveConfig.subTitleColor)
                    .build()
                (viewFactory as LongVideoBannerCardViewFactory).uiConfig = uiConfig
            }
        }

        override fun initViewFactory(): AdViewFactory {
            return LongVideoBannerCardViewFactory()
        }
    }

    /**
     * FilmBannerSDK is the only type baseAdSdk takes in this final class, so the forward always
     * runs.
     */
    fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
        (baseAdSdk as? FilmBannerSDK)?.setImmersiveConfigs(immersiveConfig)
    }
}
