/*
 * Fetches patch ads through the ad service and hands the parsed list to a caller's callback on the
 * main thread. requestAldaNor starts a coroutine on the Default dispatcher, picks a request with
 * or without a JSON body built by generateBody, and gets back a pair. The first part carries the
 * status (isSuccessful, ret, requestId) and the second carries the ad payload. onParseData turns
 * the payload's sdkAdsList into PatchSdkAdInfo items. Each outcome is then reported either as a
 * failure stat or as an exposure on adStatistics before the callback runs.
 */
package com.heytap.common.ad.scene.patch.repo.model

import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.pb.common.PbVideoAdInfo
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.PlayEventStat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log4.YoliLog
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

//使用广告SDK拉取广告填充结果
class PatchCaAdModel(val adStatistics: ListStatBuilder) {
    /**
     * A null adTrans yields a null body, which makes requestAldaNor use the getMixAds overload
     * without a body. For example, adTrans "abc" becomes the body {"adSdkTrans":"abc"}.
     */
    private fun generateBody(adTrans: String?): RequestBody? {
        if (adTrans == null) return null

        val jsonObject = JSONObject()
        // If put throws, the error is only logged, and the body is still built from whatever
        // jsonObject holds at that point.
        kotlin.runCatching {
            jsonObject.put("adSdkTrans", adTrans)
        }.onFailure {
            YoliLog.warn(TAG, "generateRequestBody error:$it")
        }
        val mediaType = MediaType.parse("application/json")
        return RequestBody.create(mediaType, jsonObject.toString().trim())
    }


    /**
     * Returns null when the result or its sdkAdsList is null or empty, so a non-null return always
     * has at least one item, in payload order.
     */
    private fun onParseData(
        sdkSource: Int,
        onlyAdSdk: Boolean,
        host: String?,
        adResult: PbVideoAdInfo.VideoAdInfo?
    ): List<AldaNorBean>? {
        val sdkAdsArray = adResult?.sdkAdsList
        if (sdkAdsArray.isNullOrEmpty()) {
            YoliLog.error(TAG, "sdkAdsList not valid:$adResult")
            return null
        }

        val sdkAds = ArrayList<AldaNorBean>()

        sdkAdsArray.forEach {
            sdkAds.add(PatchSdkAdInfo(it))
        }
        return sdkAds
    }

    /**
     * The service always comes from the biz model at index 0, whatever sdkSource is.
     */
    private fun getService(sdkSource: Int) =
        AdInterface.getModelBiz(0).uniformLoginDomain.service(
            MixAdService::class.java
        )

    /**
     * The callback's response string is always null. Its success flag is true exactly when parsing
     * produced a non-null list, even when the status in adInfo.first is not successful.
     */
    fun requestAldaNor(
        adSource: Int,
        checkHasInstallPkg: Boolean,
        fromId: String?,
        type: String?,
        articleId: String?,
        title: String?,
        source: String?,
        contentProvider: String?,
        adLocation: String?,
        adType: String,
        contentType: String,
        callback: ((success: Boolean, response: String?, adResult: List<AldaNorBean>?) -> Unit)?,
        map: HashMap<String, String>,
        adTrans: String?
    ) {
        // A new scope is created on each call, and nothing here keeps the launched Job.
        CoroutineScope(Dispatchers.Default).launch {
            runCatching {
                val service = getService(adSource)
                val requestBody = generateBody(adTrans)
                val adInfo = if (requestBody == null) service.getMixAds(
                    adType,
                    contentType,
                    1,
                    map
                ) else service.getMixAds(adType, contentType, 1, map, requestBody)
                YoliLog.info(
                    TAG,
                    "requestLongVideoAldaNor adSource=$adSource adType=$adType contentType=$contentType result first:${adInfo.first},result valid check:${adInfo.second != null}"
                )
                // response stays null when the payload is null, and the case-checks below then
                // never run.
                val response = adInfo.second?.run {
                    onParseData(adSource, checkHasInstallPkg, fromId, this).apply {
                        // The branches are exclusive. A failed status reports its ret code. A
                        // successful status with a null list reports "-1". Otherwise an exposure
                        // is reported using only the first ad's id, with the status requestId
                        // attached.
                        if (!adInfo.first.isSuccessful) {
                            AdStatUtil.statAldaNorRequestFailed(
                                "${adInfo.first.ret}",
                                "",
                                adLocation,
                                "sdk"
                            )
                        } else if (isNullOrEmpty()) {
                            AdStatUtil.statAldaNorRequestFailed(
                                "-1",
                                "data is null",
                                adLocation,
                                "sdk"
                            )
                        } else {
                            //数据上报
                            adStatistics
                                .withRequestId(adInfo.first.requestId)
                                .castTo(ListStatBuilder::class.java)
                                .setAdInfo(
                                    this[0].id,
                                    adLocation,
                                    adBtnType = type
                                )
                                .setVideoInfo(
                                    articleId,
                                    title,
                                    source,
                                    contentProvider
                                )
                                .reportRecommendExposure()
                        }
                    }
                }
                // A missing payload is reported here, outside the run block above, which would
                // have been skipped for it.
                if (adInfo.second == null) {
                    AdStatUtil.statAldaNorRequestFailed(
                        "-1",
                        "second is null",
                        adLocation,
                        "sdk"
                    )
                }
                // The callback runs only after the stats above have been reported.
                withContext(Dispatchers.Main) {
                    //切换到主线程执行回调
                    callback?.invoke(response != null, null, response)
                }
            }.onFailure {
                // Any throw from the service call, parsing or the callback lands here, and the
                // callback is then invoked on the main thread with a failure. The report always
                // uses a fixed ad location rather than adLocation.
                YoliLog.error(TAG,"requestAldaNor error: ${it.localizedMessage}")
                // The error text comes from localizedMessage, which can be null.
                PlayEventStat().apply {
                    addParam("adLocation", "shortvideo_detailPageBigCard")
                    addParam("requestAldaNorError",it.localizedMessage)
                    sendReport()
                }
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, null, null)
                }
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private const val TAG = "PatchCaAdModel"
        private const val VALUE_USE_AD_SDK = 1
    }
}
