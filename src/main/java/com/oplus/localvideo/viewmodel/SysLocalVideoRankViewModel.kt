/*
 * Loads rank lists from the network through LocalVideoRankRepo, publishes them on rankListsInfo
 * and rebuilds pageList as one tab per rank. load() runs one request at a time: isLoading blocks a
 * second call until the success or error callback clears it on the main thread. On success the
 * word lists are cut to a common length before publishing, then pageList is rebuilt from the
 * published value and a result event with the rank count is reported. On failure an empty list is
 * published and a failure event carries the error message. The subscription is held by the base
 * class and cancelled in onCleared.
 */
package com.oplus.localvideo.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.component.app.viewmodel.BaseAndroidViewModel
import com.heytap.yoli.unified.network.repo.QueryParam
import com.oplus.localvideo.repo.LocalVideoRankRepo
import com.oplus.video.LocalVideoStatistics
import app.log4.YoliLog

/**
 * 本地视频-排行榜viewModel
 */
class SysLocalVideoRankViewModel(application: Application) : BaseAndroidViewModel(application) {

    val rankListsInfo : MutableLiveData<List<Rank>> by lazy { MutableLiveData() }

    /**
     * parsePageList clears this list and refills it, so each successful load holds one full set
     * of tabs.
     */
    val pageList = ArrayList<RankingTabBean.CategoryOneBean>()

    private val rankRepo by lazy { LocalVideoRankRepo() }

    var isLoading: Boolean = false

    private val reporter = LocalVideoStatistics()

    fun load() {
        if (isLoading) {
            return
        }
        isLoading = true

        val queryParam = QueryParam()
        var single = rankRepo.getDataCoreFromNet(queryParam)

        // Results are delivered on the main thread, so LiveData.value can be set directly and
        // isLoading is only touched there.
        single = single.observeOn(AppExecutors.MAIN_THREAD())

        val disposable = single.subscribe({ t ->
            isLoading = false
            // A missing payload or rank list becomes an empty list, so parsePageList then just
            // empties pageList.
            val rankList = trimWordLists(t.second?.rankList ?: emptyList())

            rankListsInfo.value = rankList

            parsePageList(rankListsInfo.value)

            reportEvent(
                "local_video_rank_list",
                "1",
                t.second?.rankList?.size ?: 0,
                null
            )
        }, { e ->
            isLoading = false

            rankListsInfo.value = emptyList()

            reportEvent(
                "local_video_rank_list",
                "0",
                0,
                e.message
            )
        })
        addSubscribe(disposable)
    }

    /**
     * 统计结果
     */
    private fun reportEvent(behavior: String, result: String, count: Int, desc: String?){
        reporter.asType(LocalVideoStatistics::class.java).reportScanResult(
            behavior,
            result,
            count,
            desc
        )
    }

    /**
     * 裁剪wordList，使所有item长度一致
     */
    private fun trimWordLists(rankLists: List<Rank>?): List<Rank>? {
        if (rankLists.isNullOrEmpty()) {
            return rankLists
        }
        // Finds the shortest wordList and truncates every rank to it; with sizes 5, 3 and 4, each
        // rank keeps its first 3 words. The Rank objects are modified in place.
        var minLength: Int = rankLists[0].wordList.size
        for (rank in rankLists) {
            minLength = rank.wordList.size.coerceAtMost(minLength)
        }

        for (rank in rankLists) {
            rank.wordList = rank.wordList.subList(0, minLength)
        }
        return rankLists
    }

    /**
     * 组建pageList
     */
    private fun parsePageList(rankList: List<Rank>?) {
        pageList.clear()
        if (rankList.isNullOrEmpty()) {
            return
        }
        val len = rankList.size
        // Each rank becomes one tab whose index matches its position and which carries exactly one
        // second-level entry holding the rank id as topCode.
        for (i in 0 until len) {
            val rank = rankList[i]
            val one = RankingTabBean.CategoryOneBean()
            one.pageId = "local_video_recommend"
            one.contentType = rank.rankType
            one.contentTypenName = rank.rankName
            one.index = i
            val twoList = ArrayList<RankingTabBean.CategoryOneBean.CategoryTwoBean>()
            val two = RankingTabBean.CategoryOneBean.CategoryTwoBean()
            two.topCode = rank.rankId
            twoList.add(two)
            one.categoryTwo = twoList
            pageList.add(one)
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "parsePageList: pageList = $pageList")
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelSubscribe()
    }

    companion object {
        private const val TAG = "SysLocalVideoRankViewModel"
    }
}
