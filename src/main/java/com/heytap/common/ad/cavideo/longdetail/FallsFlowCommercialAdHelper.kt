/*
 * Provides the large-card waterfall ad variant of the commercial ad helper. The nested SDK helper
 * fixes the playback configs and supplies a waterfall view factory. The outer helper builds that
 * SDK helper lazily from the app context and the base class's shared ad native. Immersive colours
 * reach the factory only through setImmersiveConfig, which forwards to the nested helper.
 */
package com.heytap.common.ad.cavideo.longdetail

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper
import com.heytap.common.ad.cavideo.longdetail.common.BaseCommercialAdHelper
import com.ixtavio.ca.video.ui.api.factory.LongVideoWaterfallAdViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

/**
 * dess: 长详情大卡信息流
 *
 */
class FallsFlowCommercialAdHelper : BaseCommercialAdHelper() {

    /**
     * Lazy, so the SDK helper is created on first use. Creating it also resolves the inherited
     * lazy feedAdNative. Each helper instance gets its own SDK helper.
     */
    override val baseAdSdk: AbsAdSdkHelper by lazy {
        FallsFlowAdSdk(AppContextHolder.getInstance().appContext, feedAdNative)
    }

    class FallsFlowAdSdk(
        val context: Context,
        feedAdNative: FeedAdNative,
    ) : AbsAdSdkHelper(context, feedAdNative) {
        /**
         * Mute, auto-stop and auto-play type are each set to 1, and image duration to 10 * 1000 =
         * 10000.
         */
        override fun initAdConfigs(): AdConfigs {
            return AdConfigs.Builder()
                .setPlayWithMute(1)
                .setAutoStopPlay(1)
                .setAutoPlayType(1)
                .setImageDuration(10 * 1000)
                .build()
        }

        fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
            // If the factory is of another type, the colours are dropped without any error.
            if (viewFactory is LongVideoWaterfallAdViewFactory) {
                // The ad flag and close icon reuse the subtitle colour rather than having colours
                // of their own.
                val uiConfig = UiConfig.Builder()
                    .setTitleTextColor(immersiveConfig.titleColor)
                    .setSubTitleTextColor(immersiveConfig.subTitleColor)
                    .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                    .setAdFlagTextColor(immersiveConfig.subTitleColor)
                    .setCloseIconColor(immersiveConfig.subTitleColor)
                    .build()
                (viewFactory as LongVideoWaterfallAdViewFactory).uiConfig = uiConfig
            }
        }

        override fun initViewFactory(): AdViewFactory {
            return LongVideoWaterfallAdViewFactory()
        }
    }

    /**
     * The class is final and baseAdSdk is always a FallsFlowAdSdk here, so the safe cast always
     * succeeds. The first call creates the lazy SDK helper.
     */
    fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
        (baseAdSdk as? FallsFlowAdSdk)?.setImmersiveConfigs(immersiveConfig)
    }
}
