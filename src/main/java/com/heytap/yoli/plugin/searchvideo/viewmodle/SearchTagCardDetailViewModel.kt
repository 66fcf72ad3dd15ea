/*
 * Loads the detail list for a search tag card or a filmmaker card and exposes it to the UI through
 * LiveData. getSearchTagDetailLists builds a QueryParam and passes it to
 * getSearchTagCardDetailLists, which resets paging to page 1, routes the request by card type and
 * publishes contents, hasMore, sort tags and the loaded flag on the main thread.
 * getSearchTagVideoList fetches later or re-sorted pages from the shared pageIndex and writes them
 * to sortPageList. Both request methods share one isLoading flag, so only one request runs at a
 * time, and pageIndex advances only when the server reports more pages.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.utils.toast.ToastEx
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoTagSortType
import com.heytap.yoli.component.app.viewmodel.BaseAndroidViewModel
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.constant.SearchTagCardConstants
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchFilmmakerDetailRepo
import com.heytap.yoli.plugin.searchvideo.network.repo.SearchTagDetailRepo
import com.heytap.yoli.unified.network.repo.QueryParam

/**
 * @Description: 搜索标签卡片的 ViewModel
 **/

class SearchTagCardDetailViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * TAG prefixes log tags; CARD_TYPE_FILM_MAKER is compared with the card type to send a request
     * to the filmmaker repo.
     */
    companion object {
        const val TAG = "SearchTagCardDetailViewModel_"
        const val CARD_TYPE_FILM_MAKER = "filmmaker"
    }

    /**
     * Besides fetching tag details, this repo's isLoading flag is the busy guard for both request
     * methods, filmmaker requests included.
     */
    private val searchLongDetailRepo by lazy { SearchTagDetailRepo() }

    private val searchFilmmakerDetailRepo by lazy {
        SearchFilmmakerDetailRepo()
    }

    private val _videoList = MutableLiveData<List<LongVideoBean>>()
    val videoList: LiveData<List<LongVideoBean>> = _videoList // 卡片的视频列表

    private val _sortTagList = MutableLiveData<List<LongVideoTagSortType>>()
    val sortTagList: LiveData<List<LongVideoTagSortType>> = _sortTagList

    /**
     * Unlike the other lists, this one is public and mutable, and only getSearchTagVideoList
     * writes to it, never the first load.
     */
    val sortPageList = MutableLiveData<List<LongVideoBean>>()// 按排序后取到的分页列表

    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore // 根据此变量设置是否可以加载更多

    /**
     * Next page number to request. After a first load that reports hasMore true, it goes from 1 to
     * 2, so the next getSearchTagVideoList asks for page 2.
     */
    private var pageIndex = 1

    private var _isDetailsDataLoaded = MutableLiveData<Boolean>() // 判断二级页面是否已经加载成功
    val isDetailsDataLoaded: LiveData<Boolean> = _isDetailsDataLoaded

    private val _hasTagSortType = MutableLiveData<Boolean>()  // 是否含有排序的 tag 信息
    val hasTagSortType: LiveData<Boolean> = _hasTagSortType

    private val _isLoadingError = MutableLiveData<Boolean>()   //加载失败
    val isLoadingError: LiveData<Boolean> = _isLoadingError

    @SuppressLint("CheckResult")
    fun getSearchTagCardDetailLists(queryParams: QueryParam) {
        // The reset runs before the busy check, so a call dropped because a request is in flight
        // still moves paging back to page 1.
        reSetPageIndex()
        if (searchLongDetailRepo.isLoading) {
            return
        }
        searchLongDetailRepo.isLoading = true
        addSubscribe(
            (if (queryParams.get(SearchTagCardConstants.CARD_TYPE) == CARD_TYPE_FILM_MAKER) {
                // Filmmaker cards use the filmmaker repo with the same query; any other card type,
                // including an empty one, goes to the tag repo.
                searchFilmmakerDetailRepo.getSearchFilmmakerDetail(queryParams)
            } else {
                searchLongDetailRepo.getSearchTagDetail(queryParams)
            }).observeOn(AppExecutors.MAIN_THREAD()).subscribe(
                { result ->  //成功
                    searchLongDetailRepo.isLoading = false
                    if (result.isResultSuccess) {
                        result.result?.let { searchLongDetailEntity ->
                            _videoList.value = searchLongDetailEntity.longVideoDetail.contents
                            _hasMore.value = searchLongDetailEntity.longVideoDetail.hasMore
                            // A last page leaves pageIndex unchanged, so a later sorted fetch does
                            // not request past the end.
                            if (_hasMore.value == true) {
                                updatePageIndex()
                            }
                            // With sort tags present, the tags are published and the sort bar is
                            // shown; without them, the loaded flag depends on the contents alone.
                            if (searchLongDetailEntity.longVideoDetail.tagSortTypes.isNullOrEmpty()
                                    .not()
                            ) {
                                _sortTagList.value = searchLongDetailEntity.longVideoDetail.tagSortTypes
                                _hasTagSortType.value =
                                    true  //如果有tagSortTypes，排序的tag 显示
                                // This branch already knows the tags are non-empty, so the flag
                                // comes down to whether contents is non-empty; for example, tags
                                // with an empty contents list give false.
                                _isDetailsDataLoaded.value =
                                    searchLongDetailEntity.longVideoDetail.tagSortTypes.isNullOrEmpty()
                                        .not() && searchLongDetailEntity.longVideoDetail.contents.isNullOrEmpty()
                                        .not()
                            } else {
                                _isDetailsDataLoaded.value =
                                    searchLongDetailEntity.longVideoDetail.contents.isNullOrEmpty()
                                        .not()
                                _hasTagSortType.value =
                                    false  //如果无tagSortTypes，排序的tag 不显示
                            }
                        }

                    } else {
                        // A non-success result only shows a toast and logs; no LiveData is
                        // updated, so the loaded and sort flags keep their earlier values.
                        ToastEx.makeText(
                            AppContextHolder.getInstance().getAppContext(),
                            R.string.search_defaults_no_search_result2,
                        ).show()
                        if (result.isResultFailed) {
                            YoliLog.info("${TAG}:getSearchTagCardDetailLists", "resultCode: ${result.first?.ret}")
                        } else {
                            // Logs only when the payload is missing or its contents list is null
                            // or empty.
                            if (result.second?.longVideoDetail?.contents.isNullOrEmpty() || result.second == null) {
                                YoliLog.info("${TAG}:getSearchTagCardDetailLists",
                                    "second: ${result.second}, class: ${result.second?.let { UnifiedSearchLongDetailListEntity::class.java.name }}")
                            }
                        }
                    }

                },
                { // 失败回调
                    // The error callback sets the error flag and frees the busy flag so that a
                    // later call can run.
                    _isLoadingError.value = true
                    searchLongDetailRepo.isLoading = false
                })
        )
    }

    /** 加载第一页用  **/
    fun getSearchTagDetailLists(
        cardCode: String,
        cardType: String? = "",
        sortType: Int,
    ) {
        // A null cardType is sent as an empty string, so it routes to the tag repo.
        QueryParam.create().addParam(SearchTagCardConstants.CARD_CODE, cardCode)
            .addParam(SearchTagCardConstants.SORT_TYPE, sortType)
            .addParam(SearchTagCardConstants.CARD_TYPE, cardType ?: "")
            .let {
                getSearchTagCardDetailLists(it)
            }
    }

    // 获取排序后的视频列表
    @SuppressLint("CheckResult")
    fun getSearchTagVideoList(code: String, sortType: Int, cardType: String?) {
        // Unlike the first load, this method does not reset paging and requests the current
        // pageIndex.
        if (searchLongDetailRepo.isLoading) {
            return
        }
        searchLongDetailRepo.isLoading = true
        addSubscribe(
            (if (cardType == CARD_TYPE_FILM_MAKER) {
                searchFilmmakerDetailRepo.getSearchFilmmakerDetail(pageIndex, code, sortType)
            } else {
                searchLongDetailRepo.getSearchTagDetail(pageIndex, code, sortType)
            }).observeOn(AppExecutors.MAIN_THREAD()).subscribe({ result ->  //成功
                searchLongDetailRepo.isLoading = false
                if (result.isResultSuccess) {
                    // With no payload, hasMore and sortPageList both become null, and pageIndex
                    // does not advance.
                    _hasMore.value = result.result?.longVideoDetail?.hasMore
                    sortPageList.value = result.result?.longVideoDetail?.contents
                    if (hasMore.value == true) {
                        updatePageIndex()
                    }
                } else {
                    ToastEx.makeText(
                        AppContextHolder.getInstance().getAppContext(),
                        R.string.search_defaults_no_search_result2,
                    ).show()
                    if (result.isResultFailed) {
                        YoliLog.info("$TAG:getSearchTagVideoList",
                            "resultCode: ${result.first?.ret}")
                    } else {
                        if (result.second?.longVideoDetail?.contents.isNullOrEmpty() || result.second == null) {
                            YoliLog.info("$TAG:getSearchTagVideoList",
                                "second: ${result.second}, class: ${result.second?.let { UnifiedSearchLongDetailListEntity::class.java.name }}")
                        }
                    }
                }

            }, {
                _isLoadingError.value = true
                searchLongDetailRepo.isLoading = false
                // Unlike the first load, this path also logs the throwable's message.
                YoliLog.error(TAG, "getSearchTagVideoList exception: ${it.message}")
            })
        )

    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels the subscriptions registered through addSubscribe once the ViewModel is cleared.
        cancelSubscribe()
    }

    /**  设置预加载是否命中状态  参数 ： isHit **/
    fun setHasPreLoadDateState(isHit: Boolean) {
        // A preload hit counts only on the first page. With pageIndex 1 and a hit, hasMore becomes
        // true and pageIndex becomes 2, so the next fetch skips the page the preload supplied.
        // With pageIndex 3 and a hit, hasMore becomes false and pageIndex stays 3.
        if (isFirstPage() && isHit) {
            reSetHasMoreValue(true)
            updatePageIndex()
        } else {
            reSetHasMoreValue(false)
        }
    }

    /**  重设搜索结果，是否有更多值 **/
    private fun reSetHasMoreValue(hasMore: Boolean) {
        _hasMore.value = hasMore
    }

    /** 重置页码 **/
    private fun reSetPageIndex() {
        pageIndex = 1
    }

    private fun updatePageIndex() {
        pageIndex++
    }

    /** 取消当前任务 **/
    fun cancelTask() {
        cancelSubscribe()
    }

    /** 是否是第一页  **/
    fun isFirstPage(): Boolean {
        return pageIndex == 1
    }

}
