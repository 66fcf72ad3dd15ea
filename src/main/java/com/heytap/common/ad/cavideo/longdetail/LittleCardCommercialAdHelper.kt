/*
 * Provides the small-card ad variant of the commercial ad helper. A nested SDK helper supplies
 * fixed playback configs and a small-card view factory. The outer helper creates that SDK helper
 * lazily from the app context and the inherited ad native, and exposes one entry point for
 * immersive colours. That entry point rebuilds the factory's UI config from a colour bean.
 */
package com.heytap.common.ad.cavideo.longdetail

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper
import com.heytap.common.ad.cavideo.longdetail.common.BaseCommercialAdHelper
import com.ixtavio.ca.video.ui.api.factory.LongVideoSmallCardViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

/**
 * dess:
 *   长详情小卡广告
 */
class LittleCardCommercialAdHelper : BaseCommercialAdHelper() {

    /**
     * Built only on first access. This also resolves the base class's lazy feedAdNative, which is
     * passed into the SDK helper.
     */
    override val baseAdSdk: AbsAdSdkHelper by lazy {
        LittleCardAdSdk(AppContextHolder.getInstance().appContext, feedAdNative)
    }

    class LittleCardAdSdk(
        val context: Context,
        feedAdNative: FeedAdNative,
    ) : AbsAdSdkHelper(context, feedAdNative) {
        /**
         * Same values as the waterfall helper: mute, auto-stop and auto-play type set to 1, and
         * image duration 10 * 1000 = 10000.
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
            // When viewFactory is any other type, the call does nothing and the previous uiConfig
            // stays.
            if (viewFactory is LongVideoSmallCardViewFactory) {
                // Unlike the waterfall and banner variants, this one also colours the app-info
                // text. The ad flag, close icon and app info all take the subtitle colour.
                val uiConfig = UiConfig.Builder()
                    .setTitleTextColor(immersiveConfig.titleColor)
                    .setSubTitleTextColor(immersiveConfig.subTitleColor)
                    .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                    .setAdFlagTextColor(immersiveConfig.subTitleColor)
                    .setCloseIconColor(immersiveConfig.subTitleColor)
                    .setAppInfoTextColor(immersiveConfig.subTitleColor)
                    .build()
                (viewFactory as LongVideoSmallCardViewFactory).uiConfig = uiConfig
            }
        }

        override fun initViewFactory(): AdViewFactory {
            return LongVideoSmallCardViewFactory()
        }
    }

    /**
     * The class is final and baseAdSdk is declared as a LittleCardAdSdk, so the safe cast never
     * yields null here.
     */
    fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
        (baseAdSdk as? LittleCardAdSdk)?.setImmersiveConfigs(immersiveConfig)
    }
}
