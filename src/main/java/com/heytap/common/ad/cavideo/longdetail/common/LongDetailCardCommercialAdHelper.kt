/*
 * Builds the long-video detail-card ad helper: the outer class lazily creates one
 * LongDetailCardAdSdk from the application context, the inherited feedAdNative and a callback
 * block. That SDK helper supplies a LongVideoAppCardViewFactory and muted auto-play configs whose
 * listener calls block on event 0. setImmersiveConfig forwards a colour set to the SDK helper,
 * which rebuilds the factory's UiConfig from it.
 */
package com.heytap.common.ad.cavideo.longdetail.common

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.ixtavio.ca.video.ui.api.factory.LongVideoAppCardViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AbsAdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

/**
 * 长视频详情卡片广告加载逻辑类
 *
 */
class LongDetailCardCommercialAdHelper(private val block: () -> Unit = {}) : BaseCommercialAdHelper() {

    // Lazy, so the SDK helper and its view factory are created on first access; calling
    // setImmersiveConfig is itself such an access.
    override val baseAdSdk: AbsAdSdkHelper by lazy {
        LongDetailCardAdSdk(AppContextHolder.getInstance().getAppContext(), feedAdNative, block)
    }

    fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
        (baseAdSdk as? LongDetailCardAdSdk)?.setImmersiveConfigs(immersiveConfig)
    }

    class LongDetailCardAdSdk(
        val context: Context,
        feedAdNative: FeedAdNative,
        val block: () -> Unit
    ) : AbsAdSdkHelper(context, feedAdNative) {

        override fun initViewFactory(): AbsAdViewFactory {
            return LongVideoAppCardViewFactory()
        }

        override fun initAdConfigs(): AdConfigs {
            val adConfigs = LongVideoAppCardViewFactory.BannerAdChangeConfigs.Builder()
                .setPlayWithMute(1) // 设置播放时静音
                .setAutoStopPlay(1)
                .setAutoPlayType(1)// 自动播放
                .setImageDuration(10 * 1000)
                .setListener { _, event ->
                    if (event == 0) {
                        block()
                    }
                }.build()
            return adConfigs
        }

        fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
            val adViewFactory = getViewFactory()
            // Does nothing unless the factory returned by getViewFactory is a
            // LongVideoAppCardViewFactory.
            if (adViewFactory is LongVideoAppCardViewFactory) {
                // The title uses titleColor and the placeholder uses imagePlaceHolderColor; the ad
                // flag, close icon, app-info text and app-info link all reuse subTitleColor.
                adViewFactory.setUiConfig(
                    UiConfig.Builder()
                        .setTitleTextColor(immersiveConfig.titleColor)
                        .setSubTitleTextColor(immersiveConfig.subTitleColor)
                        .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                        .setAdFlagTextColor(immersiveConfig.subTitleColor)
                        .setCloseIconColor(immersiveConfig.subTitleColor)
                        .setAppInfoTextColor(immersiveConfig.subTitleColor)
                        .setAppInfoLinkColor(immersiveConfig.subTitleColor)
                        .build()
                )
            }
        }
    }
}
