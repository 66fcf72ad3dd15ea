/*
 * Drives a detail feed list: it reads launch arguments from a saved Bundle or an Intent, builds
 * request parameters for the current ListBusinessMode, fetches pages through DetailFeedRepo and
 * publishes them through LiveData. refresh() and loadMore() set the loading flags and call
 * getList(), which layers the request keys and hands off to request(). request() chains the
 * network call with injectAdInfo(), which may attach draw ads to video items, then updates
 * dataList, paging counters and stats on the main thread. getList() does nothing without channel
 * and stops without sourcePageInfo, and parseNormalIntent() fills both. The repo captures
 * listBusinessMode when it is first created.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.json.JsonObject
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.config.business.ShortVideoConfigManager
import com.heytap.config.utils.TellaToTracker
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
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.lifecycle.UnStickyLiveData
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.getPreloadStatParams
import com.heytap.yoli.component.utils.createRequestId
import com.heytap.yoli.tellaTo.detailfeed.feed.repo.DetailFeedRepo
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import app.log4.YoliLog
import app.AppContextHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import app.common3.BuildFlags
import app.detailfeed.util.DetailFeedUtils
import com.heytap.video.unified.biz.utils.asVideoArticle
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class TellaToDetailFeedViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "TellaToDetailFeedViewModel"
        const val PRELOAD_KEY = "preload"
        const val FEED_TYPE = "6"
    }
    /**
     * Incremented in every onSuccess, even when result.info is not successful. A value of 0 means
     * no response has arrived yet, and getList() uses that to decide whether feedRequestExtra is
     * sent.
     */
    private var successCount = 0
    private var docSource: String? = null
    private var channelSource: String? = null
    private var fromId: String? = null
    var channel: Channel? = null
    var sourcePageInfo: SourcePageInfo? = null
    var filmSourcePageInfo:SourcePageInfoEntity?=null
    var isLoading: Boolean = false
    var isPullDown: Boolean = false
    var isPassiveRefresh: Boolean = false
    var isDelete: Boolean = false
    var  operatingMode = OperatingMode.DEFAULT
    var listBusinessMode = ListBusinessMode.DEFAULT
    var needJumpPosition = true
    private var videoInfo: DrareVanContentEntity? = null
    var openComment = false
    var showVideoInfoDialog = false
    var playModeWhenBack = 0 //返回时的playMode
    /**
     * Before any response successCount is 0, and after the first onSuccess it is 1, so this stays
     * true until the second success callback raises it to 2.
     */
    val isFirstRequest: Boolean
        get() = successCount <= 1
    var transAdNativeTag: String? = null
    /**
     * Reported as the refresh kind in the refresh stat. loadMore() switches it to "pullFoot" and
     * both response callbacks reset it to "pullHead", so a refresh always reports "pullHead".
     */
    private var refreshType = "pullHead"
    var comeFromType: ComeFromType? = ComeFromType.SOURCE_UNKNOWN

    //加载接口耗时和失败率数据上报工具
    private val refreshReporter = RefreshStat()
    private val statLogger = ListStatBuilder()
    //docid只随首次请求下发
    private var docSent = false
    private val mutableFlag = MutableLiveData<Boolean>()
    /**
     * Starts as true; parseNormalIntent() may overwrite it from the channel ext.
     */
    var isNeedPreload = true
    /**
     * Built on the first getList() with the listBusinessMode of that moment, so a mode change
     * after the first load does not reach the repo.
     */
    private val detailFeedRepoLazy = lazy {
        DetailFeedRepo(listBusinessMode)
    }
    private val paramsFactoryLazy = lazy {
        ParamsFactory()
    }

    val collectResultData = MutableLiveData<Int>()

    /**
     * The list accumulated across pages. It is cleared on a pull-down success, appended to
     * otherwise, and rebuilt after deletions. The same instance is posted to mutableDataList on
     * each success.
     */
    private val dataList = ArrayList<DrareVanContentEntity>()

    private val mutableDataList = MutableLiveData<List<DrareVanContentEntity>>()
    val dataListLiveData: LiveData<List<DrareVanContentEntity>> = mutableDataList

    private val mutableHasMore = MutableLiveData<Boolean>()
    val hasMoreLiveData: LiveData<Boolean> = mutableHasMore

    private val mutableException = UnStickyLiveData<ResultInfo>()
    val exceptionLiveData: LiveData<ResultInfo> = mutableException
    /**
     * Page counter for COLLECT mode. It starts at 1 and advances only after a successful response
     * with a non-empty page.
     */
    private var pageNumber = 1

    private var userProfileMap: HashMap<String, String>? = null
    private var feedRequestExtra: HashMap<String, String>? = null

    private var scene: String? = null
    private var sid: String? = null
    private var vid: String? = null
    private var continuePosition: String? = null
    private var poolCode: String? = null
    private var lvChannelName: String? = null
    private var poolContentType: String? = null

    private var docId: String? = null
    private var videoUrl: String? = null
    private var source: String? = null
    private var random: String? = null
    private var openFrom: String? = null

    /**
     * Copies feedRequestExtra into the request only for the first request. For example, with
     * successCount 0 and extras {a=1} the map gains a=1, and after any onSuccess the extras are no
     * longer sent. putAll lets the extras overwrite keys that are already present.
     */
    private fun addExtraParams(params: MutableMap<String, String>, isFirst: Boolean, feedRequestExtra: HashMap<String, String>?) {
        if (!isFirst || feedRequestExtra.isNullOrEmpty())
            return
        params.putAll(feedRequestExtra)
    }

    /**
     * A non-null savedInstanceState takes precedence, and the Intent is read only when there is no
     * Bundle. A missing "from" reaches getTypeFromInt as -1 from the Bundle but 0 from the Intent,
     * and playModeWhenBack is restored only from the Bundle. Both modes fall back to DEFAULT when
     * absent or of another type. The channel and the preload flag are resolved after either
     * branch, even when both inputs are null.
     */
    fun parseNormalIntent(intent: Intent?, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            scene = savedInstanceState.getString("scene")
            videoInfo = savedInstanceState.getSerializable("root_video") as? DrareVanContentEntity
            sid = savedInstanceState.getString("sid")
            vid = savedInstanceState.getString("vid")
            channelSource = savedInstanceState.getString("channelSource")
            fromId = savedInstanceState.getString("fromId")
            val fromInt = savedInstanceState.getInt("from", -1)
            comeFromType = ComeFromType.getTypeFromInt(fromInt)
            sourcePageInfo = savedInstanceState.getSerializable("source_pageinfo") as SourcePageInfo?
            openComment = savedInstanceState.getBoolean("comment", false)
            showVideoInfoDialog = savedInstanceState.getBoolean("show_video_info_dialog", false)
            playModeWhenBack = savedInstanceState.getInt("playModeWhenBack", 0)
            operatingMode = savedInstanceState.getSerializable("data_operating_mode") as? OperatingMode ?: OperatingMode.DEFAULT
            listBusinessMode = savedInstanceState.getSerializable("list_data_mode") as? ListBusinessMode ?: ListBusinessMode.DEFAULT
            userProfileMap = savedInstanceState.getSerializable("user_profile_map") as HashMap<String, String>?
            feedRequestExtra = savedInstanceState.getSerializable("feed_request_extra") as HashMap<String, String>?
        } else if (intent != null) {
            scene = intent.getStringExtra("scene")
            videoInfo = intent.getSerializableExtra("root_video") as? DrareVanContentEntity
            sid = intent.getStringExtra("sid")
            vid = intent.getStringExtra("vid")
            channelSource = intent.getStringExtra("channelSource")
            fromId = intent.getStringExtra("fromId")
            val fromInt = intent.getIntExtra("from", 0)
            comeFromType = ComeFromType.getTypeFromInt(fromInt)
            sourcePageInfo = intent.getSerializableExtra("source_pageinfo") as SourcePageInfo?
            openComment = intent.getBooleanExtra("comment", false)
            showVideoInfoDialog = intent.getBooleanExtra("show_video_info_dialog", false)
            operatingMode = intent.getSerializableExtra("data_operating_mode") as? OperatingMode ?: OperatingMode.DEFAULT
            listBusinessMode = intent.getSerializableExtra("list_data_mode") as? ListBusinessMode ?: ListBusinessMode.DEFAULT
            userProfileMap = intent.getSerializableExtra("user_profile_map") as HashMap<String, String>?
            feedRequestExtra = intent.getSerializableExtra("feed_request_extra") as HashMap<String, String>?
        }
        channel = parseOrCreateChannel(savedInstanceState, intent)
        val poolExt: JsonObject? = JsonUnified.parseObject(channel?.ext)
        if (poolExt != null) {
            // A preload value in the channel ext enables preload only when it equals 0. If the
            // ext is missing, cannot be parsed or has no preload value, the current value is kept.
            poolExt.get("preload")?.let { isNeedPreload = it == 0 }
        }
    }

    /**
     * Uses the same Bundle-over-Intent precedence as the caller. When neither yields a Channel,
     * the one from ShortVideoConfigManager is used, and interest tags are switched off on
     * whichever channel results.
     */
    private fun parseOrCreateChannel(savedInstanceState: Bundle?, intent: Intent?): Channel? {
        val channel = if (savedInstanceState != null) {
            savedInstanceState.getSerializable("channel") as? Channel
        } else if (intent != null) {
            intent.getSerializableExtra("channel") as? Channel
        } else {
            null
        }?: ShortVideoConfigManager.getInstance().getChannel()
        channel?.needShowInterestTags = false
        return channel
    }
    /**
     * Stores recTag as preloadId. getList() turns it into preload stat params, and it selects the
     * ad native tag whenever transAdNativeTag is null, so it must be called before a load for
     * either to apply.
     */
    fun preload(recTag: String?, sessionID: String?, scene: String?, source: String?) {
        this.preloadId = recTag
        statLogger.setPageParams(recTag, sessionID, scene, source)
    }

    /**
     * Ignored when there is no channel, a load is in flight, or DetailFeedUtils.isDefaultMode
     * rejects the mode. Otherwise it marks a pull-down, so a successful response replaces
     * dataList. send marks a passive refresh, which feeds generateRequestParamWrap and the
     * empty-content stat.
     */
    fun refresh(send: Boolean) {
        if (checkNotRefresh()) {

        } else {
            isLoading = true
            isPullDown = true
            isDelete = false
            isPassiveRefresh = send
            getList()
        }
    }

    /**
     * Guarded by isSupportedMode rather than isDefaultMode, so paging can run in modes where
     * refresh() is refused. A success appends to the list, and the request reports as "pullFoot"
     * until the response resets refreshType.
     */
    fun loadMore() {
        if (checkNotLoad()) {

        } else {
            isLoading = true
            isPullDown = false
            isDelete = false
            refreshType = "pullFoot"
            getList()
        }
    }

    /**
     * Removes every item whose articleId equals the given one; a null id matches items whose
     * articleId is null. If the removed item was the current videoInfo, videoInfo moves to the
     * first remaining item, and when nothing remains it is left unchanged.
     */
    fun deleteDataById(articleId: String?) {
        deleteDataByCondition { articleId == it.articleId }
        val currentVideoInfo = getVideoInfo()
        if (TextUtils.equals(articleId, currentVideoInfo?.articleId)) {
            // Read after deleteDataByCondition has run, so this is already the filtered list.
            val listData = mutableDataList.value
            listData?.firstOrNull()?.let {
                videoInfo = it
            }
        }
    }

    /**
     * Ad items are matched by getAdUid(), not by identity, so every listed copy with that uid
     * goes. When the current videoInfo carried the same uid, it is replaced by the first remaining
     * item.
     */
    fun deleteAdEntity(entity: UnifiedAdTransparentEntity?) {
        if (entity == null) {
            YoliLog.error(TAG, "entity is not UnifiedAdTransparentEntity2")
            return
        }
        deleteDataByCondition {
            val adEntity = it as? UnifiedAdTransparentEntity
            adEntity?.getAdUid() == entity.getAdUid()
        }
        val currentVideoInfo = getVideoInfo()
        val adInfo = ((currentVideoInfo as? UnifiedAdTransparentEntity)?.getAdUid())
        if (TextUtils.equals(entity.getAdUid(), adInfo)) {
            val listData = mutableDataList.value
            listData?.firstOrNull()?.let {
                videoInfo = it
            }
        }
    }

    /**
     * Builds a filtered copy of the published list and publishes only when at least one item was
     * removed, so a call that matches nothing leaves isDelete and observers untouched. dataList is
     * rebuilt from the copy so later appends continue from the filtered list. isDelete stays true
     * until the next refresh() or loadMore() clears it.
     */
    private fun deleteDataByCondition(checkIfDelete: (DrareVanContentEntity) -> Boolean) {
        val listData = mutableDataList.value
        val newList = ArrayList<DrareVanContentEntity>()
        var containDeleted = false
        listData?.forEach {
            if (checkIfDelete(it)) {
                containDeleted = true
            } else {
                newList.add(it)
            }
        }
        if (containDeleted) {
            isDelete = true
            mutableDataList.value = newList
            dataList.clear()
            dataList.addAll(newList)
        }
    }

    /**
     * Returns true to block loadMore() when there is no channel, a request is still running, or
     * DetailFeedUtils does not support the mode.
     */
    private fun checkNotLoad(): Boolean {
        return channel == null || isLoading || !DetailFeedUtils.isSupportedMode(listBusinessMode)
    }

    /**
     * Returns true to block refresh(). Unlike checkNotLoad, it requires DetailFeedUtils to treat
     * the mode as the default one.
     */
    private fun checkNotRefresh(): Boolean {
        return channel == null || isLoading || !DetailFeedUtils.isDefaultMode(listBusinessMode)
    }

    /**
     * Both null and "" count as empty.
     */
    fun isEmptyPoolCode(): Boolean {
        return poolCode.isNullOrEmpty()
    }

    /**
     * Without sourcePageInfo the load is abandoned and isLoading is cleared, so later calls are
     * not blocked. Request keys are layered in this order: mode-specific params, adLocation and
     * requestId, preload stat params, then the first-request extras. A later key wins on a clash.
     */
    private fun getList() {
        channel?.let { channel ->
            val curSourcePageInfo = sourcePageInfo ?: run {
                isLoading = false
                return
            }
            val requestId = createRequestId()
            val request = getParamsFactory().getRequestParams(channel)
            request["adLocation"] = "drawPicture"
            request["requestId"] = requestId
            request.putAll(getPreloadStatParams(preloadId))
            addExtraParams(request, successCount == 0, feedRequestExtra)
            YoliLog.info(TAG, "getList:channel=${channel.type},requestParams:")
            if (BuildFlags.isDebug) {
                for ((k, v) in request.entries) {
                    YoliLog.debug(TAG, "  key:$k, value:$v")
                }
            }
            // The exposure stat carries the same requestId and the current requestIndex;
            // reportRefreshResult later reads the same index when the response arrives.
            statLogger.asType(ListStatBuilder::class.java).setRefreshTimeValue(requestId, requestIndex)
                .setAdLocations("drawPicture").reportHomeExposure()
            // Start point of the cost measured in reportRefreshResult.
            requestStartTime = System.currentTimeMillis()
            // Modes other than DEFAULT send this empty JSON body unchanged.
            var requestBody = RequestBody.create(MediaType.parse("application/json"), "")
            if (listBusinessMode == ListBusinessMode.DEFAULT) {
                // In DEFAULT mode the ad request body is generated on the NETWORK_IO scheduler,
                // and request() is then called from that thread. The subscription callbacks still
                // run on the main thread because of observeOn.
                doAsync {
                    requestBody = FeedsListRequestParamGenerator.getInstance().generateRequestBody(CaAdParser(getDetailFeedTransAdNativeTag(), isPullDown, AdCardOnFeedsConfigManager.buildImmersiveAdViewConfigHolder()).getTransAdRequest(), null)
                    request(channel, curSourcePageInfo, request, requestBody)
                }
            } else {
                request(channel, curSourcePageInfo, request, requestBody)
            }
        }
    }

    /**
     * An explicitly set transAdNativeTag wins; otherwise the tag is derived from preloadId. The
     * result is used both for CaAdParser in the request body and for the ca_ad_tag query param.
     */
    private fun getDetailFeedTransAdNativeTag(): String {
        if (transAdNativeTag == null) {
            return DetailFeedUtils.getAdNativeTag(preloadId)
        } else {
            return transAdNativeTag.orEmpty()
        }
    }

    /**
     * Passes the result through unchanged unless the list is non-empty, a channel exists, and the
     * draw-ad config allows loading for this channel's refresh count. Ads are requested with
     * params built from the first feed item. A load error becomes an empty list, and an empty list
     * or a null stream yields the original result. Matching feed items are modified in place, so
     * the same result object comes back either way.
     */
    private fun injectAdInfo(result: UnifiedVideoListResult): Single<UnifiedVideoListResult> {
        val feedList = result.second
        return if (feedList?.isNotEmpty() == true && channel != null) {
            val adConfig = GlobalConfigManager.getInstance().getDrawAdConfig()
            val refreshTime = FeedsListRequestParamGenerator.getInstance().getRefreshTimes(channel?.channelId)
            if (adConfig != null && adConfig.shouldLoadDrawAd(channel!!, refreshTime)) {
                val posList = adConfig.pos
                val newFeedList = feedList as List<DrareVanContentEntity>
                val requestId = createRequestId()
                statLogger.setRefreshTimeValue(requestId, requestIndex)
                        .setAdLocations("drawCard").reportHomeExposure()
                YoliAdManager.get().loadAd(AppContextHolder.getInstance().getContext(),
                        0,
                        "drawCard",
                        getParamsFactory().buildAdParams(newFeedList[0])
                )?.onErrorReturnItem(arrayListOf())?.map {
                    if (it.isEmpty()) {
                        return@map result
                    }
                    YoliLog.debug(TAG, "loadAd size:${it.size}")
                    // Each YoliHeytapAdInfo gets an exposure stat with its index in the loaded ad
                    // list.
                    for (adInfo in it) {
                        if (adInfo is YoliHeytapAdInfo) {
                            statLogger.setRequestId(adInfo.requestId).asType(ListStatBuilder::class.java)
                                    .setCardType("list_video_card").setAdInfo(adInfo.adId, "drawCard", it.indexOf(adInfo), adInfo.adSource, adInfo.brandName, adInfo.copyWriter, "bigPicture", adInfo.targetUrl, adInfo.dpUrl, adInfo.appInfo?.pkgName, adInfo.instantAppLinkUrl).reportAdExposure()

                        }
                    }
                        // posList holds 1-based positions and i is the next unused ad. An ad is
                        // consumed only when the target item is a UnifiedVideoArticleEntity, so a
                        // position landing on another type keeps that ad for the next position.
                        // Example: posList [3, 8], five items, two ads. Position 3 maps to index
                        // 2, which gets ad 0 if it is an article; position 8 maps to index 7,
                        // which is out of range and skipped.
                        var i = 0
                        for (pos in 0 until posList.size) {
                            if (i >= it.size) {
                                break
                            }
                            val currAdPos = posList[pos] - 1
                            if (currAdPos > newFeedList.size - 1 || currAdPos < 0) {
                                continue
                            }
                            val feedInfo = newFeedList[currAdPos]
                            if (feedInfo is UnifiedVideoArticleEntity) {
                                YoliLog.debug(TAG, "inject feedInfo:${feedInfo.title}")
                                val adInfo = it[i] as? YoliHeytapAdInfo
                                if (adInfo != null) feedInfo.yoliBaseAdInfo = adInfo
                                i++
                            }
                        }
                    result
                }?.single(result) ?: Single.just(result)
            } else {
                Single.just(result)
            }
        } else {
            Single.just(result)
        }
    }

    /**
     * Starts the list call and registers its callbacks. isLoading stays true until one of the
     * callbacks runs, which is what keeps refresh() and loadMore() from starting another request
     * in between.
     */
    private fun request(
        channel: Channel,
        curSourcePageInfo: SourcePageInfo,
        request: Map<String, String>,
        requestBody: RequestBody
    ) {
        TellaToTracker.logPageEvent(
            TAG,
            "TellaToFeed",
            "request list start"
        )
        val queryParam = QueryParam.create()
            .addParam("feeds_video_request_param", request)
            .addParam("query_request_body", requestBody)
            .addParam("ca_ad_tag", getDetailFeedTransAdNativeTag())
            .addParam("clientRequestTime",System.currentTimeMillis())
        YoliLog.info(TAG, "request:channel = ${channel},sourcePageInfo = ${curSourcePageInfo},queryParam:")
        if (BuildFlags.isDebug) {
            for ((k, v) in queryParam.entries) {
                YoliLog.debug(TAG, "  key:$k, value:$v")
            }
        }
        // Ad injection runs after the list arrives and before anything reaches the main thread, so
        // observers receive the list with any ads already attached.
        getDetailFeedRepo().getDataCoreFromNet(queryParam).flatMap {
            injectAdInfo(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableSingleObserver<UnifiedVideoListResult>() {
            // Maps the throwable to a ResultInfo ret, publishes it and reports status "0".
            // dataList and hasMore keep their previous values, and requestIndex still advances so
            // the next request gets a new index.
            override fun onError(e: Throwable) {
                TellaToTracker.logPageEvent(TAG, "TellaToFeed", "request list end error:" + e.toString())
                YoliLog.error(TAG, "request error:${e.message}")
                isLoading = false
                val result = parseThrowable(e)
                mutableException.value = result
                refreshType = "pullHead"
                isPassiveRefresh = false
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "Request error, error result: %s", result)
                }
                reportRefreshResult("0")
                requestIndex++
            }

            override fun onSuccess(result: UnifiedVideoListResult) {
                TellaToTracker.logPageEvent(TAG, "TellaToFeed", "request list end success")
                YoliLog.info(TAG, "request success:result = ${result}")
                // Counted before result.info is checked, so a server-side failure also ends the
                // first-request phase for feedRequestExtra and isFirstRequest.
                successCount ++
                isLoading = false
                // The timeline and the channel offset are recorded only for successful results.
                if (result.info.isSuccessful) {
                    FeedsListRequestParamGenerator.getInstance().setLastTimeline(System.currentTimeMillis())
                    FeedsListRequestParamGenerator.getInstance().setOffset(channel.channelId, result.offset)
                    var listData: ArrayList<DrareVanContentEntity> = ArrayList()
                    // Every item is tagged with poolCode before filtering. Ellatia cards and view
                    // types outside isAllowedFeedType are dropped.
                    for (info in result.second.orEmpty()) {
                        info.reportInfo.poolCode = poolCode
                        if(info !is UnifiedEllatiaCardEntity && isAllowedFeedType(info.viewType)){
                            listData.add(info)
                        }
                    }
                    // hasMore follows the filtered page, so a page whose items were all dropped
                    // reports no more data even if the server returned items.
                    mutableHasMore.value = listData.isNotEmpty()
                    //设置子剧的已观看时长
                    val longVideo = listData.firstOrNull()
                    if(longVideo is UnifiedLongVideoEntity){
                        // Applies only when the first item is the long video identified by both
                        // sid and vid. continuePosition is multiplied by 1000, for example "90"
                        // becomes 90000, and an unset value gives 0.
                        if(longVideo.longVideo.sid == sid && longVideo.longVideo.videos.vid == vid){
                            longVideo.continuePosition = (continuePosition?.toLong()?:0L)*1000
                        }
                    }
                    // A pull-down replaces the accumulated list; a load-more appends to it.
                    if (isPullDown) {
                        dataList.clear()
                    }
                    dataList.addAll(listData)
                    mutableDataList.value = dataList
                    val status: String
                    // Status "2" marks an empty page and "1" a non-empty one. The empty-content
                    // stat receives !refreshMode, which is false only for a passive pull-down.
                    if (listData.isEmpty()) {
                        status = "2"
                        val refreshMode = isPullDown && isPassiveRefresh
                        DetailFeedStatHelper.emptyContent(curSourcePageInfo.sPageID, curSourcePageInfo.pageID, !refreshMode, refreshType, "10001")
                    } else {
                        status = "1"
                        // Paging advances only on non-empty pages: COLLECT bumps pageNumber, and
                        // MEDIA rewrites pageNum in userProfileMap, for example "3" becomes "4".
                        // Because buildMediaParams returns that same map, the next MEDIA request
                        // sends the new value.
                        if (listBusinessMode == ListBusinessMode.COLLECT) {
                            pageNumber++
                        } else if (listBusinessMode == ListBusinessMode.MEDIA) {
                            val pageNumStr = userProfileMap?.get("pageNum")
                            if (pageNumStr != null) userProfileMap?.put("pageNum", (pageNumStr.toInt() + 1).toString())
                        }
                    }
                    FeedsListRequestParamGenerator.getInstance().updateRefreshTimes(channel.channelId, isPullDown)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "Request success, datalist size: %s", listData.size)
                    }
                    reportRefreshResult(status)
                } else {
                    // An unsuccessful info publishes result.first and reports its ret and msg with
                    // status "0". The list is left untouched.
                    mutableException.value = result.first
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "Request error, error ret: %s", result.first.ret)
                    }
                    reportRefreshResult("0", result.first.ret.toString(), result.first.msg)
                }
                // Success and server failure alike restore the default refresh type, clear the
                // passive flag and advance requestIndex.
                refreshType = "pullHead"
                isPassiveRefresh = false
                requestIndex++
            }
        })
    }

    /**
     * 判断当前列表数据是否支持加载更多，不支持时通知上层没有更多数据
     */
    fun checkHasMore(listBusinessMode: ListBusinessMode) {
        // postValue lets this be called from any thread.
        if (!DetailFeedUtils.isSupportedMode(listBusinessMode)) {
            mutableHasMore.postValue(false)
        }
    }

    /**
     * The checks run in order, so the socket-level IOException subclasses are matched before the
     * general IOException branch. ConnectException and UnknownHostException give 10001,
     * SocketTimeoutException gives 504, SessionExpired gives 1403, other IOExceptions give -10,
     * and anything else gives 500. Only ret is filled in.
     */
    private fun parseThrowable(e: Throwable): ResultInfo {
        val result = ResultInfo()
        result.ret =
            if (e is ConnectException || e is UnknownHostException) {
                10001
            } else if (e is SocketTimeoutException) {
                504
            } else if (e is SessionExpired) {
                1403
            } else if (e is IOException) {
                -10
            } else {
                500
            }
        return result
    }

    /**
     * Every call sets showFirstFramePoster on a video article before returning it, so internal
     * reads also set the flag, including the deletion checks and the rootGid parameter.
     */
    fun getVideoInfo(): DrareVanContentEntity? {
        return videoInfo?.apply {
            if (this is UnifiedVideoArticleEntity) {
                this.showFirstFramePoster = true
            }
        }
    }

    fun setVideoInfo(entity: DrareVanContentEntity?) {
        videoInfo = entity
    }

    private fun getDetailFeedRepo(): DetailFeedRepo {
        return detailFeedRepoLazy.value
    }

    private fun getParamsFactory(): ParamsFactory {
        return paramsFactoryLazy.value
    }

    /**
     * Allow-list of viewType values kept by onSuccess; any value not listed is dropped from the
     * page.
     */
    private fun isAllowedFeedType(feedType: Int): Boolean {
        return when(feedType) {
            2,
            101,
            102,
            103,
            5,
            1000,
            310,
            311,
            314 -> true
            else -> false
        }
    }

    /**
     * The cost is measured from the requestStartTime set in getList(). Both callbacks call this
     * before incrementing requestIndex, so the report carries the index of the request it ends.
     */
    private fun reportRefreshResult(status: String, reason: String? = null, msg: String? = null) {
        val costTime = System.currentTimeMillis() - requestStartTime
        refreshReporter
            .setRefreshInfo(requestIndex.toString(), costTime, refreshType, -1L, status, reason, msg)
            .reportRefreshThree()
    }

    /**
     * Runs the block once on the NETWORK_IO scheduler when subscribed; the Single itself emits
     * nothing.
     */
    private fun doAsync(callable: () -> Unit) {
        Single.create<Unit> {
            callable.invoke()
        }.subscribeOn(AppExecutors.NETWORK_IO()).subscribe()
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Clears the generator's refresh counter for this channel. injectAdInfo reads that counter for
     * shouldLoadDrawAd, and onSuccess advances it.
     */
    fun resetRefreshTimes() {
        FeedsListRequestParamGenerator.getInstance().resetRefreshTimesInfo(channel?.channelId)
    }

    /**
     * Both response callbacks increment this counter, and the stats read it.
     */
    private var requestIndex = 0
    private var requestStartTime = 0L
    private var preloadId: String? = null
    /**
     * An inner class, so each build reads the ViewModel's current mode, list, ids and paging
     * counters.
     */
    inner class ParamsFactory {
        fun buildAdParams(entity: DrareVanContentEntity): Map<String, String> {
            return DetailPageResourceRepo.getAdRequestParams(entity,false, "8", "2",
                "drawCard")
        }

        /**
         * Modes not listed here fall back to the feed params.
         */
        fun getRequestParams(channel: Channel): MutableMap<String, String> {
            return when (listBusinessMode) {
                ListBusinessMode.DEFAULT -> buildFeedParams(channel)
                ListBusinessMode.COLLECT -> buildCollectParams()
                ListBusinessMode.MEDIA -> buildMediaParams()
                else -> buildFeedParams(channel)
            }
        }

        /**
         * firstHotTime and lastHotTime come from the first and last published items. They stay 0
         * when the list is empty or the item at either end is not a video article, and they go to
         * generateRequestParamWrap together with the pull and passive flags. abTestSid is added
         * only when the generator returned a non-empty map.
         */
        private fun buildFeedParams(channel: Channel): MutableMap<String, String> {
            var firstHotTime = 0L
            var lastHotTime = 0L
            val listData = mutableDataList.value
            if (!listData.isNullOrEmpty()) {
                firstHotTime = listData.first().asVideoArticle()?.videoArticle?.beHotTime ?: 0L
                lastHotTime = listData.last().asVideoArticle()?.videoArticle?.beHotTime ?: 0L
            }
            val param = FeedsListRequestParamGenerator.getInstance().generateRequestParamWrap(channel, isPullDown, isPassiveRefresh, firstHotTime, lastHotTime)
            var abTestValues = VideoLogNet.getAbtValues()
            if (param != null && param.isNotEmpty()) {
                param.put("abTestSid", abTestValues)
            }
            param.put("recType", com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue.INNER_MIX.type)
            val videoInfo = getVideoInfo()
            // rootGid follows videoInfo, which a deletion may move to another item.
            if (videoInfo != null) {
                param.put("rootGid", videoInfo.articleId)
            }
            param.put("appStoreVc", MarketHelper.geAppMarketVersionCode().toString() + "")

            param.put("useAdSdk", AdTypeConfigManager.getImmerseListAdType())
            param.put("density", AppContextHolder.getInstance().getContext().resources.displayMetrics.density.toString() + "")
            // Scene "1" adds the long-video identifiers, each only when set. Scene "0" adds the
            // push parameters. Any other scene adds neither.
            if (scene == "1") {
                sid?.let { param.put("sid", it) }
                vid?.let { param.put("vid", it) }
                poolCode?.let { param.put("poolCode", it) }
                lvChannelName?.let { param.put("lvChannelName", it) }
                filmSourcePageInfo?.let {
                    filmSourcePageInfo?.moduleID?.let{moduleID-> param.put("parModuleId", moduleID)}
                    filmSourcePageInfo?.channelCode?.let{channelCode-> param.put("pageCode", channelCode)}
                }
                poolContentType?.let {
                    param.put("poolContentType", it)
                }
                YoliLog.debug(TAG, "poolContentType: $poolContentType")
            }else if (scene == "0") {
                videoUrl?.let { param.put("videoUrl", it) }
                source?.let { param.put("source", it) }
                random?.let { param.put("random", it) }
                openFrom?.let { param.put("openFrom", it) }
                // docid and docSource are sent only in the first feed request built for scene "0",
                // while pushDocId and pushDocSource repeat on every one. Unset values are sent as
                // empty strings.
                val docId = this@TellaToDetailFeedViewModel.docId ?: ""
                val docSource = docSource ?: ""
                if (!docSent) {
                    param.put("docid", docId)
                    param.put("docSource", docSource)
                    docSent = true
                }
                param.put("pushDocId", docId)
                param.put("pushDocSource", docSource)
            }
            return param
        }

        /**
         * COLLECT uses a fixed page size of 10 and the pageNumber counter that onSuccess advances.
         */
        private fun buildCollectParams(): MutableMap<String, String> {
            val requestParams = mutableMapOf<String, String>()
            requestParams["page"] = pageNumber.toString()
            requestParams["pageSize"] = "10"
            return requestParams
        }

        /**
         * When userProfileMap is present, the stored map itself is returned rather than a copy, so
         * the keys getList() adds stay in userProfileMap. Without it, a new empty map is used.
         */
        private fun buildMediaParams(): MutableMap<String, String> {
            return userProfileMap ?: LinkedHashMap()
        }
    }
}
