/*
 * Builds feed-list requests for the current channel and delivers their results into videoList.
 * refreshDown, refreshUp and load share one pipeline. Each returns false if the repo is already
 * loading or no channel is set. Otherwise it reads the publish-time range from the weakly held
 * adapter, has FeedsListRequestParamGenerator build the base parameters, and adds ad, push and
 * follow-card flags. It may replace adParser, then hands a QueryParam to feedsListRepo. Failures
 * post an empty result through printError. Successful results passed to onListResult write the
 * timeline, offset and refresh counts back into the generator for later requests.
 */
package com.heytap.yoli.datalist.videolist.model

import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.mobad.raw.MobAdReporter
import com.heytap.common.ad.widget.YoliMobTemplateAdConfig
import com.heytap.common.utils.doNotNullOrEmpty
import com.heytap.config.business.AbTestConfigManager
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.config.business.FollowConfigManager
import com.heytap.mid_kit.common.bean.UnionPosIdAndToken
import com.heytap.mid_kit.common.network.repo.FeedsListRepo2
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.mid_kit.common.utils.PushInsertHelper
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.datalist.videolist.utils.HotTimeHelper
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.getDataToLiveDataAsyncParams
import com.heytap.yoli.unified.network.repo.refreshToLiveData
import com.heytap.yoli.unified.network.repo.refreshToLiveDataAsyncParams
import com.heytap.yoli.utils.isPullDown
import app.common3.BuildFlags
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import app.log4.YoliLog
import okhttp3.RequestBody
import app.pref.PrefsHelper

