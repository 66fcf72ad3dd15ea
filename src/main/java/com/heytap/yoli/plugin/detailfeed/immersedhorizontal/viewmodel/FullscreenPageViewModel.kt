package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.mid_kit.common.network.repo.RelativeVideoRepo
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult

/**
 * View model of the full-screen (immersed horizontal) page when it plays the videos related to
 * the one it was opened with: it requests them once into [videoList] and keeps whether the list
 * is finished.
 */
class FullscreenPageViewModel(application: Application) : AndroidViewModel(application) {

    private val relativeVideoRepo = RelativeVideoRepo()

    @JvmField
    val videoList = MutableLiveData<UnifiedVideoListResult>()

    private var hasNoMoreData = false

    /** How many times the list of [fromId] has been refreshed so far. */
    fun getRefreshTimes(fromId: String): Int =
        FeedsListRequestParamGenerator.getInstance().getRefreshTimes(fromId)

    fun setHasNoMoreData(noMore: Boolean) {
        hasNoMoreData = noMore
    }

    fun noMoreData(): Boolean = hasNoMoreData

    /**
     * Requests the related videos; the result (an empty list on failure) is posted to [videoList].
     * The request is [params] plus the page's fromId and ad location.
     */
    fun getRelativeVideos(params: Map<String, String>, fromId: String, parser: CaAdParser?) {
        val request = params.toMutableMap()
        request["fromId"] = fromId
        request["adLocation"] = AD_LOCATION
        relativeVideoRepo.getRecVideo(videoList, request, parser)
    }

    private companion object {
        const val AD_LOCATION = "shortvideo_landscapePage"
    }
}
