/*
 * Backs the search home screen by loading rank lists through an Rx repository and requesting
 * insert content (banner, big-card ad, recommend words) from a service in a coroutine, publishing
 * each result through lazily created LiveData. An insert request builds query params and a JSON
 * body from refresh counters, AB-test values and ad SDK transparent data, then posts whichever
 * content the protobuf response carries and records in isInsertInfoEmpty whether anything was
 * delivered. The big-card path turns the first SDK ad into a CaVideoTransAdInfo via
 * SearchHomeBigCardAdHelper and keeps its display control beside it. Search history words are read
 * from and cleared in preferences.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.json.JsonUnified
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.longvideo.PbSearchPageInsertResource
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeBannerEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeRecommendWordEntity
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.HistoryUtils2
import com.heytap.yoli.plugin.searchvideo.bean.ContentRefreshTimes
import com.heytap.yoli.plugin.searchvideo.bean.RankData
import com.heytap.yoli.plugin.searchvideo.repo.RankRepo
import com.heytap.yoli.plugin.searchvideo.service.SearchHomeInsInfoService
import com.heytap.yoli.plugin.searchvideo.utils.SearchHomeBigCardAdHelper
import com.heytap.yoli.plugin.searchvideo.utils.SearchInsertInfoType
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.plugin.searchvideo.utils.getMultiViewCurrentOpenTimes
import com.heytap.yoli.plugin.searchvideo.utils.getSearchHomeInsertInfoLastTime
import com.heytap.yoli.plugin.searchvideo.utils.getSingleViewCurrentOpenTimes
import com.heytap.yoli.plugin.searchvideo.utils.saveSearchHomeInsertInfoLastTime
import com.heytap.yoli.unified.network.repo.QueryParam
import app.log4.YoliLog
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.search2.fromProto
import app.search2.toHomeRecommendWords
import history.SearchHistoryListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SearchHomeViewModel(application: Application) : YoliSearchVideoBaseViewModel(application) {

    override val TAG: String = "SearchHomeViewModel"

    /**
     * Set before a rank request starts and cleared in both the success and error callbacks; while
     * it is true, load returns without requesting, so a second call made during a request is
     * dropped rather than queued.
     */
    var isRankDataLoading = false

    private val rankRepo by lazy {
        RankRepo()
    }

    /**
     * Starts true; set false whenever a banner, big card or recommend-word list is posted, and set
     * true when the insert response is unsuccessful or the request fails.
     */
    private var isInsertInfoEmpty: Boolean = true

    fun getIsInsertInfoEmpty(): Boolean = isInsertInfoEmpty

    val searchHomeBigCardAdHelper by lazy {
        SearchHomeBigCardAdHelper()
    }

    /**
     * A custom getter, so every access calls AdInterface.getModelBiz again and obtains the service
     * anew instead of caching it.
     */
    private val searchHomeInsetInfoService: SearchHomeInsInfoService
        get() = AdInterface.getModelBiz(5).uniformLoginDomain.service(SearchHomeInsInfoService::class.java)

    private var sourcePageInfo: SourcePageInfo? = null

    fun getSourcePageInfo(): SourcePageInfo? = sourcePageInfo

    fun setSourcePageInfo(sourcePageInfo: SourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo
    }

    /**
     * Copies every entry into a JSONObject; if a put throws, the warning is logged and the entries
     * not yet copied are left out, so the body holds only what was put before the failure.
     */
    fun generateBody(hashMap: HashMap<String, Any>): RequestBody {
        val requestBody = JSONObject()
        kotlin.runCatching {
            hashMap.entries.forEach { map ->
                requestBody.put(map.key, map.value)
            }
        }.onFailure {
            YoliLog.warn(TAG, "generateRequestBody error:$it")
        }
        return RequestBody.create(MediaType.parse("application/json"), requestBody.toString().trim())
    }

    val searchHomeBannerInfo by lazy {
        MutableLiveData<SearchHomeBannerEntity>()
    }
    val searchHomeRecommendWordList by lazy {
        MutableLiveData<List<SearchHomeRecommendWordEntity>>()
    }

    /**
     * Only the first SDK ad is used; a null resource, an empty ad list or a null result from the
     * helper's parseAd all yield null.
     */
    fun parseAdDataFromPb(resource: PbSearchPageInsertResource.SearchPageInsertResource?): CaVideoTransAdInfo? {
        return resource?.sdkAdsList?.firstOrNull()?.let {
            val transAdEntity = parseToTransAdInfo(it)
            val uniqueAd = searchHomeBigCardAdHelper.parseAd(transAdEntity.adPosId, transAdEntity.pos, transAdEntity.adModuleId, transAdEntity.commercialAdTransMessage)
            if (uniqueAd != null) {
                CaVideoTransAdInfo(transAdEntity.adPosId, transAdEntity.pos, 0, transAdEntity.adModuleId, null, uniqueAd)
            } else {
                null
            }
        }
    }

    /**
     * The ad transparent bytes are copied into a new array sized exactly to them, so TransAdInfo
     * holds its own buffer.
     */
    private fun parseToTransAdInfo(it: PbAdSdk.SdkAd): TransAdInfo = TransAdInfo().also { transAdInfo ->
        transAdInfo.id = it.id
        transAdInfo.adMode = it.adMode
        transAdInfo.adModuleId = it.adModuleId
        transAdInfo.adPosId = it.adPosId
        transAdInfo.pos = it.pos
        transAdInfo.commercialAdTransMessage = ByteArray(it.adTransparent.size()).apply {
            it.adTransparent.copyTo(this, 0)
        }
        transAdInfo.ecpm = it.ecpm
    }

    /**
     * The listener reaches the preference helper only through a WeakReference; the stored value is
     * turned into a word list by HistoryUtils2.
     */
    fun getHisWords(historyListener: SearchHistoryListener?): MutableList<String>? {
        return HistoryUtils2.toWords(PrefsHelper.getHisWords(WeakReference<SearchHistoryListener>(historyListener)))
    }

    val rankListsInfo by lazy {
        MutableLiveData<BaseResult<RankData>>()
    }

    fun load(channelType: String?, isNormal: Boolean = true) {
        if (isRankDataLoading) {
            return
        }
        isRankDataLoading = true
        val queryParam = QueryParam()
        // For example "2002" with isNormal false sends "1", while "2003", null, or any listed
        // channel with isNormal true sends "0".
        queryParam.put("channelType", filterChannelType(channelType, isNormal))

        // Results are observed on the main thread, which is why the success callback can assign
        // rankListsInfo.value directly; the subscription is handed to addDisposable.
        addDisposable(
            rankRepo.getDataCoreFromNet(queryParam).observeOn(AppExecutors.MAIN_THREAD()).subscribe(
                {
                    isRankDataLoading = false
                    rankListsInfo.value = it
                    // Reports the number of ranks in the received RankData, or 0 when its rankList
                    // is null.
                    SearchStatUtils.RankDataReceive(
                        getApplication<Application>(),
                        "success",
                        it.second.rankList?.size ?: 0,
                        1,
                        sourcePageInfo,
                    )
                },
                {
                    isRankDataLoading = false
                    SearchStatUtils.RankDataReceive(
                        getApplication<Application>(),
                        "failure",
                        0,
                        1,
                        sourcePageInfo,
                    )
                    printError(it)
                },
            ),
        )
    }

    /**
     * Assigned only when a big-card ad is parsed successfully; otherwise it keeps whatever value
     * an earlier request left.
     */
    var searchHomeBigCardControl: SearchHomeBigCardControl? = null

    val searchHomeBigCardInfo by lazy {
        MutableLiveData<CaVideoTransAdInfo>()
    }

    /**
     * Note that the caller's hashMap is mutated: the refresh count and AB-test value are written
     * into it before it is sent as query parameters.
     */
    fun requestSearchHomeInsInfo(
        infoType: String,
        callbackWeakRef: WeakReference<((static: Boolean, posId: String?, data: CaVideoTransAdInfo?) -> Unit)?>?,
        hashMap: HashMap<String, String>,
    ) {
        // The callback is taken out of the weak reference once, before the coroutine starts, so
        // the coroutine holds it strongly until the request ends.
        val callback = callbackWeakRef?.get()
        // 根据banner上次请求的时间重置banner展示记录
        if (infoType == "searchHomeBanner") {
            val lastTime = getSearchHomeInsertInfoLastTime("searchHomeBanner")
            // When no last time is stored, the current time is used, so a first request counts as
            // the same day and keeps the display record.
            if (!DateUtils2.isSameDay(System.currentTimeMillis(), lastTime?.toLong() ?: System.currentTimeMillis())) {
                // Clears the stored banner display record when the last banner request fell on a
                // different day from now.
                SpManager.putString("search_home_file_name", "TYPE_SEARCH_HOME_BANNER_search_ins_info_display", "")
            }
        }
        // Counters are read on the calling thread before switching to IO, so the request reflects
        // the open counts at call time.
        val contentRefreshTimes = ContentRefreshTimes(
            getSingleViewCurrentOpenTimes(SearchInsertInfoType.TYPE_SEARCH_HOME_BIG_CARD),
            getMultiViewCurrentOpenTimes(SearchInsertInfoType.TYPE_SEARCH_HOME_BANNER),
        )
        viewModelScope.launch(Dispatchers.IO) {
            // 设置本次请求超时时间
            val result = withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                runCatching {
                    // A negative ad refresh count leaves the key out of the query entirely.
                    if (contentRefreshTimes.adRefreshTimes >= 0) {
                        hashMap[AD_REFRESH_TIMES] = contentRefreshTimes.adRefreshTimes.toString()
                    }
                    // Falls back to an empty string when no cookie interface is available, so the
                    // AB-test key is always present.
                    val abtValues = AdInterface.mCookieInter?.getAbtValues() ?: ""
                    hashMap[AB_TEST_SID] = abtValues
                    val requestHashMap = HashMap<String, Any>()
                    // Each display record is serialized to a JSON string and parsed back into a
                    // JSONObject, so the array carries nested objects rather than quoted strings.
                    contentRefreshTimes.bannerResourceDisPlayArr?.let {
                        val jsonArray = JSONArray()
                        it.forEach { load ->
                            val loadJsonStr = JsonUnified.toJson(load)
                            jsonArray.put(JSONObject(loadJsonStr))
                        }
                        requestHashMap[BANNER_DISPLAY_ARR] = jsonArray
                    }
                    // 广告SDK透传数据
                    requestHashMap[AD_SDK_TRANS] = searchHomeBigCardAdHelper.getTransparentRequestData()
                    val requestBody = generateBody(requestHashMap)
                    val responseData = searchHomeInsetInfoService.getSearchHomeInsContents(infoType, hashMap, requestBody)
                    if (BuildFlags.DEBUG) {
                        YoliLog.debug(TAG, "requestLongVideoAldaNor result first:${responseData?.first},result valid check:${responseData?.second != null}")
                    }
                    val pbSearchPageInsertResource = responseData?.second
                    // Only a successful response with a non-null protobuf payload is processed;
                    // anything else marks the insert info empty and reports failure for infoType.
                    if (responseData != null && responseData.first.isSuccessful && pbSearchPageInsertResource != null) {
                        val banner = pbSearchPageInsertResource.banner
                        // Banner items take precedence: when the response carries banner items,
                        // its big-card control is not examined in the same pass.
                        when {
                            !banner?.sowingItemListList.isNullOrEmpty() -> {
                                saveSearchHomeInsertInfoLastTime(infoType)
                                val bannerEntityList = banner?.sowingItemListList?.map { it1 -> fromProto(it1) }
                                if (!bannerEntityList.isNullOrEmpty()) {
                                    val bannerInfo = SearchHomeBannerEntity(bannerEntityList, banner.bannerId, banner.strategyId.toInt())
                                    // postValue is used because this runs on the IO dispatcher. A
                                    // banner result is delivered only through this LiveData; the
                                    // callback is not invoked for it.
                                    searchHomeBannerInfo.postValue(bannerInfo)
                                    isInsertInfoEmpty = false
                                }
                            }
                            // Reached only when the banner has no items; the control is built even
                            // if the ad fails to parse, but is stored only with a parsed ad.
                            pbSearchPageInsertResource.searchHomeBigCardControl != null -> {
                                val contentAdInfo = parseAdDataFromPb(pbSearchPageInsertResource)
                                // Safe call: the render is attached only when an ad was parsed.
                                contentAdInfo?.adRender = searchHomeBigCardAdHelper.getAdSdkHelperRender()
                                val searchHomeBigCardControl = SearchHomeBigCardControl(
                                    pbSearchPageInsertResource.searchHomeBigCardControl.imgDisplayTime,
                                    pbSearchPageInsertResource.searchHomeBigCardControl.autoClose,
                                )
                                if (contentAdInfo != null) {
                                    this@SearchHomeViewModel.searchHomeBigCardControl = searchHomeBigCardControl
                                    searchHomeBigCardInfo.postValue(contentAdInfo)
                                    isInsertInfoEmpty = false
                                    // Callbacks are switched to the main dispatcher; this is the
                                    // single place where the callback receives true, always with
                                    // posId "searchHomeBigCard".
                                    withContext(Dispatchers.Main) {
                                        callback?.invoke(true, "searchHomeBigCard", contentAdInfo)
                                    }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        callback?.invoke(false, "searchHomeBigCard", null)
                                    }
                                }
                            }
                            else -> {}
                        }
                        // Recommend words are handled for every successful response, independent
                        // of which branch the when took.
                        val recommendWordsList = pbSearchPageInsertResource.recommendWordsList
                        if (!recommendWordsList.isNullOrEmpty()) {
                            searchHomeRecommendWordList.postValue(toHomeRecommendWords(recommendWordsList))
                            isInsertInfoEmpty = false
                        }
                    } else {
                        isInsertInfoEmpty = true
                        withContext(Dispatchers.Main) {
                            callback?.invoke(false, infoType, null)
                        }
                    }
                }.onFailure {
                    if (BuildFlags.DEBUG) {
                        YoliLog.debug(TAG, "requestSearchHomeInsInfo infoType=$infoType error:${it.message}")
                        it.printStackTrace()
                    }
                    // Any exception thrown while building or sending the request ends here,
                    // marking the insert info empty and reporting failure for infoType on the main
                    // dispatcher.
                    isInsertInfoEmpty = true
                    withContext(Dispatchers.Main) {
                        callback?.invoke(false, infoType, null)
                    }
                }
            }
            // The runCatching inside the timeout already turns every thrown error into a failure
            // that reaches this check; its onFailure has already invoked the callback on Main.
            if (result.isFailure) {
                isInsertInfoEmpty = true
            }
        }
    }

    // 这几个频道在非 normal 模式下返回 "1"，其余都返回 "0"
    private fun filterChannelType(channelType: String?, isNormal: Boolean = true): String {
        return when (channelType) {
            "2001",
            "2002",
            "2004",
            "2006",
            "video",
            -> if (isNormal) "0" else "1"
            else -> "0"
        }
    }

    /**
     * Overwrites the stored history words through the same preference helper getHisWords reads
     * from.
     */
    fun clearHisWord() {
        PrefsHelper.saveHisWords("")
    }

    /**
     * Filled from the response's imgDisplayTime and autoClose; the defaults -1 and false apply
     * only when constructed without arguments.
     */
    data class SearchHomeBigCardControl(var imageDelayTime: Int = -1, var autoClose: Boolean = false)

    /**
     * AB_TEST_SID and AD_REFRESH_TIMES are query-parameter keys, while BANNER_DISPLAY_ARR and
     * AD_SDK_TRANS are keys in the JSON request body.
     */
    companion object {
        private const val AB_TEST_SID = "abTestSid"
        private const val AD_REFRESH_TIMES = "adRefreshTimes"
        private const val BANNER_DISPLAY_ARR = "bannerDisplayArr"
        private const val AD_SDK_TRANS = "adSdkTrans"
        private const val VALUE_USE_AD_MIX = 1
        private const val VALUE_NOT_USE_AD_MIX = 0
    }
}