open class VideoListViewModel(application: Application) :
    AndroidViewModel(application) {
    companion object {
        private const val TAG = "VideoListViewModel"
    }

    /**
     * Created on first access through the open factory createFeedsListRepo, so a subclass can
     * supply its own repo before any request runs.
     */
    val feedsListRepo: FeedsListRepo2 by lazy {
        createFeedsListRepo(getApplication<Application>())
    }
    var pageId: String? = null
    var channel: Channel? = null
    val videoList = MutableLiveData<UnifiedVideoListResult>()
    /**
     * Sent on every request as ifRequestPangle, "1" when true and "0" when false, via
     * getPangleFlag.
     */
    var isRequestPangle: Boolean = false

    /**
     * Together with a video channel, this decides whether addAdSdkParam adds useAdSdk and so
     * whether a new CaAdParser is created.
     */
    var isAdSdkEnabled: Boolean = true
    /**
     * Held weakly so the ViewModel does not keep the adapter alive; once it is collected, the
     * publish-time range falls back to (0, 0).
     */
    private var adapterRef: WeakReference<AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>>? =
        null
    /**
     * Replaced only by createAdParser when the SDK parameter was added. buildRequestBody reads it
     * for the transparent ad request, so a request without the SDK parameter reuses whatever
     * parser an earlier request left.
     */
    private var adParser: CaAdParser? = null

    /**
     * The default implementation ignores the context.
     */
    open fun createFeedsListRepo(context: Context): FeedsListRepo2 {
        return FeedsListRepo2()
    }

    private fun getPangleFlag() = if (isRequestPangle) "1" else "0"

    fun setAdapter(adapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * 添加广告SDK参数，
     * @return true 如果添加了参数
     */
    private fun addAdSdkParam(requestParams: MutableMap<String, String>, channel: Channel): Boolean {
        // The return value tells callers whether to create a fresh CaAdParser for this request.
        if (channel.isVideoChannel() && isAdSdkEnabled) {
            requestParams["useAdSdk"] = AdTypeConfigManager.getSdkValue()
            return true
        }
        return false
    }

    // 列表首尾条目的发布时间，列表为空时为0
    private fun getPublishTimeRange(): Pair<Long, Long> {
        val adapter = adapterRef?.get()
        // For example, an attached adapter with itemCount 0 gives (0, 0), the same as a cleared
        // reference.
        if (adapter == null || adapter.itemCount <= 0) {
            return Pair(0L, 0L)
        }
        return Pair(HotTimeHelper.findFirstHotTime(adapter), HotTimeHelper.findLastHotTime(adapter))
    }

    // 请求视频列表接口,下拉刷新至最新
    open fun refreshDown(isNetPrior: Boolean, recType: String?, refreshAction: String): Boolean {
        // A request already in flight makes this call a no-op returning false, so overlapping
        // refreshes are dropped rather than queued.
        if (feedsListRepo.isLoading) {
            return false
        }
        val channel = channel ?: return false
        val publishTimeRange = getPublishTimeRange()
        // The arguments are positional: true in the second slot, isNetPrior in the third, then the
        // first and last publish times. load fills the same slots with builder.isPullDown and
        // builder.isFirstRefresh.
        val requestParams = FeedsListRequestParamGenerator.getInstance().generateRequestParamWrap(
            channel, true, isNetPrior, publishTimeRange.first, publishTimeRange.second
        )
        requestParams["ifRequestPangle"] = getPangleFlag()
        requestParams["adLocation"] = "shortvideo_horizontalFeed"
        if (!recType.isNullOrEmpty()) {
            requestParams["recType"] = recType
        }

        // 设置视频动态频道参数
        if ((channel.channelId == "video" &&
                    FollowConfigManager.isVideoChannelShiftEnabled()) || (channel.channelId == "follow" && FollowConfigManager.isFollowChannelShiftEnabled())
        ) {
            // Only the "video" channel with video shift enabled, or the "follow" channel with
            // follow shift enabled, gets these flags; clearDynamic is the string "true" or
            // "false".
            requestParams["showFollowCard"] = "true"
            requestParams["clearDynamic"] = PrefsHelper.isDynamicFirstRequest().toString()
        }

        val adSdkAdded = addAdSdkParam(requestParams, channel)
        // This must run before the QueryParam is built below, because buildRequestBody reads
        // adParser. The parser's second argument is always true here, regardless of isNetPrior.
        createAdParser(adSdkAdded, true, recType)
        YoliLog.info(
            TAG, "Pull down refresh recType is $recType, channel is " + channel.channelId + ",pageId is $pageId"
        )
        pushInsert(requestParams, channel.channelId)
        // Unlike load, the body and clientRequestTime are computed immediately on the calling
        // thread when this chain is built.
        val queryParam = QueryParam.create()
            .addParam("feeds_video_request_param", requestParams)
            .addParam("query_request_body", buildRequestBody())
            .addParam("ca_ad_tag", getAdTag(recType))
            .addParam("clientRequestTime", System.currentTimeMillis())
        // Returns the repo's own answer. Errors are routed to printError with this same queryParam
        // so the failed request can be identified.
        return feedsListRepo.refreshToLiveData(
            videoList,
            Consumer<Throwable> { printError(it, queryParam) },
            queryParam
        )
    }

    open fun refreshUp(recType: String?, refreshAction: String, adLocation: String): Boolean {
        if (feedsListRepo.isLoading) {
            return false
        }

        val channel = channel ?: return false
        val publishTimeRange = getPublishTimeRange()
        val requestParams = FeedsListRequestParamGenerator.getInstance().generateRequestParamWrap(
            channel, false, false,
            publishTimeRange.first, publishTimeRange.second
        )
        // The ad location comes from the caller here, while refreshDown and load fix it to
        // "shortvideo_horizontalFeed".
        requestParams["adLocation"] = adLocation
        requestParams["ifRequestPangle"] = getPangleFlag()
        if (!recType.isNullOrEmpty()) {
            requestParams["recType"] = recType
        }
        val adSdkAdded = addAdSdkParam(requestParams, channel)
        // The parser's second argument is false for pull-up, whereas refreshDown passes true and
        // load passes builder.isPullDown.
        createAdParser(adSdkAdded, false, recType)
        pushInsert(requestParams, channel.channelId)

        YoliLog.info(
            TAG, "Pull up refresh recType is $recType, channel is ${channel.channelId} pageId is $pageId"
        )
        val queryParam = QueryParam.create()
            .addParam("feeds_video_request_param", requestParams)
            .addParam("query_request_body", buildRequestBody())
            .addParam("ca_ad_tag", getAdTag(recType))
            .addParam("clientRequestTime", System.currentTimeMillis())
        return feedsListRepo.refreshToLiveData(
            videoList,
            Consumer<Throwable> { printError(it, queryParam) },
            queryParam
        )
    }

    fun onListResult(result: UnifiedVideoListResult?) {
        // 每次请求成功后，更新纪录下来
        if (result?.info != null) {
            updateLastTimeline()
            // updateOffset ignores values of 0 or less, so the channel keeps its previously stored
            // offset.
            updateOffset(result.offset)
            // The refresh direction is taken from the query param stored in the result, not from
            // which method issued the request.
            updateRefreshTimes(result.queryParam.isPullDown())
        }
    }

    private fun pushInsert(requestParams: MutableMap<String, String>, channelId: String) {
        //push信息透传
        if (PushInsertHelper.isPushChannel(channelId) && PushInsertHelper.hasPushInsert(channelId)) {
            // docid and docSource are sent only on the first request after a push insert, and
            // request() then marks it as done. pushDocId and pushDocSource below are sent on every
            // request while the insert exists. The !! calls throw if the helper returns null.
            if (!PushInsertHelper.isRequested(channelId)) {
                requestParams["docid"] = PushInsertHelper.getPushVideoId(channelId)!!
                requestParams["docSource"] = PushInsertHelper.getPushVideoSource(channelId)!!
                PushInsertHelper.request(channelId)
            }
            requestParams["pushDocId"] = PushInsertHelper.getPushVideoId(channelId)!!
            requestParams["pushDocSource"] = PushInsertHelper.getPushVideoSource(channelId)!!
        }
    }

    private fun printError(throwable: Throwable?, queryParam: QueryParam, recType: String? = "") {
        YoliLog.info(
            TAG, "printError***>>>throwable:%s, queryParam:%s",
            if (throwable == null) "" else throwable.message, queryParam.toString()
        )
        YoliLog.error(TAG, "", throwable)
        // 构建resultInfo
        val resultInfo = ResultInfo()
        resultInfo.reuqestParam = queryParam
        val remoteResponse = UnifiedVideoListResult(resultInfo, null)
        // A direct value assignment, which LiveData permits only on the main thread.
        videoList.value = remoteResponse
    }

    private fun updateOffset(offset: Int) {
        if (offset > 0) {
            channel?.let {
                // Offsets are stored per channel id in the shared generator.
                FeedsListRequestParamGenerator.getInstance().setOffset(it.channelId, offset)
            }
        }
    }

    private fun updateRefreshTimes(isPullDown: Boolean) {
        channel?.let {
            FeedsListRequestParamGenerator.getInstance()
                .updateRefreshTimes(it.channelId, isPullDown)
        }
    }

    private fun updateLastTimeline() {
        // One timestamp shared by all channels, not kept per channel.
        FeedsListRequestParamGenerator.getInstance()
            .setLastTimeline(System.currentTimeMillis())
    }

    private fun createAdParser(adSdkAdded: Boolean, isNetPrior: Boolean, recType: String?) {
        if (adSdkAdded) {
            adParser = CaAdParser(getAdTag(recType), isNetPrior)
        }
    }

    @WorkerThread
    private fun buildRequestBody(): RequestBody {
        // In union mode the body is a map. adSdkTrans is added through doNotNullOrEmpty, and
        // unionPosIdAndToken is added only when a token exists; a missing token leaves that key
        // out and reports the error.
        if (AbTestConfigManager.isAdTypeOnUnion()) {
            val bodyParams = LinkedHashMap<String, Any>()
            adParser?.getTransAdRequest().doNotNullOrEmpty { bodyParams["adSdkTrans"] = it }
            val start = System.currentTimeMillis()
            val rawToken = YoliMobTemplateAdConfig.rawToken
            if (rawToken.isNullOrEmpty()) {
                YoliLog.error(TAG, "Mob ad token invalid!")
                MobAdReporter.reportGetTokenError("token is null")
            } else {
                // start is taken just before reading rawToken, so tookTime measures only that
                // property read.
                val tookTime = System.currentTimeMillis() - start
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "本次获取token耗时：${tookTime}ms")
                }
                MobAdReporter.reportMobAdTookTime(tookTime)
                bodyParams["unionPosIdAndToken"] = listOf(
                    UnionPosIdAndToken(
                        YoliMobTemplateAdConfig.posId,
                        rawToken
                    )
                )
            }
            return FeedsListRequestParamGenerator.getInstance().generateRequestBody(bodyParams)
        }
        // Outside union mode, the generator's two-argument overload receives the parser's
        // transparent request, or null when no parser exists.
        return FeedsListRequestParamGenerator.getInstance().generateRequestBody(
            adParser?.getTransAdRequest(),
            null
        )
    }

    /**
     * Field initializers run before the init block, so invoke() overrides them. A fresh builder
     * therefore has isPullDown and isFirstRefresh set to true even though both are declared false.
     */
    class LoadBuilder constructor() {
        var isNetPrior: Boolean = true
        var isUseRAMCache: Boolean = false
        private var isFromVideoChannel: Boolean = false
        var isPullDown: Boolean = false
        var isFirstRefresh: Boolean = false
        var isRAMCacheAllowed: Boolean = true
        /**
         * Sent unchanged as pageID by load, so "-1" goes out unless pageId() is called.
         */
        var pageId: String? = "-1"
        var isLongVideoTabSupported: Boolean = false
        var isNeedSaveDb: Boolean = true

        init {
            invoke()
        }

        private inline operator fun invoke(): LoadBuilder {
            isPullDown = true
            isFirstRefresh = true
            return this
        }

        fun report(): LoadBuilder {
            return this
        }

        fun netPrior(netPrior: Boolean) = apply { this.isNetPrior = netPrior }
        fun useRAMCache(bUseRAMCache: Boolean) = apply { this.isUseRAMCache = bUseRAMCache }
        fun fromVideoChannel(isFromVideoChannel: Boolean) = apply { this.isFromVideoChannel = isFromVideoChannel }
        fun pullDown(pullDown: Boolean) = apply { this.isPullDown = pullDown }
        fun firstRefresh(firstRefresh: Boolean) = apply { this.isFirstRefresh = firstRefresh }
        fun ramCacheAllowed(ramCacheAllowed: Boolean) = apply { this.isRAMCacheAllowed = ramCacheAllowed }
        fun pageId(pageId: String?) = apply { this.pageId = pageId }
    }

    fun getAdTag(recType: String?): String {
        // A horizontal-screen recType selects the landscape key; any other value, including null,
        // selects the channel-page key. A null pageId is passed as "".
        val temp = if (recType == RecTypeValue.HORIZONTAL_SCREEN.type) {
            "shortLandscapeKey"
        } else {
            "ChannelPageAdNativeKey"
        }
        return CaAdNativeRepo.getAdNativeTag(temp, pageId ?: "")
    }

    /**
     * Same pipeline as the refresh methods, but the builder chooses pull-down and first-refresh
     * flags and whether the RAM cache may be used.
     */
    open fun load(
        builder: LoadBuilder,
        recType: String?,
    ): Boolean {
        if (feedsListRepo.isLoading) {
            return false
        }
        val channel = channel ?: return false
        if (BuildFlags.isDebug) {
            YoliLog.verbose(TAG, "load data, isNetPrior=${builder.isNetPrior}, channelId=${channel.channelId}")
        }
        val publishTimeRange = getPublishTimeRange()
        val requestParams = FeedsListRequestParamGenerator.getInstance().generateRequestParamWrap(
            channel,
            builder.isPullDown,
            builder.isFirstRefresh,
            publishTimeRange.first,
            publishTimeRange.second
        )
        requestParams["pageID"] = builder.pageId
        requestParams["adLocation"] = "shortvideo_horizontalFeed"
        requestParams["ifRequestPangle"] = getPangleFlag()
        if (!recType.isNullOrEmpty()) {
            requestParams["recType"] = recType
        }
        // 设置视频动态频道参数
        if ((channel.channelId == "video" &&
                    FollowConfigManager.isVideoChannelShiftEnabled()) || (channel.channelId == "follow" && FollowConfigManager.isFollowChannelShiftEnabled())
        ) {
            requestParams["showFollowCard"] = "true"
            requestParams["clearDynamic"] = PrefsHelper.isDynamicFirstRequest().toString()
        }
        YoliLog.info(TAG, "Load recType is $recType, channel is " + channel.channelId)
        val adSdkAdded = addAdSdkParam(requestParams, channel)
        createAdParser(adSdkAdded, builder.isPullDown, recType)
        pushInsert(requestParams, channel.channelId)
        // Wrapped in a lambda so that building the body, the ad tag and clientRequestTime happens
        // only when the repo invokes it, matching buildRequestBody's @WorkerThread annotation.
        val param = {
            QueryParam.create()
                .addParam("feeds_video_request_param", requestParams)
                .addParam("query_request_body", buildRequestBody())
                .addParam("ca_ad_tag", getAdTag(recType))
                .addParam("clientRequestTime", System.currentTimeMillis())
        }
        // The cache path needs both flags. For example, useRAMCache(true) with
        // ramCacheAllowed(false) still takes the refresh path below.
        return if (builder.isUseRAMCache && builder.isRAMCacheAllowed) {
            feedsListRepo.getDataToLiveDataAsyncParams(
                videoList,
                "",
                { throwable, queryParam, type -> printError(throwable, queryParam, type) },
                param
            )
        } else {
            feedsListRepo.refreshToLiveDataAsyncParams(
                videoList,
                null,
                "",
                { throwable, queryParam, type -> printError(throwable, queryParam, type) },
                param
            )
        }
    }
}
