/*
 * Loads pages of long-video search detail results for one code and publishes them as LiveData. It
 * uses the series repo when fragmentType is 1 and the recommend repo when it is 2. fetchData skips
 * the call while a request is pending or the network is down, runs it on the network executor and
 * hands the result to handleData on the main thread. handleData either replaces or appends to the
 * list, depending on isNewQuery, then advances pageIndex. resetQuery rewinds to page 1 before
 * fetching.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.common.utils.NetworkObserver
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.video.unified.result.UnifiedResult
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchRecommendDetailRepo
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchSeriesDetailRepo
import io.reactivex.schedulers.Schedulers
import app.search2.LongVideoSearchBean

/**
 * @Description 长视频搜索数据层
 */
class SearchDetailCommonViewModel(application: Application) : YoliSearchVideoBaseViewModel(application) {
    override val TAG = "SearchSeriesCardDetailViewModel"
    /**
     * Set before a request starts and cleared by handleData, by either error callback or by an
     * unknown fragmentType, so at most one request is in flight.
     */
    private var isLoading = false
    /**
     * Must be assigned before fetchData sends a request, or the lateinit access throws.
     */
    lateinit var code: String
    var hasMore = false
    private val searchLongDetailRepo by lazy {
        SearchSeriesDetailRepo()
    }

    private val _loadingStatus = MutableLiveData<LoadingStatus>()
    val dataList = MutableLiveData<List<LongVideoBean>>()
    private val searchRecommendDetailRepo by lazy {
        SearchRecommendDetailRepo()
    }
    var listInfo = LongVideoSearchBean()
    var isNewQuery = true
    /**
     * Page requested next. It starts at 1 and rises by one only after a successful, non-empty
     * page.
     */
    var pageIndex = 1
    var title:String? = null
    var fragmentType = 1

    var needToScrollToTop = true


    private fun handleData(result: UnifiedResult<UnifiedSearchLongDetailListEntity>) {
        isLoading = false
        if (result.first.isSuccessful && result.second != null) {
            val testList = result.second.longVideoDetail.contents
            // A null or empty page counts as an error and leaves hasMore, listInfo, pageIndex and
            // the list unchanged.
            if (testList.isNullOrEmpty()) {
                _loadingStatus.value = LoadingStatus.LOAD_ERROR
                return
            }
            hasMore = result.second.longVideoDetail.hasMore
            listInfo = result.second.longVideoDetail
            if (isNewQuery) {
                dataList.value = result.second.longVideoDetail.contents
            } else {
                // Appending relies on an earlier page having set dataList. For example, 10 old
                // items plus 5 new ones give a flattened list of 15.
                val oldList = dataList.value!!
                val newList = result.second.longVideoDetail.contents
                dataList.value =
                    arrayListOf(oldList, newList!!.toList()).flatten()
            }

            _loadingStatus.value = LoadingStatus.LOAD_SUCCESS
            // Later successful pages append until resetQuery sets this back to true.
            isNewQuery = false
            pageIndex++
        } else {
            _loadingStatus.value = LoadingStatus.LOAD_ERROR
        }
    }

    fun fetchData() {
        if (isLoading) {
            return
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            _loadingStatus.value = LoadingStatus.NETWORK_ERROR
            return
        }
        isLoading = true
        if (fragmentType == 1) {//系列卡片
            searchLongDetailRepo.getSearchSeriesDetail(pageIndex, code)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(
                    { result ->
                        handleData(result)
                    },
                    {
                        isLoading = false
                        _loadingStatus.value = LoadingStatus.LOAD_ERROR
                    }
                ).run {
                    addDisposable(this)
                }
        } else if (fragmentType == 2) {
            searchRecommendDetailRepo.getSearchRecommendDetail(pageIndex, code)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(
                    { result ->
                        handleData(result)
                    },
                    {
                        isLoading = false
                        _loadingStatus.value = LoadingStatus.LOAD_ERROR
                    }
                ).run {
                    addDisposable(this)
                }
        } else {
            // Any other fragmentType sends no request, so the flag is released at once.
            isLoading = false
        }


    }

    /**
     * dataList is not cleared here. The first page replaces it in handleData once that page
     * arrives.
     */
    fun resetQuery() {
        pageIndex = 1
        isNewQuery = true
        needToScrollToTop = true
        fetchData()
    }

    val loadingStatus: LiveData<LoadingStatus>
        get() = _loadingStatus
}
