/*
 * Keeps one short-drama info result in a process-wide singleton, keyed by drama id and source, so
 * a screen opened later can read it without a second request. preloadDramaInfo checks the config
 * flag and the cache, and otherwise fetches on a background coroutine. Back on the main thread it
 * stores the result, publishes it through infoLiveData and warms up one episode's video through
 * the preloader. The loading flag is true only while the request is running.
 */
package com.heytap.yoli.tellaTo.preload

import androidx.lifecycle.MutableLiveData
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.tellaTo.repository.ITellaToRepository
import com.heytap.yoli.tellaTo.utils.buildPlayUrl
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preload.Preloader
import app.service.ServiceRouter
import app.detail.feed.DetailFeedPreloadData
import app.detail.feed.DetailFeedPreloader

object TellaToStore {

    private val repositoryLazy = lazy {
        ServiceRouter.getService("/short_drama/service/repo") as ITellaToRepository
    }

    private val repository: ITellaToRepository
        get() = repositoryLazy.value

    var infoLiveData: MutableLiveData<TellaToInfo?> = MutableLiveData()

    const val logTag = "TellaToStore"

    private val preloader: Preloader<DetailFeedPreloadData> = DetailFeedPreloader()

    // 缓存短剧信息
    var cachedInfo: TellaToInfo? = null

    // 正在加载
    var loading = AtomicBoolean(false)

    /**
     * 清除缓存
     */
    fun clearCache() {
        TellaToLogger.infoText(logTag, "clearCache")
        cachedInfo = null
    }

    /**
     * 判断是否有缓存数据
     */
    fun hasCache(id: String, source: String): Boolean {
        // True only when cachedInfo is non-null and both its source and id match. A null cache
        // gives false.
        val hasCache = cachedInfo?.let {
            it.source == source && it.id == id
        } ?: false

        TellaToLogger.infoText(logTag, "hasTellaToCache:" + hasCache)

        return hasCache
    }

    fun preloadDramaInfo(dramaId: String, source: String, episodeIndex: Int, openFrom: String?) {
        TellaToLogger.infoText(logTag, "preloadDramaInfo dramaId = " + dramaId + ",source = " + source + ",index = " + episodeIndex)
        if (!TellaToConfigManager.isPlayOptimizationByPreload) {
            TellaToLogger.warnText(logTag, "preloadDramaInfo openPlayOptimization false return")
            return
        }
        if (hasCache(dramaId, source)) {
            TellaToLogger.infoText(logTag, "preloadDramaInfo hasTellaToCache callback onDramaInfoLoadSuccess")
            // On a cache hit the stored info is republished synchronously. Because LiveData.value
            // must be set on the main thread, this path needs a main-thread caller.
            infoLiveData.value = cachedInfo
            return
        }
        CoroutineScope(Dispatchers.Default).launch {
            var from: String? = null
            // Any openFrom other than "homescreen", including null, sends from = "dp". A
            // homescreen launch sends from as null.
            val isFromDp = openFrom != "homescreen"
            if (isFromDp) {
                // 从dp跳转过来
                from = "dp"
            }
            TellaToLogger.infoText(logTag, "preloadDramaInfo request start openFrom: $openFrom,isFromDp：$isFromDp")
            loading.set(true)
            val repository = repository
            val dramaInfo = repository.getRecommendDuanjuInfo(dramaId, source, openFrom, from)
            // The result is handled on Main because notifyInfoChanged sets LiveData.value, which
            // is only allowed on the main thread.
            withContext(Dispatchers.Main) {
                loading.set(false)
                // A null result or an empty episode list counts as failure. The cache is cleared
                // and observers receive null.
                if (dramaInfo != null && dramaInfo.episodeList.isNotEmpty()) {
                    TellaToLogger.infoText(logTag, "preloadDramaInfo request end success")
                    cachedInfo = dramaInfo
                    notifyInfoChanged()
                    preloadVideo(dramaInfo, episodeIndex)
                } else {
                    TellaToLogger.infoText(logTag, "preloadDramaInfo request end fail")
                    cachedInfo = null
                    notifyInfoChanged()
                }
            }
        }
    }

    private fun preloadVideo(dramaInfo: TellaToInfo, initIndex: Int) {
        TellaToLogger.infoText(logTag, "preloadVideo index = " + initIndex)
        var tempIndex = initIndex
        // Episode indices are 1-based. An index of zero or below falls back to the drama's current
        // episode, or to 1. For example, initIndex 0 with currentEpisode.index 3 gives tempIndex
        // 3, which reads episodeList[2].
        if (tempIndex <= 0) {
            if (dramaInfo.currentEpisode.index > 0) {
                tempIndex = dramaInfo.currentEpisode.index
            } else {
                tempIndex = 1
            }
        }
        // An index past the list skips preloading. For example, 6 against a 5-episode list returns
        // here.
        if (tempIndex > dramaInfo.episodeList.size) {
            return
        }
        val preloadEpisode: TellaToEpisode = dramaInfo.episodeList.get(tempIndex - 1)
        TellaToLogger.infoText(logTag, "preloadVideo episodeIndex = " + tempIndex + ",preloadEpisode =" + preloadEpisode + " ")
        val preloadData = UnifiedTellaToDetailEntity(dramaInfo,preloadEpisode, preloadEpisode.buildPlayUrl())
        val preloadData1 = DetailFeedPreloadData(preloadData)
        preloader.preload(preloadData1)
    }

    /**
     * Publishes whatever cachedInfo currently holds, including null after a failed request.
     */
    private fun notifyInfoChanged() {
        infoLiveData.value = cachedInfo
    }

}
