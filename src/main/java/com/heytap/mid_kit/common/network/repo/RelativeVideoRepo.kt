/*
 * Fetches recommended video lists and single video details through RelativeVideoService, each call
 * wrapped in a UnifiedRepo subclass. getRecVideo packs the caller's map and a request timestamp
 * into a QueryParam and hands the optional ad parser to GetRecVideoRepo. refreshToNullableLiveData
 * then runs the request, converts it through transformPb and posts the result to the given
 * LiveData. getVideoInfo goes through GetVideoInfoRepo and returns a Single instead. Both inner
 * repos add an h264 codec flag when the player is set to H.264, and send the request a second time
 * if the server answers with ret 1401 or 1403.
 */
package com.heytap.mid_kit.common.network.repo

import androidx.lifecycle.MutableLiveData
import com.heytap.browser.common.log.Log
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.webservices.RelativeVideoService
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.buildParams
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.unified.network.repo.refreshToNullableLiveData
import com.heytap.yoli.utils.getAdLocation
import com.heytap.yoli.utils.clientRequestTime
import com.heytap.yoli.utils.getFeedsVideoRequestParams
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getDeeplink2
import com.heytap.video.unified.biz.utils.getInstantAppLink2
import com.heytap.video.unified.biz.utils.getPackageName
import com.heytap.video.unified.biz.utils.getSource3
import com.heytap.video.unified.biz.utils.getSourceName2
import com.heytap.video.unified.biz.utils.getTargetUrl2
import app.video.drawer.buildVideoListResult
import app.video.drawer.toFeedsContentEntity
import io.reactivex.Single
import io.reactivex.functions.Consumer
import app.log4.YoliLog
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import app.common3.isAdOrTransparent

/**
 * 查询推荐视频，查询单个视频
 */
class RelativeVideoRepo {

    /**
     * Created on first use and then kept, so one RelativeVideoRepo reuses the same
     * GetVideoInfoRepo for every getVideoInfo call.
     */
    private val getVideoInfoRepo by lazy {
        GetVideoInfoRepo()
    }

    /**
     * Kept across calls, so its ad parser, refresh counter and statistics builders carry over from
     * one getRecVideo call to the next.
     */
    private val getRecVideoRepo by lazy {
        GetRecVideoRepo()
    }

    /**
     * 查询推荐视频信息列表
     */
    fun getRecVideo(
        to: MutableLiveData<UnifiedVideoListResult>,
        params: MutableMap<String, String>,
        parser: CaAdParser? = null
    ): Boolean {
        // The timestamp is read back in transformPb through param.clientRequestTime and stamped
        // onto each returned video article.
        val param =
            QueryParam.create().addParam("feeds_video_request_param", params).addParam("clientRequestTime", System.currentTimeMillis())
        // Assigned on every call, so a call that omits the parser clears any parser left by an
        // earlier call.
        getRecVideoRepo.recommendListAdParser = parser
        // On error the throwable is ignored and observers receive an empty list whose ResultInfo
        // carries this query, so they still get a value tied to the failed request.
        return getRecVideoRepo.refreshToNullableLiveData(
            to,
            Consumer { throwable ->
                to.value = UnifiedVideoListResult(ResultInfo().apply {
                    this.reuqestParam = param
                }, ArrayList())
            },
            param
        )
    }

    /**
     * 查询视频信息
     */
    fun getVideoInfo(params: MutableMap<String, String>): Single<UnifiedEntityResult<out DrareVanContentEntity>> {
        val param =
            QueryParam.create().addParam("feeds_video_request_param", params)
        return getVideoInfoRepo.getDataCoreFromNet(param)
    }

