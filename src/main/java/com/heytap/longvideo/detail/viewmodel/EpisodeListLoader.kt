/*
 * Keeps an in-memory list of per-sid episode caches and fills it either from paged network
 * requests or from an episode list that is already loaded. requestDownloads fetches one page,
 * merges it into the cache through cachePageEpisodes and returns the merged entry. requestEpisodes
 * and getTabList look in the cache first and fall back to requestDownloads. getEpisodeSegments
 * turns tab strings such as "100-199" into start/end pairs, and initCacheByPageDetailList uses
 * those pairs to group a full episode list by tab start. The list is shared, unsynchronized state
 * that Rx callbacks and coroutines change; reset empties it.
 */
package com.heytap.longvideo.detail.viewmodel

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.offline.utils.DownloadBeanConverter
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.protocols.download.bean.EpisodeCacheBean
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBeanKt
import com.heytap.yoli.component.network.entity.ResultData
import film.episode.EpisodeListener
import film.episode.EpisodeRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Loads episode pages and tabs of a film and caches them per sid.
 */
class EpisodeListLoader(val listener: EpisodeListener? = null) : EpisodeRepository {

    private val filmDetailRepository: FilmDetailRepository by lazy {
        FilmDetailRepository()
    }
    /**
     * Every lookup uses find, so when two entries share a sid, the first one added wins.
     */
    private val episodeCacheList = ArrayList<EpisodeCacheBean>()

    /**
     * Returns the live backing list, so later merges and reset are visible to the caller.
     */
    override fun getDownloads(): List<EpisodeCacheBean> = episodeCacheList

    companion object {
        private const val TAG = "EpisodeListLoader"
    }

    /**
     * Leaves data null, so callers cannot tell a failed request from an empty response; both yield
     * null data.
     */
    private fun toErrorResult(it: Throwable): ResultData<EpisodeCacheBean> {
        YoliLog.warn(TAG, "getEpisodeList error, " + it.message)
        return ResultData<EpisodeCacheBean>().apply {
            data = null
        }
    }

