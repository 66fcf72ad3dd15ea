/*
 * Supplies the long-video detail helper with its ad SDK wrapper, built lazily on the application
 * context and the feedAdNative inherited from BaseCommercialAdHelper. FallsFlowAdSdk fixes the
 * view factory and playback configs. setImmersiveConfig forwards colour settings to it.
 */
package com.heytap.common.ad.cavideo.longdetail

import android.content.Context
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper
import com.heytap.common.ad.cavideo.longdetail.common.BaseCommercialAdHelper
import com.ixtavio.ca.video.ui.api.factory.HistoryPlayListFactory
import com.ixtavio.ca.video.ui.api.factory.LongVideoWaterfallAdViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.params.AdConfigs

class CommonCommercialAdHelper: BaseCommercialAdHelper()  {
   override val baseAdSdk: AbsAdSdkHelper by lazy {
      FallsFlowAdSdk(AppContextHolder.getInstance().appContext, feedAdNative)
   }

   class FallsFlowAdSdk(val context: Context, feedAdNative: FeedAdNative) : AbsAdSdkHelper(context, feedAdNative) {
      override fun initViewFactory(): AdViewFactory {
         return HistoryPlayListFactory()
      }

      override fun initAdConfigs(): AdConfigs {
         return AdConfigs.Builder()
               .setPlayWithMute(2)
               .setAutoStopPlay(1)
               .setAutoPlayType(1)
               .setImageDuration(10000)
               .build()
      }

      /**
       * The subtitle colour also drives the ad flag text and the close icon colour.
       */
      fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
         (getViewFactory() as? LongVideoWaterfallAdViewFactory)?.apply {
            setUiConfig(
                  UiConfig.Builder()
                        .setTitleTextColor(immersiveConfig.titleColor)
                        .setSubTitleTextColor(immersiveConfig.subTitleColor)
                        .setImagePlaceHolderColor(immersiveConfig.imagePlaceHolderColor)
                        .setAdFlagTextColor(immersiveConfig.subTitleColor)
                        .setCloseIconColor(immersiveConfig.subTitleColor)
                        .build()
            )
         }
      }
   }

   /**
    * Does nothing when baseAdSdk is not a FallsFlowAdSdk, for example when a subclass overrides
    * it.
    */
   fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
      (baseAdSdk as? FallsFlowAdSdk)?.setImmersiveConfigs(immersiveConfig)
   }

}