    /**
     *  查询推荐列表
     */
    class GetRecVideoRepo :
            UnifiedRepo<BaseResult<PbFeedList.FeedsList>, Unit, UnifiedVideoListResult>() {

        /**
         * Set by getRecVideo before each request; it supplies the adSdkTrans part of the request
         * body and is passed to buildVideoListResult when the response is parsed.
         */
        var recommendListAdParser: CaAdParser? = null

        private val relativeVideoService by lazy {
            YoliEnvironment.getIvideoPbService().service(RelativeVideoService::class.java)
        }
        /**
         * Counts reported refreshes and only grows inside reportRefreshResult; refreshTime marks
         * when the current request started and is used to measure its duration.
         */
        private var refreshCount = 0
        private var refreshTime = 0L

        private val pageStatistics = RefreshStat()
        private val adStatistics = ListStatBuilder()

        /**
         * Failed requests run the inherited handler first, then report a refresh with status "0"
         * and no error code or message.
         */
        override var defaultErrorConsumer: Consumer<Throwable> = Consumer {
            super.defaultErrorConsumer.accept(it)
            reportRefreshResult("0", null, null)
        }

        /**
         * Duration is now minus refreshTime, e.g. a request started at 1000 ms and reported at
         * 1350 ms reports 350. The counter is sent before it is incremented, so the first report
         * carries "0" and the next carries "1".
         */
        private fun reportRefreshResult(status: String, errorCode: String?, errorMsg: String?) {
            pageStatistics.setRefreshInfo(
                refreshCount.toString(),
                System.currentTimeMillis() - refreshTime,
                "autoRefresh",
                -1L,
                status, errorCode, errorMsg
            ).reportRefreshThree()
            refreshCount++
        }

        /**
         * param must be non-null or require throws IllegalArgumentException; the statistics and
         * start time are reset before anything else so each report covers only this request.
         */
        override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbFeedList.FeedsList>> {
            require(param != null)
            pageStatistics.reset()
            adStatistics.reset()
            refreshTime = System.currentTimeMillis()

            val requestBodyParam = param.getFeedsVideoRequestParams()
            if (PlayerConfig.isH264()) {
                requestBodyParam["ocodectype"] = "h264"
            }

            // Adds abTestSid only when there are A/B values; otherwise the key is left out.
            injectAbtestSid(requestBodyParam)

            //统计固定参数
            requestBodyParam.putAll(buildParams())

            Log.e("UnifiedRepo", requestBodyParam.toString())
            //请求body
            val jsonObject = JSONObject()
            // With no parser the value is null, and org.json's put removes the key for a null
            // value, so the body is sent as an empty JSON object.
            try {
                jsonObject.put("adSdkTrans", recommendListAdParser?.getTransAdRequest())
            } catch (e: JSONException) {
                YoliLog.warn("UnifiedRepo", "generateRequestBody error:", e)
            }
            val requestBody =
                RequestBody.create(
                    MediaType.parse("application/json"), jsonObject.toString()
                )

            // On ret 1401 or 1403 the request is repeated once with a null body, and whatever that
            // second call returns is passed on without another check.
            return relativeVideoService.getRelativeVideo(requestBodyParam, requestBody).flatMap {
                when (it.info.ret) {
                    1401 -> {
                        relativeVideoService.getRelativeVideo(requestBodyParam, null)
                    }
                    1403 -> {
                        relativeVideoService.getRelativeVideo(requestBodyParam, null)
                    }
                    else -> {
                        Single.just(it)
                    }
                }
            }
        }

        override fun transformPb(
            data: BaseResult<PbFeedList.FeedsList>,
            param: QueryParam?
        ): UnifiedVideoListResult {
            // Parses the feed list, using the current ad parser for ad items.
            val result = buildVideoListResult(data.second, data.info, caAdParser = recommendListAdParser)
            // Binds ad statistics to this response's requestId and the counter value before
            // reportRefreshResult increments it.
            adStatistics.setRefreshTimeValue(result.info.requestId, refreshCount)

            if (result.isResultFailed) {
                reportRefreshResult("0", result.info.ret.toString(), result.info.msg)
            } else {
                val mutableResult = result.result
                mutableResult?.let { list ->
                    list.forEach {
                        // Only ad or transparent items report exposure; each one sends the whole
                        // list size, not its own index.
                        if (it.styleType.isAdOrTransparent()) {
                            adStatistics.castTo(ListStatBuilder::class.java)
                                .setAdInfo(
                                    it.id,
                                    param.getAdLocation(),
                                    result.result?.size ?: 0,
                                    it.getSource3(),
                                    it.title,
                                    it.getSourceName2(),
                                    AdStatUtil.toAdType(it.styleType),
                                    it.getTargetUrl2(),
                                    it.getDeeplink2(),
                                    it.getPackageName(),
                                    it.getInstantAppLink2()
                                )
                                .setModuleInfo("list_video_card", -1, null, null, null)
                                .reportRecommendExposure()
                        }
                        // Items that are not video articles are skipped here.
                        it.asVideoArticle()?.let { article ->
                            article.clientRequestTime = param.clientRequestTime
                        }
                    }

                    // "2" marks an empty list and "1" a non-empty one; if the result list is null
                    // and the result is not failed, nothing is reported and the counter stays
                    // unchanged.
                    val status = if (mutableResult.isEmpty()) "2" else "1"
                    reportRefreshResult(status, null, null)
                }
            }
            return result
        }

        //注入abTestSid参数
        private fun injectAbtestSid(map: MutableMap<String, String?>) {
            val abtSid = VideoLogNet.getAbtValues()
            if (abtSid.length > 0) {
                map["abTestSid"] = abtSid.toString()
            }
        }
    }

    /**
     * 查询视频信息
     */
    class GetVideoInfoRepo :
            UnifiedRepo<BaseResult<PbArticle.Article>, Unit, UnifiedEntityResult<out DrareVanContentEntity>>() {

        private val relativeVideoService by lazy {
            YoliEnvironment.getIvideoPbService().service(RelativeVideoService::class.java)
        }

        /**
         * Same codec flag and single retry as the list request, but no request body and no
         * statistics.
         */
        override fun getDataFromNet(param: QueryParam?): Single<BaseResult<PbArticle.Article>> {
            require(param != null)
            val requestBodyParam = param.getFeedsVideoRequestParams()
            if (PlayerConfig.isH264()) {
                requestBodyParam["ocodectype"] = "h264"
            }

            return relativeVideoService.getVideoInfo(requestBodyParam).flatMap {
                when (it.info.ret) {
                    1401 -> {
                        relativeVideoService.getVideoInfo(requestBodyParam)
                    }
                    1403 -> {
                        relativeVideoService.getVideoInfo(requestBodyParam)
                    }
                    else -> {
                        Single.just(it)
                    }
                }
            }
        }

        override fun transformPb(
            data: BaseResult<PbArticle.Article>,
            param: QueryParam?
        ): UnifiedEntityResult<out DrareVanContentEntity> {
            // Converts the protobuf article into a feeds entity and passes the server's ResultInfo
            // through unchanged.
            val entity = data.second.toFeedsContentEntity()
            return UnifiedEntityResult(resultInfo = data.info, result = entity)
        }
    }

    companion object {
        const val DETAIL_STYLE = "detailStyle"
    }
}