    private fun getTabList(
        sid: String
    ): Single<ResultData<List<String>>> {
        // An entry whose tabs are null is treated as a miss and goes to the network.
        episodeCacheList.find { it.sid == sid }?.tabs?.let {
            return Single.just(ResultData<List<String>>().apply {
                data = it
            }).also {
                YoliLog.info(TAG, "getTabList sid: $sid from cache")
            }
        }

        // Asks for page 0 with the TAB page size and data type 1, then keeps only the tabs of the
        // merged entry; an error result yields null tabs.
        return requestDownloads(
            sid,
            0,
            FilmDetailRepository.LoadPageLocation.TAB.value,
            1
        ).map {
            ResultData<List<String>>().apply {
                data = it.data?.tabs
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    private fun cachePageEpisodes(
        detailBean: EpisodeBeanKt.PageEpisodesBean,
        episode: Int,
        sid: String
    ) {
        // The page is keyed by the first index of its range, and requestEpisodes later reads the
        // same key.
        val pageStart = PositionUtil.getPageRange(episode).first
        val pageEpisodes = detailBean.episodes
        val episodeTabs = detailBean.episodeTabs
        val metadata = detailBean.albumMetadata
        // A null or empty page adds no map entry and does not call the listener.
        val pageEpisodesMap = if (!pageEpisodes.isNullOrEmpty()) {
            // hand the loaded page to the listener
            listener?.setEpisodes(pageEpisodes)
            mapOf(pageStart to pageEpisodes.toMutableList())
        } else {
            null
        }
        // A new sid gets a fresh entry; an existing entry only has its non-null fields
        // overwritten, and putAll replaces any list already stored under this pageStart.
        val episodeCache = episodeCacheList.find { it.sid == sid }
        if (episodeCache == null) {
            val episodeCacheBean = EpisodeCacheBean(
                sid,
                metadata,
                episodeTabs,
                detailBean.episodeStyle
            )
            pageEpisodesMap?.let {
                episodeCacheBean.tabEpisodes.putAll(it)
            }
            episodeCacheList.add(episodeCacheBean)
        } else {
            episodeTabs?.let {
                episodeCache.tabs = it
            }
            pageEpisodesMap?.let { pair ->
                episodeCache.tabEpisodes.putAll(pair)
            }
            metadata?.let {
                episodeCache.metadata = metadata
            }
            detailBean.episodeStyle?.let {
                episodeCache.episodeStyle = it
            }
        }
    }

    override fun requestDownloads(
        sid: String,
        episode: Int,
        pageSize: Int,
        episodeSelectDataType: Int
    ): Single<ResultData<EpisodeCacheBean>> {
        YoliLog.info(
            TAG,
            "getEpisodeCacheBean sid: $sid episode:$episode episodeSelectDataType:$episodeSelectDataType from online"
        )
        // getPreviewTip is evaluated when requestDownloads is called, not on subscription.
        return filmDetailRepository.loadEpisodes(
            sid,
            ServiceRouter.getService(IFilmVipService::class.java).getPreviewTip(),
            episode,
            pageSize,
            episodeSelectDataType
        )
            .subscribeOn(Schedulers.io())
            .map {
                // If the response has no data, result.data stays null; otherwise the page is
                // merged first and the whole cache entry for the sid is returned.
                ResultData<EpisodeCacheBean>().also { result ->
                    it.data?.apply {
                        cachePageEpisodes(this, episode, sid)
                        result.data = episodeCacheList.find { it.sid == sid }
                    }
                }
            }
            .onErrorReturn {
                toErrorResult(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestEpisodes(
        sid: String,
        episode: Int,
        pageSize: Int
    ): Single<ResultData<EpisodeBean.Episodes>> {
        val pageStart = PositionUtil.getPageRange(episode).first
        episodeCacheList.find { it.sid == sid }?.let {
            it.tabEpisodes[pageStart]?.let { cacheList ->
                if (!cacheList.all {
                        it.isEpisodeOperate
                    }) {
                    return Single.just(ResultData<EpisodeBean.Episodes>().apply {
                        data = EpisodeBean.Episodes().apply {
                            setProgramInfo(ArrayList(cacheList))
                        }
                    }).also {
                        YoliLog.info(TAG, "getEpisodeList sid: $sid episode:$episode from cache")
                        listener?.setEpisodes(cacheList)
                    }
                }
            }
        }

        // Uses data type 2 when any entry for this sid already has tabs, and 0 otherwise.
        val hasTab = episodeCacheList.find { it.sid == sid && it.tabs != null } != null
        val episodeSelectDataType = if (hasTab) {
            2
        } else {
            0
        }
        YoliLog.info(
            TAG,
            "getEpisodeList sid: $sid episode:$episode episodeSelectDataType:$episodeSelectDataType from online"
        )
        return requestDownloads(sid, episode, pageSize, episodeSelectDataType)
            .map {
                ResultData<EpisodeBean.Episodes>().apply {
                    // Reads the requested page back from the merged entry; data is null if the
                    // server returned nothing for that page or the request failed.
                    data = it.data?.tabEpisodes?.get(pageStart)?.let { cacheList ->
                        EpisodeBean.Episodes().apply {
                            setProgramInfo(ArrayList(cacheList))
                        }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun initCacheByPageDetailList(
        pageDetailBean: EpisodeBean?,
        scope: CoroutineScope,
        onInitSuccess: (() -> Unit)? = null
    ) {
        // Runs only for films with more than 100 valid episodes; for a null bean or 100 or fewer
        // episodes it returns without launching anything.
        if (pageDetailBean == null || pageDetailBean.metadata.validEpisode <= 100) {
            return
        }
        scope.launch {
            val pairs = getEpisodeSegments(pageDetailBean.metadata.sid)
            // When the episode list is null or empty, no cache entry is created and onInitSuccess
            // is not called.
            val sortedEpisodes = pageDetailBean.episodes?.takeIf { it.isNotEmpty() } ?: return@launch
            val episodeCache =
                episodeCacheList.find { it.sid == pageDetailBean.metadata.sid }
                    ?: EpisodeCacheBean(
                        pageDetailBean.metadata.sid,
                        null,
                        null,
                        null
                    ).also { episodeCacheList.add(it) }
            if (pairs != null) {
                // Each episode is keyed by the start of the first range containing its number;
                // with pairs (0,99),(100,199), episode 150 goes under 100 and episode 250 goes
                // under -1.
                val tabEpisodes = sortedEpisodes.groupBy { episode ->
                    val startEpisode = episode.episode
                    val target =
                        pairs.firstOrNull { startEpisode in (it.first..it.second) }?.first
                    target ?: -1
                }
                episodeCache.tabEpisodes.putAll(tabEpisodes.mapValues { it.value.toMutableList() })
            }

            // The last operate episode is added to the tab with the highest start, but only if
            // that tab already has a list.
            val operateTab = sortedEpisodes.findLast { it.isEpisodeOperate }
            val lastTab = pairs?.maxOfOrNull { it.first }
            if (operateTab != null && lastTab != null) {
                episodeCache.tabEpisodes[lastTab]?.let {
                    val newList = it.toMutableList()
                    newList.add(operateTab) // append the last operate episode to the last tab
                    episodeCache.tabEpisodes[lastTab] = newList
                }
            }

            pairs?.let {
                // The tabs are rebuilt from the normalized pairs, so a server tab "1-99" is stored
                // back as "0-99".
                episodeCache.tabs = it.map { tab ->
                    "${tab.first}-${tab.second}"
                }
            }
            // Values that a network page has already filled are kept and not overwritten here.
            if (episodeCache.metadata == null) {
                episodeCache.metadata =
                    DownloadBeanConverter.convertMetadata(pageDetailBean.metadata)
            }
            if (episodeCache.episodeStyle == null) {
                episodeCache.episodeStyle = pageDetailBean.metadata.episodeStyle
            }

            onInitSuccess?.invoke()
        }
    }

    override fun reset() {
        // Drops the caches for all sids, so every later request goes to the network.
        episodeCacheList.clear()
    }

    override suspend fun getEpisodeSegments(sid: String) = withContext(Dispatchers.IO) {
        try {
            // For example, "100-199" becomes (100,199) and "1-99" becomes (0,99). A non-numeric
            // part or a missing dash throws and is caught below, and a failed tab request gives
            // null data, so the list is null.
            val list = getTabList(sid).await()?.data?.map {
                val (start, end) = it.split("-").map(String::toInt)
                if (start in 1..99) {
                    // tabs starting below 100 are treated as starting from 0
                    0 to end
                } else {
                    start to end
                }
            }
            return@withContext list
        } catch (e: Throwable) {
            YoliLog.warn(TAG, "getTabPairList error " + e)
            return@withContext null
        }
    }

    fun addEpisodeCache(episodeCacheBean: EpisodeCacheBean){
        // No sid check is made here; if an entry for this sid already exists, that older entry
        // shadows this one in all lookups.
        episodeCacheList.add(episodeCacheBean)
    }
}
