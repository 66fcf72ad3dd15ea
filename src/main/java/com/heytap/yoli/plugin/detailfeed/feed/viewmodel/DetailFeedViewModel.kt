/*
 * Backs an immersive detail video feed: it reads launch parameters, requests pages of content,
 * optionally adds draw-card ads, and exposes the accumulated list, paging state and errors as
 * LiveData. A launch first goes through parseNormalIntent or parseDeeplinkIntent, which fill the
 * request fields and the channel. refresh or loadMore then guards against overlapping loads and
 * calls getList, which builds parameters through ParamsFactory and hands them to request. request
 * fetches a page through DetailFeedRepo, attaches ads in injectAdInfo, and merges the page into
 * allDataList on the main thread. Per-channel offsets and refresh counts are kept in the shared
 * FeedsListRequestParamGenerator singleton, and onSaveInstanceState writes the keys that the parse
 * methods read back.
 */
package com.heytap.yoli.plugin.detailfeed.feed.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.log4.YoliLog
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.config.business.ShortVideoConfigManager
import com.heytap.login.webservice.SessionExpired
import com.heytap.mid_kit.common.config.GlobalConfigManager
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.network.repo.DetailPageResourceRepo
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaCardEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.lifecycle.UnStickyLiveData
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.getNordeRelParams
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.createRequestId
import com.heytap.yoli.plugin.detailfeed.common.utils.enableLoad
import com.heytap.yoli.plugin.detailfeed.common.utils.enableRefresh
import com.heytap.yoli.plugin.detailfeed.feed.repo.DetailFeedRepo
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds all feed state for one detail page. Request flags such as isLoading, isPullDown and
 * refreshAction are set by refresh or loadMore and cleared in the response callbacks, so only one
 * request is in flight at a time.
 */
class DetailFeedViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "DetailFeedViewModel"

        const val DETAIL_FEED_AD_CODE = "6"

        /**
         * Key read from the channel's ext JSON in parseNormalIntent; a value of 0 there turns
         * isNeedPreload on, and any other value turns it off.
         */
        const val EXT_KEY_PRELOAD = "preLoad"
    }

    /**
     * The repo is created lazily with listBusinessMode as it is at first use, so the mode must be
     * set (parseNormalIntent does this) before the first request; later changes to the mode do not
     * reach the repo.
     */
    private val detailFeedRepo by lazy { DetailFeedRepo(listBusinessMode) }
    /**
     * An inner class instance, so its builders read the ViewModel's current mode, paging counters
     * and launch fields each time they run.
     */
    private val paramsFactory by lazy { ParamsFactory() }
    val collectResultData = MutableLiveData<Int>()

    private var channelSource: String? = null
    private var lvChannelName: String? = null
    private var fromId: String? = null

    private var poolCode: String? = null

    private var source: String? = null

    private var videoUrl: String? = null
    private var docid: String? = null
    private var docSource: String? = null
    private var random: String? = null
    private var openFrom: String? = null
    private var scene: String? = null
    private var sid: String? = null
    private var vid: String? = null
    private var poolContentType: String? = null
    private var videoPlayTime: String? = null


    /**
     * Every item received since the last pull-down refresh, in arrival order. A pull-down success
     * clears it before appending, a load-more success only appends, and deletions rebuild it from
     * the filtered list.
     */
    private var allDataList: ArrayList<DrareVanContentEntity> =
        ArrayList<DrareVanContentEntity>()
    /**
     * Published copy of the feed; on success it is set to the allDataList object itself, and after
     * a deletion it is set to a new filtered list.
     */
    private val dataList: MutableLiveData<List<DrareVanContentEntity>> =
        MutableLiveData<List<DrareVanContentEntity>>()
    val dataListLiveData: LiveData<List<DrareVanContentEntity>> = dataList

    /**
     * Set to false when a successful page has no displayable items, and by checkHasMore when the
     * mode does not allow loading.
     */
    private val hasMore: MutableLiveData<Boolean> = MutableLiveData()
    val hasMoreLiveData: LiveData<Boolean> = hasMore

    /**
     * Error channel for both server-reported failures and thrown exceptions (mapped through
     * parseThrowable).
     */
    private val exception: UnStickyLiveData<ResultInfo> = UnStickyLiveData()
    val exceptionLiveData: LiveData<ResultInfo> = exception

    /**
     * One-based page number for COLLECT mode; it advances only after a non-empty page, so an empty
     * or failed page is requested again.
     */
    private var collectListPage = 1

    /**
     * When set, it overrides the page-derived tag in getDetailFeedTransAdNativeTag, so it is sent
     * as the ca_ad_tag query parameter and used to build the DEFAULT-mode request body.
     */
    var transAdNativeTag: String? = null

    var channel: Channel? = null

    var operatingMode = OperatingMode.DEFAULT

    var listBusinessMode = ListBusinessMode.DEFAULT
    var sourcePageInfo: SourcePageInfo? = null
    var filmSourcePageInfo: SourcePageInfoEntity? = null

    /**
     * Counts onSuccess callbacks, including those whose result reports a server failure. Zero
     * means no response has arrived yet, which gates the extra launch parameters and
     * firstElementSupportStyleTypes.
     */
    private var requestTime: Int = 0
    var needJumpPosition = true
    var openComment = false
    var showVideoInfoDialog = false
    /**
     * True both before any response (0) and right after the first one (1), so callers handling the
     * first page see true.
     */
    val isFirstRequest: Boolean
        get() = requestTime <= 1

    var isPullDown = false
    /**
     * Latches after the first scene "0" request so docid and docSource are sent only once per
     * ViewModel, while pushDocId and pushDocSource go with every such request.
     */
    private var isPushRequest = false
    /**
     * Reported as the refresh action: loadMore sets "pullFoot", and both callbacks reset it to
     * "pullHead" so a following refresh reports the head action.
     */
    private var refreshAction = "pullHead"
    /**
     * Set by refresh and loadMore and cleared in both callbacks, or in getList when no
     * sourcePageInfo exists; while true, checkNotLoad and checkNotRefresh reject new requests.
     */
    var isLoading = false
    var isDelete = false
    var isPassiveRefresh = false
    var comeFromType = ComeFromType.SOURCE_UNKNOWN

    var playModeWhenBack = 0

    var isFromMultiTypeCombinedPage = false
    var isStartMultiTypeCombinedPageAnimation = false
        set(value) {
            field = value
        }

    /**
     * The setter latches multiTypeCombinedPageChangeFinished to true on the first change of this
     * flag to true; setting it back to false does not clear the latch.
     */
    var isFinishMultiTypeCombinedPageAnimation = false
        set(value) {
            if (field != value) {
                if (value) {
                    multiTypeCombinedPageChangeFinished = true
                }
            }
            field = value
        }

    var multiTypeCombinedPageChangeFinished = false

    /**
     * Collects refresh results; reportRefreshResult reports through it after each response.
     */
    private val pageStatistics = RefreshStat()
    /**
     * Shared by getList for list exposure and by injectAdInfo for draw-card exposure, so each
     * report first rewrites its requestId and ad location.
     */
    internal val adStatistics = ListStatBuilder()

    /**
     * Set by preload; getList uses it for the relation parameters, and
     * getDetailFeedTransAdNativeTag uses it for the default ad tag, so preload must run before the
     * first request.
     */
    private var pageId: String? = null

    private val isInPip = MutableLiveData<Boolean>()

    /**
     * Defaults to true and changes only when the channel's ext JSON contains the preload key.
     */
    var isNeedPreload = true

    /**
     * Request parameters for MEDIA mode. ParamsFactory returns this map itself rather than a copy,
     * so getList's added keys stay in it, and its "pageNum" entry is advanced in place after each
     * non-empty page.
     */
    private var userProfileFeedListMap: HashMap<String, String>? = null

    /**
     * Only forces hasMore to false; when the mode allows loading, the current hasMore value is
     * left alone.
     */
    fun checkHasMore(listBusinessMode: ListBusinessMode) {
        if (!listBusinessMode.enableLoad()) {
            hasMore.postValue(false)
        }
    }

    /**
     * Each read of a video article sets showFirstFramePoster on it before returning, so anyone who
     * reads the root video marks it to show its first-frame poster.
     */
    var videoInfo: DrareVanContentEntity? = null
        get() {
            if (field is UnifiedVideoArticleEntity) {
                (field as UnifiedVideoArticleEntity).showFirstFramePoster = true
            }
            return field
        }

    val isNeedDetailCardAnimation = MutableLiveData<Boolean>(false)

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * Exposes the mutable picture-in-picture state; setInpip writes it with postValue, so it may
     * be called from any thread and observers see it later on the main thread.
     */
    fun getInPip(): MutableLiveData<Boolean> {
        return isInPip
    }

    fun setInpip(inPip: Boolean) {
        isInPip.postValue(inPip)
    }

    /**
     * A saved bundle takes priority over the intent. If neither holds a Channel, the config
     * manager's channel is used, and whichever channel results has interest tags turned off.
     */
    private fun parseOrCreateChannel(saveInstanceBundle: Bundle?, intent: Intent?): Channel? {
        var channel = if (saveInstanceBundle != null) {
            saveInstanceBundle.getSerializable("channel") as? Channel
        } else {
            intent?.getSerializableExtra("channel") as? Channel
        }
        if (channel == null) {
            channel = ShortVideoConfigManager.getInstance().channel
        }
        return channel?.apply {
            needShowInterestTags = false
        }
    }

    /**
     * Extras are merged only while isFirstRequest is true, that is while requestTime is 0, and
     * they override any keys with the same name already in params.
     */
    private fun addExtraParams(
        params: MutableMap<String, String>,
        isFirstRequest: Boolean,
        extraParams: HashMap<String, String>?
    ) {
        if (isFirstRequest && extraParams != null && extraParams.isNotEmpty()) {
            params.putAll(extraParams)
        }
    }

    /**
     * Incremented after every response, successful or not; it is reported as the refresh index and
     * passed to the exposure statistics.
     */
    private var refreshCount = 0
    /**
     * Start time of the current request, set in getList; reportRefreshResult subtracts it to get
     * the duration.
     */
    private var refreshTime = 0L

    /**
     * Runs on whichever thread calls it (the network IO thread in DEFAULT mode, the caller's
     * thread otherwise). Results are observed on the main thread, so the LiveData setters in the
     * callbacks are legal there.
     */
    internal fun request(
        channel: Channel,
        sourcePageInfo: SourcePageInfo,
        params: Map<String, String>,
        requestBody: RequestBody
    ) {
        // Bundles the URL parameters, the JSON body, the ad tag and a client timestamp into a
        // single query for the repo.
        val queryParam = QueryParam.create()
            .addParam("feeds_video_request_param", params)
            .addParam("query_request_body", requestBody)
            .addParam("ca_ad_tag", getDetailFeedTransAdNativeTag())
            .addParam("clientRequestTime", System.currentTimeMillis())
        YoliLog.info(TAG, "request:channel = $channel,sourcePageInfo = $sourcePageInfo,queryParam:")
        if (BuildFlags.isDebug) {
            for ((key, value) in queryParam) {
                YoliLog.debug(TAG, "  key:$key, value:$value")
            }
        }
        // Network result, then optional ad injection (which may start a second, ad-loading
        // request), then delivery on the main thread; a failure anywhere in the chain ends in
        // onError.
        detailFeedRepo.getDataCoreFromNet(queryParam)
            .flatMap {
                return@flatMap injectAdInfo(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<UnifiedVideoListResult>() {
                override fun onSuccess(result: UnifiedVideoListResult) {
                    YoliLog.info(TAG, "request success:result = $result")
                    // Counted before the success check, so a server-side failure still moves
                    // isFirstRequest and the first-request-only parameters on.
                    requestTime++
                    isLoading = false
                    if (result.info.isSuccessful) {
                        // Records the server's offset per channel so the next generated parameters
                        // for this channel continue from it.
                        FeedsListRequestParamGenerator.getInstance()
                            .lastTimeline = System.currentTimeMillis()
                        FeedsListRequestParamGenerator.getInstance()
                            .setOffset(channel.channelId, result.offset)

                        // Ellatia cards are dropped from what is shown, but poolCode is still
                        // stamped on every item first, so the filtered list and hasMore only
                        // reflect non-ellatia items.
                        val dataList = ArrayList<DrareVanContentEntity>()
                        result.second?.forEach {
                            it.reportInfo.poolCode = poolCode
                            if (it !is UnifiedEllatiaCardEntity) {
                                dataList.add(it)
                            }
                        }

                        // An empty page ends paging: a page made only of ellatia cards also counts
                        // as empty and stops further loadMore calls.
                        hasMore.value = dataList.isNotEmpty()

                        // A pull-down success replaces the list. isPullDown stays true until
                        // loadMore clears it, so repeated refreshes each replace.
                        if (isPullDown) {
                            allDataList.clear()
                        }

                        //lvChannel 跳转,首个视频的历史播放时间
                        val first = dataList.firstOrNull()
                        // Only a long video that matches both the requested sid and vid resumes;
                        // videoPlayTime is in seconds and stored in milliseconds, e.g. "90"
                        // becomes 90000. A non-numeric videoPlayTime resumes from 0.
                        if (first is UnifiedLongVideoEntity) {
                            //第一个的sid=当前请求的sid && vid=当前vid,才需要插入播放进度(预播放),否则就是下一个
                            if (first.longVideo.sid == sid && first.longVideo.videos.vid == vid) {
                                first.continuePosition = (videoPlayTime?.toLongOrNull() ?: 0L) * 1000
                            }
                        }
                        // Appends after clearing, so a refresh with an empty page leaves the
                        // published list empty.
                        allDataList.addAll(dataList)
                        // Publishes the accumulated list object itself rather than a copy, so
                        // later in-place changes to allDataList also reach the value observers
                        // hold.
                        this@DetailFeedViewModel.dataList.value = allDataList
                        // Result code for the report: "2" for an empty successful page, "1" for a
                        // non-empty one, and the failure paths report "0".
                        var resultCode = "2"
                        if (dataList.isEmpty()) {
                            val isPassiveRefresh = !(isPullDown && isPassiveRefresh)
                            DetailFeedStatHelper.emptyContent(
                                sourcePageInfo.sPageID,
                                sourcePageInfo.pageID,
                                isPassiveRefresh,
                                refreshAction, "10001"
                            )
                        } else {
                            // Paging counters advance only for non-empty pages. For example,
                            // COLLECT goes from page 1 to 2, and MEDIA with pageNum "3" becomes
                            // "4"; a MEDIA map without pageNum is left unchanged.
                            if (listBusinessMode == ListBusinessMode.COLLECT) {
                                collectListPage++
                            } else if (listBusinessMode == ListBusinessMode.MEDIA) {
                                userProfileFeedListMap?.run {
                                    val pageNum = get("pageNum")
                                    pageNum?.run {
                                        put(
                                            "pageNum",
                                            (pageNum.toInt() + 1).toString()
                                        )
                                    }
                                }
                            }
                            resultCode = "1"
                        }
                        // The per-channel refresh count updated here is what injectAdInfo reads
                        // through getRefreshTimes to decide whether to load draw ads.
                        FeedsListRequestParamGenerator.getInstance()
                            .updateRefreshTimes(channel.channelId, isPullDown)
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(
                                TAG,
                                "Request success, datalist size: %s",
                                dataList.size
                            )
                        }
                        reportRefreshResult(resultCode)
                    } else {
                        // On a server-reported failure the list is left untouched, and the
                        // reported retCode and message come from the result's info.
                        exception.value = result.first
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(
                                TAG,
                                "Request error, error ret: %s",
                                result.first!!.ret
                            )
                        }
                        reportRefreshResult(
                            "0",
                            result.first!!.ret.toString(),
                            result.first!!.msg
                        )
                    }
                    // Reset after every response, success or failure, so a passive refresh flag or
                    // a footer action never carries into the next request.
                    refreshAction = "pullHead"
                    isPassiveRefresh = false
                    refreshCount++
                }

                // Network and thrown errors also end loading; the error is turned into a
                // ResultInfo so observers of exceptionLiveData handle one type. requestTime is not
                // advanced here.
                override fun onError(e: Throwable) {
                    YoliLog.error(TAG, "request error:${e.message}")
                    isLoading = false
                    val it = this@DetailFeedViewModel.parseThrowable(e)
                    exception.value = it
                    refreshAction = "pullHead"
                    isPassiveRefresh = false
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "Request error, error result: %s", it)
                    }
                    reportRefreshResult("0")
                    refreshCount++
                }
            })
    }


    /**
     * Maps an exception to a return code. ConnectException, UnknownHostException and
     * SocketTimeoutException are IOException subclasses, so their branches must stay ahead of the
     * IOException branch or they would all get -10; for example a timeout yields 504, and an
     * unlisted exception yields 500.
     */
    private fun parseThrowable(e: Throwable): ResultInfo {
        val info = ResultInfo()
        info.ret = when (e) {
            is ConnectException, is UnknownHostException -> {
                10001
            }
            is SocketTimeoutException -> {
                504
            }
            is SessionExpired -> {
                1403
            }
            is IOException -> {
                -10
            }
            else -> {
                500
            }
        }
        return info
    }

    /**
     * 上报请求结果
     * @param resultCode 请求结果码
     * @param retCode 如果异常,服务故重定义返回码
     * @param retMsg 返回消息
     */
    private fun reportRefreshResult(
        resultCode: String,
        retCode: String? = null,
        retMsg: String? = null
    ) {
        // Duration is measured from the refreshTime set in getList, for example 1500 ms if the
        // response arrives 1.5 s after the request starts. The fourth argument is always -1.
        val time = System.currentTimeMillis() - refreshTime
        pageStatistics.setRefreshResult(
            refreshCount.toString(),
            time,
            refreshAction,
            -1L,
            resultCode,
            retCode,
            retMsg
        ).report()
    }

    /**
     * Needs both a channel and sourcePageInfo. Without sourcePageInfo it clears isLoading so that
     * later loads are not blocked; a missing channel is already rejected by the check* guards.
     */
    private fun getList() {
        val channel = channel ?: return
        val sourcePageInfo = sourcePageInfo ?: run {
            isLoading = false
            return
        }

        // One request id is shared by the request parameters and the list exposure report so the
        // two can be matched.
        val requestId = createRequestId()
        val params = paramsFactory.getParams(channel)
        params["adLocation"] = "drawPicture"
        params["requestId"] = requestId
        params.putAll(getNordeRelParams(pageId))
        // Extra launch parameters go out only until the first response arrives, because
        // requestTime is still 0 until then.
        addExtraParams(params, requestTime == 0, extrasParams)
        YoliLog.info(TAG, "getList:channel=${channel.type},requestParams:")
        if (BuildFlags.isDebug) {
            for ((key, value) in params) {
                YoliLog.debug(TAG, "  key:$key, value:$value")
            }
        }

        // List exposure is reported before the request is sent, with the current refresh index.
        adStatistics.asType(ListStatBuilder::class.java)
            .setRefreshTimeValue(requestId, refreshCount)
            .setAdLocations("drawPicture") // 沉浸式列表adlocation传drawPicture
            .reportHomeExposure()

        // Start time for the duration that reportRefreshResult computes.
        refreshTime = System.currentTimeMillis()
        // Non-DEFAULT modes send this empty JSON body; only DEFAULT replaces it with a generated
        // ad request body.
        var requestBody =
            RequestBody.create(MediaType.parse("application/json"), "")
        // In DEFAULT mode, building the ad request body and sending the request both happen on the
        // network IO thread, so request is reached asynchronously and getList returns first.
        if (listBusinessMode == ListBusinessMode.DEFAULT) {
            // The ad view config is built for the non-immersive case when operatingMode is neither
            // BOTTOM_TAB nor EMBEDDED.
            doAsync {
                val caAdParser = CaAdParser(
                    getDetailFeedTransAdNativeTag(),
                    isPullDown,
                    AdCardOnFeedsConfigManager.buildAdViewConfigHolder(!isImmersiveMode)
                )
                val generatedBody = FeedsListRequestParamGenerator.getInstance()
                    .generateRequestBody(caAdParser.getTransAdRequest(), null)
                requestBody = generatedBody
                request(channel, sourcePageInfo, params, requestBody)
            }
        } else {
            request(channel, sourcePageInfo, params, requestBody)
        }
    }

    /**
     * Runs the callback once on the network IO executor. The Single never emits, so the
     * subscription serves only to schedule the callback on that thread.
     */
    private fun doAsync(callback: () -> Unit) {
        Single.create<Unit> { callback() }
            .subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe()
    }

    /**
     * Adds draw-card ads to an already fetched page. It only loads ads when the page is non-empty,
     * a channel exists, and the global draw-ad config approves this channel at its current refresh
     * count; otherwise the result passes through unchanged.
     */
    private fun injectAdInfo(result: UnifiedVideoListResult): Single<UnifiedVideoListResult> {
        if (result.second?.isNotEmpty() == true && channel != null) {
            val drawAdConfig = GlobalConfigManager.getInstance().drawAdConfig
            val times = FeedsListRequestParamGenerator.getInstance()
                .getRefreshTimes(channel?.channelId)
            // pos holds one-based list positions from the config, and the ad request parameters
            // come from the first video of the page.
            if (drawAdConfig?.shouldLoadDrawAd(channel!!, times) == true) {
                val pos = drawAdConfig.pos
                val videoList = result.second!!
                val requestId = createRequestId()
                adStatistics.setRefreshTimeValue(requestId, refreshCount)
                    .setAdLocations("drawCard")
                    .reportHomeExposure()

                // A failed ad load becomes an empty list, which the map returns as the unmodified
                // result, so ad failures never fail the feed request. If loadAd returns null, the
                // plain result is used.
                val observable = YoliAdManager.get().loadAd(
                    AppContextHolder.getInstance().appContext, 0, "drawCard",
                    paramsFactory.getAdParams(videoList[0])
                )?.onErrorReturnItem(ArrayList())?.map map@{
                    // Entities are mutated in place and the same result object is returned, so the
                    // list handed to onSuccess already carries the ads.
                    if (it.isEmpty()) {
                        return@map result
                    }
                    YoliLog.debug(TAG, "loadAd size:${it.size}")
                    // Exposure is reported for every loaded ad of this type, including ads that
                    // later find no slot.
                    for (item in it) {
                        if (item is YoliHeytapAdInfo) {
                            adStatistics.setRequestId(item.requestId)
                                .asType(ListStatBuilder::class.java)
                                .setCardType("list_video_card")
                                .setAdInfo(
                                    item.adId,
                                    "drawCard",
                                    it.indexOf(item),
                                    item.adSource,
                                    item.brandName,
                                    item.copyWriter,
                                    "bigPicture",
                                    item.targetUrl,
                                    item.dpUrl,
                                    item.appInfo?.pkgName,
                                    item.instantAppLinkUrl
                                )
                                .reportAdExposure()
                        }
                    }
                    // 广告只插入到视频文章上, 未插入时继续用同一条广告尝试下一个位置
                    var adIndex = 0
                    // Example: pos [3, 8], a 5-item page and two ads. Position 3 becomes index 2,
                    // and if that item is a video article it gets ad 0 and adIndex becomes 1.
                    // Position 8 becomes index 7, which is out of range and is skipped, so ad 1
                    // stays unused.
                    for (i in pos.indices) {
                        if (adIndex >= it.size) {
                            break
                        }
                        // Config positions are one-based; a value of 0 or less, or one past the
                        // page end, is skipped without using up an ad.
                        val position = pos[i] - 1
                        if (position < videoList.size && position >= 0) {
                            val mediaInfo = videoList[position]
                            if (mediaInfo is UnifiedVideoArticleEntity) {
                                YoliLog.debug("DetailFeedViewModel", "inject feedInfo:${mediaInfo.title}")
                                // Only loaded ads of type YoliHeytapAdInfo are attached here,
                                // matching the statistics loop above.
                                (it[adIndex] as? YoliHeytapAdInfo)?.let { ad ->
                                    mediaInfo.yoliBaseAdInfo = ad
                                }
                                adIndex++
                            }
                        }
                    }
                    // If the stream emits nothing, single falls back to the unmodified result.
                    return@map result
                }?.single(result)
                return observable ?: Single.just(result)
            }
        }
        return Single.just(result)
    }

    /**
     * An explicitly set transAdNativeTag wins; otherwise the tag is derived from pageId, which
     * preload sets.
     */
    internal fun getDetailFeedTransAdNativeTag(): String {
        return if (transAdNativeTag == null) {
            com.heytap.yoli.plugin.detailfeed.common.utils.getDetailFeedTransAdNativeTag(pageId)
        } else {
            transAdNativeTag.orEmpty()
        }
    }

    /**
     * Extra request parameters from the launch; only merged into requests before the first
     * response.
     */
    private var extrasParams: HashMap<String, String>? = null

    /**
     * Appends the next page: clears isPullDown so the success path appends rather than replaces,
     * and marks the report action as footer.
     */
    fun loadMore() {
        if (checkNotLoad()) return
        isLoading = true
        isPullDown = false
        isDelete = false
        refreshAction = "pullFoot"
        getList()
    }

    /**
     * Replaces the list on success; isPassiveRefresh is stored for the parameter generator and the
     * empty-content report, and both callbacks reset it.
     */
    fun refresh(isPassiveRefresh: Boolean) {
        if (checkNotRefresh()) return
        isLoading = true
        isPullDown = true
        isDelete = false
        this.isPassiveRefresh = isPassiveRefresh
        getList()
    }

    /**
     * Loading is refused without a channel, while another request is running, or when the list
     * mode disallows paging.
     */
    private fun checkNotLoad(): Boolean {
        return channel == null || isLoading || !listBusinessMode.enableLoad()
    }

    /**
     * Same guard as checkNotLoad, but using the mode's refresh permission.
     */
    private fun checkNotRefresh(): Boolean {
        return channel == null || isLoading || !listBusinessMode.enableRefresh()
    }


    /**
     * Removes every item with this article id. If the removed id was the root video, videoInfo
     * moves to the first remaining item; if the list became empty, videoInfo keeps the removed
     * item.
     */
    fun deleteDataById(id: String?) {
        deleteDataByCondition {
            it.articleId == id
        }

        if (TextUtils.equals(id, videoInfo?.articleId)) {
            val dataListValue = dataList.value
            val deleteData = dataListValue?.firstOrNull()
            if (deleteData != null) {
                videoInfo = deleteData
            }
        }
    }

    /**
     * 删除广告item
     *
     * @param entityTransAd 被删除item
     */
    fun deleteAdEntity(entityTransAd: UnifiedAdTransparentEntity?) {
        // A null entity is logged and ignored. Items are matched by ad uid; non-ad items give null
        // through the safe cast.
        if (entityTransAd == null) {
            YoliLog.error(TAG, "entity is not UnifiedAdTransparentEntity")
            return
        }

        deleteDataByCondition {
            entityTransAd.getAdUid() == (it as? UnifiedAdTransparentEntity)?.getAdUid()
        }

        // Same root-video handover as deleteDataById, applied only when the root is this ad.
        if (TextUtils.equals(entityTransAd.getAdUid(), (videoInfo as? UnifiedAdTransparentEntity)?.getAdUid())) {
            val dataListValue = dataList.value
            val deleteData = dataListValue?.firstOrNull()
            if (deleteData != null) {
                videoInfo = deleteData
            }
        }
    }

    /**
     * 根据条件删除item
     *
     * @param predicate item是否满足删除条件
     */
    private fun deleteDataByCondition(predicate: (DrareVanContentEntity) -> Boolean) {
        // Rebuilds the list without the matching items. Returning from the lambda acts as
        // "continue", so every match is dropped, not just the first. The LiveData and allDataList
        // are replaced only when something was removed, so no change means no emission and
        // isDelete stays untouched.
        val dataListValue = dataList.value
        val itemDataList: MutableList<DrareVanContentEntity> = ArrayList()

        var isDeleteItem = false
        dataListValue?.forEach {
            if (predicate(it)) {
                isDeleteItem = true
                return@forEach
            }
            itemDataList.add(it)
        }
        // isDelete tells observers that this emission came from a deletion; refresh and loadMore
        // reset it.
        if (isDeleteItem) {
            isDelete = true
            dataList.value = itemDataList

            allDataList.clear()
            allDataList.addAll(itemDataList)
        }
    }


    /**
     * Reads deeplink launch parameters, preferring the saved bundle over the intent.
     * isFromMultiTypeCombinedPage must be set before this call, because it decides how docid,
     * scene and fromId are filled.
     */
    fun parseDeeplinkIntent(intent: Intent?, saveInstanceBundle: Bundle?) {
        if (saveInstanceBundle != null) {
            scene = saveInstanceBundle.getString("scene")
            sid = saveInstanceBundle.getString("sid")
            vid = saveInstanceBundle.getString("vid")
            videoPlayTime = saveInstanceBundle.getString("videoPlayTime")
            poolCode = saveInstanceBundle.getString("poolCode")
            lvChannelName = saveInstanceBundle.getString("lvChannelName")
            channelSource = saveInstanceBundle.getString("channelSource")
            fromId = saveInstanceBundle.getString("fromId")
            videoInfo =
                saveInstanceBundle.getSerializable("root_video") as? DrareVanContentEntity
            poolContentType = saveInstanceBundle.getString("poolContentType", null)
            sourcePageInfo =
                saveInstanceBundle.getSerializable("source_pageinfo") as SourcePageInfo?
            filmSourcePageInfo =
                saveInstanceBundle.getParcelable<Parcelable>("SourcePageInfoEntity") as? SourcePageInfoEntity
            videoUrl = saveInstanceBundle.getString("videoUrl")
            source = saveInstanceBundle.getString("source")
            random = saveInstanceBundle.getString("random")
            openFrom = saveInstanceBundle.getString("openFrom")
            // From the combined multi-type page, a missing scene becomes "0" and a missing fromId
            // becomes "video", and docid comes from the "id" key, defaulting to "video", instead
            // of "docid".
            docid = if (isFromMultiTypeCombinedPage) {
                if (scene == null) {
                    scene = "0"
                }
                if (fromId == null) {
                    fromId = "video"
                }
                val idFromThirdApp = saveInstanceBundle.getString("id")
                idFromThirdApp ?: "video"
            } else {
                saveInstanceBundle.getString("docid")
            }
            docSource = saveInstanceBundle.getString("docSource")
            val comeFromTypeValue = saveInstanceBundle.getString("come_from_str")
            val fromAppPush = saveInstanceBundle.getBoolean("from_app_push", false)
            // Runs after openFrom and scene are assigned above, since parseComeFromTypeForDp reads
            // those fields.
            comeFromType = parseComeFromTypeForDp(comeFromTypeValue, fromAppPush)
        } else if (intent != null) {
            scene = intent.getStringExtra("scene")
            sid = intent.getStringExtra("sid")
            vid = intent.getStringExtra("vid")
            videoPlayTime = intent.getStringExtra("videoPlayTime")
            poolCode = intent.getStringExtra("poolCode")
            lvChannelName = intent.getStringExtra("lvChannelName")
            channelSource = intent.getStringExtra("channelSource")
            fromId = intent.getStringExtra("fromId")
            videoInfo = intent.getSerializableExtra("root_video") as? DrareVanContentEntity
            poolContentType = intent.getStringExtra("poolContentType")
            sourcePageInfo =
                intent.getSerializableExtra("source_pageinfo") as? SourcePageInfo?
            filmSourcePageInfo =
                intent.getParcelableExtra<Parcelable>("SourcePageInfoEntity") as? SourcePageInfoEntity?
            videoUrl = intent.getStringExtra("videoUrl")
            source = intent.getStringExtra("source")
            random = intent.getStringExtra("random")
            openFrom = intent.getStringExtra("openFrom")
            docid = if (isFromMultiTypeCombinedPage) {
                if (scene == null) {
                    scene = "0"
                }
                if (fromId == null) {
                    fromId = "video"
                }
                val idFromThirdApp = intent.getStringExtra("id")
                idFromThirdApp ?: "video"
            } else {
                intent.getStringExtra("docid")
            }
            docSource = intent.getStringExtra("docSource")
            val comeFromTypeValue = intent.getStringExtra("come_from_str")
            val fromAppPush = intent.getBooleanExtra("from_app_push", false)
            comeFromType = parseComeFromTypeForDp(comeFromTypeValue, fromAppPush)
        }
        // When no channelSource was passed, the source parameter is used as the channel source.
        if (channelSource == null) {
            source?.let { channelSource = it }
        }
        // Fallback page info so that getList, which returns without sourcePageInfo, can still
        // request.
        if (sourcePageInfo == null) {
            sourcePageInfo = SourcePageInfo("2004", "2004", "100001", "100001")
        }
        // A deeplink always builds a fresh video channel from fromId and channelSource, even if
        // the bundle holds a saved channel.
        val channel = Channel()
        channel.channelId = fromId
        channel.source = channelSource
        channel.type = "video"
        this.channel = channel
        YoliLog.debug(
            TAG,
            "parseDeeplinkIntent.scene:${scene} openFrom:${openFrom} " +
                "lvChannelName:${lvChannelName} channelSource:${channelSource} " +
                "fromId:${fromId} videoUrl:${videoUrl}"
        )
    }

    /**
     * comeFromTypeStr 为空时, 再按照来源区分结合DP的参数 scene=0 && openFrom=notification_push(App推送)
     */
    private fun parseComeFromTypeForDp(comeFromTypeStr: String?, fromAppPush: Boolean): ComeFromType {
        // Example: come_from_str null, openFrom "notification_push" and scene "0" give
        // SOURCE_PUSH_SHORT; the same with scene "1" gives the deeplink type.
        YoliLog.info(
            TAG,
            "parseComeFromTypeForDp.comeFromTypeStr:$comeFromTypeStr fromPush:$fromAppPush openFrom:$openFrom"
        )
        // A numeric come_from_str decides the type; without it, a push launch is
        // recognized from openFrom and scene, otherwise the launch counts as deeplink.
        return comeFromTypeStr?.toIntOrNull()?.let { ComeFromType.getTypeFromInt(it) }
            ?: if (openFrom == "notification_push" && scene == "0") {
                ComeFromType.SOURCE_PUSH_SHORT
            } else {
                ComeFromType.COME_FROM_TYPE_DEEPLINK
            }
    }

    /**
     * Reads in-app launch parameters, preferring the saved bundle over the intent. It must run
     * before the first request because it sets listBusinessMode, which the lazy repo captures.
     */
    fun parseNormalIntent(intent: Intent?, saveInstanceBundle: Bundle?) {
        //获取详情流的传递参数
        if (saveInstanceBundle != null) {
            scene = saveInstanceBundle.getString("scene")
            videoInfo =
                saveInstanceBundle.getSerializable("root_video") as? DrareVanContentEntity
            sid = saveInstanceBundle.getString("sid")
            vid = saveInstanceBundle.getString("vid")
            channelSource = saveInstanceBundle.getString("channelSource")
            fromId = saveInstanceBundle.getString("fromId")
            comeFromType = parseComeFromType(
                saveInstanceBundle.getInt(
                    "come_from",
                    -1
                ), saveInstanceBundle.getString("pageID")
            )
            sourcePageInfo =
                saveInstanceBundle.getSerializable("source_pageinfo") as SourcePageInfo?
            openComment = saveInstanceBundle.getBoolean("comment", false)
            showVideoInfoDialog = saveInstanceBundle.getBoolean("show_video_info_dialog", false)
            playModeWhenBack = saveInstanceBundle.getInt("playModeWhenBack", 0)
            // A missing or unexpected value falls back to the DEFAULT mode, as does
            // listBusinessMode below.
            operatingMode = saveInstanceBundle.getSerializable("data_operating_mode") as? OperatingMode
                    ?: OperatingMode.DEFAULT
            listBusinessMode =
                saveInstanceBundle.getSerializable("list_data_mode") as? ListBusinessMode
                    ?: ListBusinessMode.DEFAULT
            // For MEDIA mode this map becomes the request parameters itself, so its pageNum
            // advances across pages.
            userProfileFeedListMap =
                saveInstanceBundle.getSerializable("user_profile_map") as HashMap<String, String>?
            extrasParams =
                saveInstanceBundle.getSerializable("feed_request_extra") as HashMap<String, String>?
        } else if (intent != null) {
            scene = intent.getStringExtra("scene")
            videoInfo = intent.getSerializableExtra("root_video") as? DrareVanContentEntity
            sid = intent.getStringExtra("sid")
            vid = intent.getStringExtra("vid")
            channelSource = intent.getStringExtra("channelSource")
            fromId = intent.getStringExtra("fromId")

            comeFromType = parseComeFromType(
                intent.getIntExtra(
                    "come_from",
                    -1
                ), intent.getStringExtra("pageID")
            )

            sourcePageInfo = intent.getSerializableExtra("source_pageinfo") as SourcePageInfo?

            openComment = intent.getBooleanExtra("comment", false)
            showVideoInfoDialog = intent.getBooleanExtra("show_video_info_dialog", false)

            operatingMode = intent.getSerializableExtra("data_operating_mode") as? OperatingMode
                ?: OperatingMode.DEFAULT
            listBusinessMode =
                intent.getSerializableExtra("list_data_mode") as? ListBusinessMode
                    ?: ListBusinessMode.DEFAULT
            userProfileFeedListMap =
                intent.getSerializableExtra("user_profile_map") as HashMap<String, String>?

            extrasParams =
                intent.getSerializableExtra("feed_request_extra") as HashMap<String, String>?
        }

        // Unlike the deeplink path, this restores a saved or passed Channel and falls back to the
        // config channel.
        channel = parseOrCreateChannel(saveInstanceBundle, intent)
        channel?.type == "smallVideo"
        // Only a preload key in the channel's ext JSON changes isNeedPreload: a value of 0 turns
        // preload on, and any other value turns it off.
        JsonUnified.parseObject(channel?.ext)?.let { jsonObject ->
            jsonObject.get(EXT_KEY_PRELOAD)?.let { preload ->
                this@DetailFeedViewModel.isNeedPreload = preload == 0
            }
        }

        YoliLog.debug(
            TAG,
            "parseNormalIntent.scene:${scene} openFrom:${openFrom} " +
                    "lvChannelName:${lvChannelName} channelSource:${channelSource} " +
                    "fromId:${fromId} videoUrl:${videoUrl}"
        )
    }

    /**
     * An explicit come_from value other than the unknown type's number is converted directly;
     * otherwise only the immersive small-video tab page id gives SOURCE_SMALL, and anything else
     * stays unknown.
     */
    private fun parseComeFromType(comeFromTypeValue: Int, pageId: String?): ComeFromType {
        YoliLog.info(TAG, "parseComeFromType.comeFromTypeValue:$comeFromTypeValue pageID:$pageId")
        var type = ComeFromType.SOURCE_UNKNOWN
        if (comeFromTypeValue != type.num) {
            type = ComeFromType.getTypeFromInt(comeFromTypeValue)
        } else if (pageId == "immersive_smallvideo&tab") {
            type = ComeFromType.SOURCE_SMALL
        }
        return type
    }

    /**
     * Writes state under the keys the parse methods read back, so a recreated screen restores
     * launch parameters, mode, channel and root video instead of re-reading the intent.
     */
    fun onSaveInstanceState(bundle: Bundle?) {
        if (bundle == null) return
        // Read back only by parseNormalIntent through parseOrCreateChannel; parseDeeplinkIntent
        // rebuilds the channel from fromId and channelSource.
        bundle.putSerializable("channel", channel)
        bundle.putSerializable("root_video", videoInfo)
        bundle.putSerializable("data_operating_mode", operatingMode)
        bundle.putSerializable("list_data_mode", listBusinessMode)
        bundle.putInt("come_from", comeFromType.num)
        bundle.putSerializable("source_pageinfo", sourcePageInfo)
        bundle.putSerializable("user_profile_map", userProfileFeedListMap)
        bundle.putSerializable("feed_request_extra", extrasParams)
        bundle.putString("scene", scene)
        bundle.putString("sid", sid)
        bundle.putString("vid", vid)
        bundle.putString("poolCode", poolCode)
        bundle.putString("lvChannelName", lvChannelName)
        bundle.putString("channelSource", channelSource)
        bundle.putString("fromId", fromId)
        bundle.putString("videoUrl", videoUrl)
        bundle.putString("random", random)
        bundle.putString("source", source)
        bundle.putString("openFrom", openFrom)
        bundle.putString("docid", docid)
        bundle.putString("docSource", docSource)
        filmSourcePageInfo?.apply {
            bundle.putParcelable("SourcePageInfoEntity", this)
        }
    }

    /**
     * Builds request parameters for the current listBusinessMode at call time. getList then adds
     * its own keys to the returned map.
     */
    inner class ParamsFactory {
        /**
         * DEFAULT and any unlisted mode both use the channel feed parameters.
         */
        fun getParams(channel: Channel): MutableMap<String, String> {
            return when (listBusinessMode) {
                ListBusinessMode.DEFAULT -> {
                    getParamsForGetList(channel)
                }
                ListBusinessMode.COLLECT -> {
                    getParamsForGetCollectList()
                }
                ListBusinessMode.MEDIA -> {
                    getParamsForGetMediaList()
                }
                else -> {
                    getParamsForGetList(channel)
                }
            }
        }

        /**
         * 获取调用获取作者主页视频列表接口时的参数
         */
        private fun getParamsForGetMediaList(): MutableMap<String, String> {
            // Returns the stored map itself, so keys written by getList and the pageNum update
            // persist into the next page and into saved state.
            return userProfileFeedListMap ?: LinkedHashMap()
        }

        /**
         * 获取调用获取历史或收藏列表接口时的参数
         */
        private fun getParamsForGetCollectList(): MutableMap<String, String> {
            // Fixed page size of 10; the page number is the counter advanced by non-empty COLLECT
            // responses.
            val params: MutableMap<String, String> = mutableMapOf()
            params["page"] = collectListPage.toString()
            params["pageSize"] = "10"
            return params
        }

        /**
         * 获取调用获取视频列表接口时的参数
         */
        private fun getParamsForGetList(channel: Channel): MutableMap<String, String> {
            // The beHotTime bounds come from the first and last published items; an empty list or
            // a non-article item gives 0. For example, a list whose ends have beHotTime 1200 and
            // 900 passes 1200 and 900, along with isPullDown, to the generator.
            var beginBeHotTime: Long = 0
            var endBeHotTime: Long = 0

            val list = dataList.value
            if (list != null && list.isNotEmpty()) {
                beginBeHotTime =
                    list.first().asVideoArticle()?.videoArticle?.beHotTime ?: 0
                endBeHotTime = list.last().asVideoArticle()?.videoArticle?.beHotTime ?: 0
            }
            val params = FeedsListRequestParamGenerator.getInstance().generateRequestParamWrap(
                channel, isPullDown, isPassiveRefresh, beginBeHotTime, endBeHotTime
            )
            val abTestSid = VideoLogNet.getAbtValues()
            if (params != null && params.isNotEmpty()) {
                params["abTestSid"] = abTestSid
            }
            params["recType"] = RecTypeValue.INNER_MIX.type
            videoInfo?.let {
                params["rootGid"] = it.articleId
            }

            // 获取应用市场的版本号
            params["appStoreVc"] =
                MarketHelper.geAppMarketVersionCode().toString()
            // 获取广告SDK开关状态
            params["useAdSdk"] = AdTypeConfigManager.getImmerseListAdType()
            // 获取入口模块
            params["parModuleId"] = comeFromType.desc

            // Scene "1" sends the long-video identifiers and pool information; scene "0" sends the
            // push or deeplink content identifiers; other scenes add neither.
            if (scene == "1") {
                sid?.let { params["sid"] = it }
                vid?.let { params["vid"] = it }
                poolCode?.let { params["poolCode"] = it }
                lvChannelName?.let { params["lvChannelName"] = it }
                filmSourcePageInfo?.channelCode?.let {
                    params["pageCode"] = it
                }
                poolContentType?.let { params["poolContentType"] = it }
                YoliLog.debug(TAG, "poolContentType: $poolContentType")
            } else if (scene == "0") {
                videoUrl?.let { params["videoUrl"] = it }
                source?.let { params["source"] = it }
                random?.let { params["random"] = it }
                openFrom?.let { params["openFrom"] = it }

                // A missing docid or docSource is sent as an empty string. For example, the first
                // request carries both docid and pushDocId, and later requests carry only
                // pushDocId.
                val sendDocid = docid ?: ""
                val sendDocSource = docSource ?: ""
                // 仅在首次请求时增加
                if (!isPushRequest) {
                    params["docid"] = sendDocid
                    params["docSource"] = sendDocSource
                    isPushRequest = true
                }
                params["pushDocId"] = sendDocid
                params["pushDocSource"] = sendDocSource
            }

            // Requests from the combined multi-type page always ask for no push video, and until
            // the first response also restrict the first element's style types.
            if (isFromMultiTypeCombinedPage) {
                params["needPushVideo"] = "false"
                if (requestTime == 0) {
                    params["firstElementSupportStyleTypes"] =
                            getParamFirstElementSupportStyleTypes()
                }
            }
            return params
        }

        /**
         * Produces the video style type and the small-video style type joined by a comma.
         */
        private fun getParamFirstElementSupportStyleTypes(): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append(StyleServerType.VIDEO.type)
            stringBuilder.append(",")
            stringBuilder.append(StyleServerType.SMALL_VIDEO.type)
            val param = stringBuilder.toString()
            if (BuildFlags.isDebug) {
                YoliLog.debug("DetailFeedViewModel", "getParamFirstElementSupportStyleTypes: param = $param")
            }
            return param
        }

        /**
         * Ad parameters for draw cards, built from the page's first entity with fixed arguments.
         */
        fun getAdParams(entity: DrareVanContentEntity): Map<String, String> {
            return DetailPageResourceRepo.getAdRequestParams(
                entity,
                false,
                "8",
                "2",
                "drawCard"
            )
        }
    }

    /**
     * Must precede requests: pageId feeds the relation parameters and the default ad tag, and the
     * page parameters label all later statistics.
     */
    fun preload(pageId: String?, pageSrc: String?, curPrePage: String?, curPreModule: String?) {
        this.pageId = pageId
        adStatistics.setPageParams(pageId, pageSrc, curPrePage, curPreModule)
    }

    /**
     * Clears the channel's refresh count in the shared generator, which also resets the count
     * injectAdInfo passes to the draw-ad config.
     */
    fun resetRefreshTimes() {
        FeedsListRequestParamGenerator.getInstance().resetRefreshTimesInfo(channel?.channelId)
    }

    /**
     * True when poolCode is null or empty; a launch without poolCode leaves it null.
     */
    fun isEmptyPoolCode() = poolCode.isNullOrEmpty()

    /**
     * True once any items have been published, including after a deletion that leaves at least one
     * item.
     */
    fun isNeedSwitchToDetailFeedPage(): Boolean {
        return !dataListLiveData.value.isNullOrEmpty()
    }

    /**
     * Outside the combined multi-type page there is no animation to wait for, so it reports
     * finished.
     */
    fun isFinishAnimationOfMultiTypePage(): Boolean {
        return if (isFromMultiTypeCombinedPage) {
            isFinishMultiTypeCombinedPageAnimation
        } else {
            true
        }
    }

    /**
     * Immersive means the BOTTOM_TAB or EMBEDDED operating mode; getList passes its negation to
     * the ad view config.
     */
    val isImmersiveMode: Boolean
        get() = operatingMode == OperatingMode.BOTTOM_TAB || operatingMode == OperatingMode.EMBEDDED
}
