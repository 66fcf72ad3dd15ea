/*
 * Runs a paged video search and publishes each page into searchResult. searchResult resets the
 * paging state and requests the first page, and loadMoreSearchRes requests the next one; both go
 * through search, which builds the query from the stored word, source, page, offset, counters and
 * ad parameters. Failures are posted to mThrowable and reported as a failed refresh. The observer
 * must pass each received result to onSearchResReceive, because only that method advances page and
 * offset, saves the search record and reports a successful refresh.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.video_log.SearchRealTimeDataHelper
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.plugin.searchvideo.network.repo.VideoSearchRepo
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.refreshToLiveData
import io.reactivex.functions.Consumer
import app.log4.YoliLog
import app.service.ServiceRouter

/**
 * Des: 搜索 -搜索结果列表 ViewModel
 */
class SearchResultItemViewModel(application: Application) : YoliSearchVideoBaseViewModel(application) {
    /**
     * Offset returned by the last successful page and sent back as "offset"; a new search resets
     * it to 0.
     */
    private var lastOffset: Int = 0
    var lastWord: String? = null
    var source: String? = null
    var loadingMore: Boolean = false
    /**
     * Next page to request, starting at 1; only a successful result in onSearchResReceive
     * increments it.
     */
    var page: Int = 1
    private var rankType: String? = null
    var searchWordUpdated: Boolean = false

    private val mVideoSearchRepo: VideoSearchRepo by lazy {
        VideoSearchRepo()
    }
    val searchResult: MutableLiveData<UnifiedVideoListResult> = MutableLiveData()
    val mThrowable: MutableLiveData<Throwable> = MutableLiveData()

    var searchId: String = ""

    /**
     * Counts refresh reports; it is stamped on every received item and sent as the stat's refresh
     * index.
     */
    private var mRefreshCount: Int = 0

    /**
     * Sent as "refreshTimes"; a new search resets it to 0 and each report increments it, so the
     * first load more after page 1 sends 1.
     */
    private var mLoadMoreCount: Int = 0

    private var mRefreshTime: Long = 0

    private val mStatistics: RefreshStat = RefreshStat()
    /**
     * Stat action label: "autoRefresh" for a new search and "pullFoot" for load more.
     */
    private var mAction: String = "autoRefresh"

    /**
     * Built once on first use without locking (NONE mode), so it should only be touched from one
     * thread.
     */
    private val caAdParser: CaAdParser? by lazy(LazyThreadSafetyMode.NONE) {
        CaAdParser(
            CaAdNativeRepo.getAdNativeTag("searchResultFeedKey", "5003"),
            false
        )
    }

    private fun getSearchRes(
        word: String?,
        source: String?,
        rankType: String?,
        searchType: Int,
    ) {
        YoliLog.debug("BaseFragment", "StartSearch searchWord  getSearchRes  ")
        // Resets the paging state so a new keyword always starts at page 1, offset 0.
        loadingMore = false
        mAction = "autoRefresh"
        lastOffset = 0
        page = 1
        lastWord = word


        searchWordUpdated = false
        this.source = source
        this.rankType = rankType
        search(searchType)
    }

    private fun reportRefreshResult(
        isRefreshSuccess: String,
        errorCode: String? = null,
        errorInfo: String? = null,
    ) {
        // The elapsed time is measured from mRefreshTime, which search sets when the request
        // starts.
        mStatistics.setRefreshInfo(
            mRefreshCount.toString(),
            System.currentTimeMillis() - mRefreshTime,
            mAction,
            -1L,
            isRefreshSuccess,
            errorCode,
            errorInfo
        ).reportRefreshThree()
        ++mRefreshCount
        ++mLoadMoreCount
    }

    private fun saveCollectionInfo(word: String?) {
        // A null word is stored as a single space.
        CollectionHelper.insertRecord(DataType.USER_SEARCH_RECORD, word ?: " ")
    }

    /**
     * Returns false without requesting if a request is already loading, if lastWord is null, or if
     * source is null for any search type other than 2; otherwise it returns refreshToLiveData's
     * result.
     */
    private fun search(searchType: Int, loadMore: Boolean = false): Boolean {
        if (mVideoSearchRepo.isLoading) {
            return false
        }
        mRefreshTime = System.currentTimeMillis()
        QueryParam.create().run {
            // The elvis return exits search itself, not only the run block.
            put("keyword", lastWord ?: return false)
            put("page", page.toString())
            put("limit", "10")
            put("searchType", searchType.toString())
            // Search type 2 sends no source, so a null source blocks only the other types.
            if (2 != searchType) {
                put("source", source ?: return false)
            }
            put("vipType", ServiceRouter.of(IFilmVipService::class.java).vipType)
            put("offset", lastOffset.toString())
            put("searchId", SearchRealTimeDataHelper.searchId)
            val vipType = ServiceRouter.of(IFilmVipService::class.java).vipType
            put("vipType", vipType)
            put("offset", lastOffset.toString())
            put("searchId", SearchRealTimeDataHelper.searchId)
            // A new search restarts the refreshTimes count at 0.
            if (!loadMore) {
                mLoadMoreCount = 0
            }
            put("refreshTimes", mLoadMoreCount.toString())
            // Ad parameters are added only when the parser produces a transfer request.
            caAdParser?.run {
                getTransAdRequest()?.apply {
                    put("useAdSdk", AdTypeConfigManager.getSdkValue())
                    put("adSdkTrans", this)
                    put(
                        "ca_ad_tag",
                        CaAdNativeRepo.getAdNativeTag("searchResultFeedKey", "5003")
                    )
                }
            }
            put("clientRequestTime", System.currentTimeMillis())

            // The error consumer publishes the throwable and reports refresh state "0".
            return mVideoSearchRepo.refreshToLiveData(searchResult, Consumer {
                mThrowable.value = it
                reportRefreshResult("0")
            }, this)
        }
    }

    fun loadMoreSearchRes(searchType: Int) {
        loadingMore = true
        mAction = "pullFoot"
        search(searchType, true)
    }

    fun onSearchResReceive(data: UnifiedVideoListResult?) {
        // Null data counts as a failure.
        val isSuccess = data?.isResultSuccess ?: false
        var isRealDataInvalid: Boolean
        var code: String? = null
        var message: String? = null
        var isRefreshSuccess: String
        if (isSuccess) {
            // Example: a successful page 1 with offset 10 makes the next load more send page 2 and
            // offset 10.
            lastOffset = data?.offset ?: 0
            page++
            var list = data?.result as List<DrareVanContentEntity>?
            list?.forEach {
                it.reportInfo.refreshCount = mRefreshCount
            }
            // "1" means items were returned, "2" means success with an empty list, and "0" means
            // failure.
            isRefreshSuccess = if (list.isNullOrEmpty()) {
                "2"
            } else {
                "1"
            }
            // The word is saved even when the list is empty.
            saveCollectionInfo(lastWord)
            isRealDataInvalid = list.isNullOrEmpty()
        } else {
            isRefreshSuccess = "0"
            // A null ret becomes the string "null".
            code = data?.info?.ret.toString()
            message = data?.info?.msg
            isRealDataInvalid = true
        }

        UnifiedShortVideoLogReport.logSearchSuccess(!isRealDataInvalid)
        // Reporting also increments both counters for the next request.
        reportRefreshResult(isRefreshSuccess, code, message)
    }

    fun searchResult(
        keyword: String,
        source: String,
        rankType: String,
        searchType: Int,
    ) {
        getSearchRes(keyword, source, rankType, searchType)
        YoliLog.debug("BaseFragment", "StartSearch searchWord  searchResult  ")
    }
}
