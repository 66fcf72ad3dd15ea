/*
 * Loads feed ads off the main thread and reports the outcome through the ICaAdLoadListener methods
 * that a subclass implements. loadData asks the subclass for an AdRequest on the disk IO executor
 * and hands it to the lazily created FeedAdNative. CaAdListenerWrapper then forwards the SDK's
 * error or load callback back to this loader. Subclasses also supply ad configs, a view factory
 * and a storage key.
 */
package com.heytap.common.ad.cavideo.api

import android.annotation.SuppressLint
import android.content.Context
import app.log4.YoliLog
import com.heytap.common.ad.utils.CaAdHelper
import com.heytap.struct.webservice.executor.AppExecutors
import com.ixtavio.feed.api.AdViewFactory
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import com.ixtavio.feed.api.params.AdRequest
import io.reactivex.Single
import java.lang.ref.WeakReference

abstract class AbsCaAdLoader(context: Context) : ICaAdLoadListener {
   /**
    * Built on first use, which happens on the disk IO thread inside loadData unless another caller
    * reads it first.
    */
   val feedAdNative: FeedAdNative by lazy {
      CaAdHelper.createAdNativeWithWaitSdkInit(context = context, callFrom = TAG)
   }


   @SuppressLint("CheckResult")
   fun loadData(
      timeOut: Long? = 3000,
      isNeedCommonCheck: Boolean,
      count: Int
   ) {
      // Emits true once loadFeedAd has been started and false when no request could be built; the
      // ad result itself arrives later through the wrapper, not through this Single.
      Single.create<Boolean> {
         // A null timeOut falls back to TIME_OUT_DEFAULT (3000).
         val request = createAdRequest(timeOut ?: TIME_OUT_DEFAULT, isNeedCommonCheck, count)
         if (request == null) {
            YoliLog.error(TAG, "adRequest is null")
            it.onSuccess(false)
         } else {
            feedAdNative.loadFeedAd(request, CaAdListenerWrapper(this, request))
            it.onSuccess(true)
         }
      }.subscribeOn(AppExecutors.DISK_IO()).subscribe({
         if (!it) {
            //request为空时不会调用loadFeedAd，也就不会有回调，所以这里手动回调一次广告失败
            onAdLoadFailure(null, -1, "Fail to creating request, adRequest is null")
         }
      }) {
         //启动加载出错时同样回调一次广告失败
         onAdLoadFailure(null, -1, "start loadFeedAd fail, this should not happened")
         YoliLog.warn(TAG, "start loadFeedAd fail, this should not happened, msg = ${it.message}")
      }
   }

   abstract fun createAdRequest(
      timeOut: Long,
      isNeedCommonCheck: Boolean,
      count: Int
   ): AdRequest?


   abstract fun getAdConfigs(): AdConfigs

   abstract fun getAdViewFactory(): AdViewFactory

   abstract fun getPersistentStorageKey(): String?

   companion object {
      const val TAG = "AbsCaAdCreator"
      private const val TIME_OUT_DEFAULT = 3000L
   }

   class CaAdListenerWrapper(
      listener: ICaAdLoadListener,
      val adRequest: AdRequest
   ) : FeedAdNative.IFeedAdListener {
      /**
       * Held weakly, so a pending SDK callback does not keep the loader alive; once the loader is
       * collected, results are dropped silently.
       */
      private var listener: WeakReference<ICaAdLoadListener> = WeakReference(listener)

      override fun onError(code: Int, message: String?) {
         YoliLog.debug(TAG, "loadFeedAd onError: code=$code, message=$message")
         listener.get()?.onAdLoadFailure(adRequest, code, message)
      }

      override fun onFeedAdLoad(ads: List<UniqueAd>) {
         YoliLog.debug(TAG, "loadFeedAd onFeedAdLoad:$ads")
         listener.get()?.onAdLoadSuccess(adRequest, ads)
      }
   }
}
