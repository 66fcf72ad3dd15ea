/*
 * Builds one shared ad request for the long-video chasing scene. It uses that request to produce
 * an encoded request payload and to turn ad bytes returned by the server into UniqueAd objects.
 * The FeedAdNative, the ChasingAdSdk wrapping it and the render built on that SDK are all created
 * lazily and share the single FeedAdNative instance. Interaction callbacks, immersive colours and
 * ad exclusion pass straight through to these SDK objects.
 */
package com.heytap.common.ad.cavideo.longdetail

import android.content.Context
import android.util.Base64
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.cavideo.longdetail.common.AbsAdSdkHelper
import com.heytap.common.ad.pangle.PangleAdScene
import com.heytap.common.ad.utils.CaAdHelper
import com.ixtavio.ca.video.ui.api.factory.HistoryPlayListFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdInteractionListener
import com.ixtavio.feed.api.params.BaseRequest

class ChasingCommercialAdHelper {
   /**
    * Cached after the first successful build; it stays null if building throws, so the next call
    * through initRequestIfNeed tries again.
    */
   private var baseRequest: BaseRequest? = null

   private val scene: PangleAdScene = PangleAdScene.LONG_CHASING

   private val feedAdNative: FeedAdNative by lazy {
      CaAdHelper.createAdNativeWithWaitSdkInit(
         context = AppContextHolder.getInstance().appContext,
         callFrom = TAG
      )
   }

   private val chasingAdSdk: ChasingAdSdk by lazy {
      ChasingAdSdk(AppContextHolder.getInstance().appContext, feedAdNative)
   }

   private val render by lazy {
      AdSdkHelperRender(chasingAdSdk, true)
   }

   /**
    * Takes the image modes and view factory from ChasingAdSdk; a builder exception is logged and
    * turned into null rather than rethrown.
    */
   private fun createAdRequest(): BaseRequest? {
      val builder = BaseRequest.Builder()
            .setMarketCpd(null)
            .setSupportImageModes(*chasingAdSdk.getViewFactory().supportImageModes.copyOf())
            .setAdViewFactory(chasingAdSdk.getViewFactory())
      try {
         return builder.build()
      } catch (t: Exception) {
         YoliLog.errorThrown(TAG, t, "create BaseRequest exception")
      }
      return null
   }

   private fun initRequestIfNeed() {
      if (baseRequest == null) {
         baseRequest = createAdRequest()
      }
   }

   fun getTransparentRequestData(): String {
      initRequestIfNeed()
      return baseRequest?.let {
         // Base64.DEFAULT splits its output into lines, so newlines are stripped to keep the
         // payload on one line; without a request, an empty string is returned.
         Base64.encodeToString(feedAdNative.createRequest(it), Base64.DEFAULT).replace("\n", "")
      } ?: ""
   }

   /**
    * Wraps the given ids in an AdInfo with an empty extra map and lets the SDK build the ad from
    * the bytes against the cached request. It returns null when no request could be built, and
    * otherwise whatever addFeedAd returns.
    */
   fun parseAd(adId: String?, appId: Int, posId: String?, bytes: ByteArray): UniqueAd? {
      initRequestIfNeed()
      baseRequest?.let { request ->
         return FeedAdNative.AdInfo.Builder(
               adId,
               posId,
               appId,
               mutableMapOf()
         ).build().run {
            feedAdNative.addFeedAd(request, this, bytes)
         }
      }
      YoliLog.info(TAG, "parseAd request is null")
      return null
   }

   fun getAdSdkHelperRender(): AdSdkHelperRender = render

   fun addAdActionCallback(listener: AdInteractionListener?) {
      chasingAdSdk.addActionCallBack(listener)
   }

   fun removeAdActionCallback(listener: AdInteractionListener?) {
      chasingAdSdk.removeActionCallBack(listener)
   }

   fun setImmersiveConfig(immersiveConfig: YoliAdImmerseColorCfg) {
      chasingAdSdk.setImmersiveConfigs(immersiveConfig)
   }

   fun excludeAds(addData: List<UniqueAd>?) {
      feedAdNative.freeFeedAdExclude(addData)
   }

   /**
    * initViewFactory returns a HistoryPlayListFactory, which is the type setImmersiveConfigs casts
    * to before applying colours.
    */
   class ChasingAdSdk(val context: Context, feedAdNative: FeedAdNative) : AbsAdSdkHelper(context, feedAdNative) {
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
       * The subtitle colour is reused for the ad flag text and the close icon.
       */
      fun setImmersiveConfigs(immersiveConfig: YoliAdImmerseColorCfg) {
         (getViewFactory() as? HistoryPlayListFactory)?.apply {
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

   companion object {
      const val TAG = "ChasingAdHelper"
   }
}
