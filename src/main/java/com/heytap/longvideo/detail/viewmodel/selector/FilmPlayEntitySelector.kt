/*
 * Picks the episode to play on a film detail page and decides whether it plays from a downloaded
 * copy or online. The first selectPlayEntity loads watch history, either from the passed entity or
 * from a history service query on the io scheduler. It runs the entity strategy to find the focus
 * episode and keeps the result in strategyResult. It then picks a resolution, queries the download
 * entity, validates it and converts everything into a VideoDetailBean, which PlayEntityCallback
 * receives on the main thread. The second overload reuses the stored strategyResult, and each new
 * history or download query disposes the previous one.
 */
package com.heytap.longvideo.detail.viewmodel.selector

import androidx.annotation.WorkerThread
import longvideo.util.BusChannelUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.detail.viewmodel.bean.FilmStrategyResultBean
import com.heytap.longvideo.detail.viewmodel.bean.FilmVideoConverterContext
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EntityStrategyManager
import com.heytap.longvideo.detail.viewmodel.selector.resolutionstrategy.ResolutionStrategyManager
import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.MetadataBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.log4.YoliLog
import app.service.ServiceRouter

/**
 * Selects the episode to play and decides between local cache and online playback.
 */
class FilmPlayEntitySelector(
    val viewModel: FilmDetailViewModel,
    val playModel: FilmDetailPlayModel,
) {
    companion object {
        private const val TAG = "FilmPlayEntitySelector"
    }

    /**
     * Both strategy managers are created on first use and then shared by every selection this
     * instance makes.
     */
    private val mEntityStrategyManager: EntityStrategyManager by lazy { EntityStrategyManager() }
    private val mResolutionStrategyManager: ResolutionStrategyManager by lazy { ResolutionStrategyManager() }

    /**
     * These hold the in-flight download and history queries, so a new request can cancel the
     * pending one before starting its own.
     */
    private var localDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null

    /**
     * Set only by the first selectPlayEntity after history resolves; the second overload returns
     * early while this is still null.
     */
    var strategyResult: FilmStrategyResultBean? = null
        private set

    /**
     * Full selection path: history, then focus episode, then cache check, then conversion. Because
     * the history Single subscribes on the io scheduler, everything after it runs off the main
     * thread until the final hop.
     */
    fun selectPlayEntity(filmDetailDpBean: FilmDetailDpBean, episodeBean: EpisodeBean, historyDataEntity: HistoryDataEntity?, callback: PlayEntityCallback) {
        val context = StrategyManagerContext().apply { this.filmDetailDpBean = filmDetailDpBean }

        getHistoryEntity(context, historyDataEntity) { entity ->
            YoliLog.debug(TAG, "取得历史记录 $entity ")
            context.historyDataEntity = entity

            val bean = convertStrategyResult(context, episodeBean)
            YoliLog.debug(TAG, "取得推荐剧集 $bean ")
            strategyResult = bean

            val item = bean.selectEpisodeItemBean
            // strategyResult has already been replaced at this point, but the callback is never
            // invoked for a result without a selected item.
            if (item == null) {
                YoliLog.error(TAG, "selectPlayEntity.getHistoryEntity error: selectEpisodeItemBean is null!")
                return@getHistoryEntity
            }
            selectVideoDetailBean(bean, filmDetailDpBean.isOfflineViewType, filmDetailDpBean.isFromMyDownload, episodeBean.metadata, item) { videoItem ->
                AppExecutors.runOnMainThread {
                    val videoData = videoItem.metadata
                    // The deep-link extras (highlight id, target position, window watch time) are
                    // copied only when the mapped bus type is "bus_fs" and the chosen episode's
                    // eid equals targetEid.
                    if (videoData?.eid != null && BusChannelUtils.mapBusType(videoItem.sourceType) == "bus_fs" && videoData.eid == filmDetailDpBean.targetEid) {
                        videoItem.highLightVideoId = filmDetailDpBean.highLightVideoId
                        videoItem.targetPos = filmDetailDpBean.targetPosSec
                        videoItem.windowWatchTime = filmDetailDpBean.windowWatchTimeSec
                    }
                    callback.onPlayEntitySelected(videoItem, bean.selectEpisodeItemBean)
                }
            }
        }
    }

    /**
     * Re-selects within the existing strategy result, for example for another episode item,
     * without reloading history or rerunning the episode strategy.
     */
    fun selectPlayEntity(isOfflineViewType: Boolean, isFromMyDownload: Boolean, metadata: MetadataBean, selectEpisodeItemBean: SelectEpisodeItemBean, callback: PlayEntityCallback) {
        if (strategyResult == null) return
        AppExecutors.runOnWorkThread {
            // strategyResult is read again on the worker thread, so a null written between the
            // check and this point simply skips the work.
            strategyResult?.let {
                selectVideoDetailBean(it, isOfflineViewType, isFromMyDownload, metadata, selectEpisodeItemBean) { videoItem ->
                    AppExecutors.runOnMainThread {
                        callback.onPlayEntitySelected(videoItem, selectEpisodeItemBean)
                    }
                }
            }
        }
    }

    // --- Private Helpers ---

    private fun convertStrategyResult(context: StrategyManagerContext, episode: EpisodeBean): FilmStrategyResultBean {
        val entity = mEntityStrategyManager.findFocusEpisode(context, episode)
        YoliLog.info(TAG, "剧集命中策略 entity:$entity")
        val bean = FilmStrategyResultBean.convert(entity, context, episode)
        YoliLog.info(TAG, "剧集命中策略 resultBean:$bean")
        return bean
    }

    private fun selectVideoDetailBean(bean: FilmStrategyResultBean, isOfflineViewType: Boolean, isFromMyDownload: Boolean, metadata: MetadataBean, item: SelectEpisodeItemBean, function: (VideoDetailBean) -> Unit) {
        // The passed item overwrites the bean's selection, so buildVideoDetailBean and the
        // converter read this item rather than the one the strategy chose.
        bean.selectEpisodeItemBean = item

        // The resolution is computed once here, so cache validation and the online fallback
        // compare against the same value.
        val resolution = mResolutionStrategyManager.getResolution(metadata, item.selectItem.definitionList)
        YoliLog.debug(TAG, "取得策略推荐清晰度 $resolution  thread:${Thread.currentThread().name}")

        val sid = metadata.sid

        getLocalEntity(sid, item.selectItem.vid) { cacheEntity ->
            YoliLog.debug(TAG, "取得本地缓存 $cacheEntity ")

            val entity = validateLocalCache(item, cacheEntity, isOfflineViewType, isFromMyDownload, resolution)

            YoliLog.info(TAG, "校验本地缓存 $entity resolution:${bean.resolution}")

            buildVideoDetailBean(entity, resolution, metadata, bean, function)
        }
    }

    /**
     * Checks run in this order: no cache, then entitlement, then an accepted cache at any
     * resolution, then the resolution and episode test.
     */
    private fun validateLocalCache(item: SelectEpisodeItemBean, cacheEntity: FilmDownloadEntity?, isOfflineViewType: Boolean, isFromMyDownload: Boolean, resolution: Int): FilmDownloadEntity? {
        if (cacheEntity == null) {
            YoliLog.info(TAG, "缓存为null")
            return null
        }

        // 鉴权检查
        if (!isPlayAllowed(item)) {
            YoliLog.info(TAG, "鉴权失败，不使用缓存播放 $item")
            return null
        }

        // A cache accepted here keeps its own resolution, even if the strategy recommended another
        // one.
        if (item.selectItem.isCached || isFromMyDownload) {
            return cacheEntity.also { YoliLog.info(TAG, "使用缓存清晰度 ${it.resolution}") }
        }

        YoliLog.info(TAG, "isSameResolution 策略清晰度：$resolution 下载清晰度:${cacheEntity.resolution}")
        return if (isDownloadEntityPlayable(cacheEntity, resolution)) cacheEntity else null
    }

    private fun buildVideoDetailBean(entity: FilmDownloadEntity?, resolution: Int, metadata: MetadataBean, bean: FilmStrategyResultBean, function: (VideoDetailBean) -> Unit) {
        val currentRes = viewModel.resolution.value
        val videoRes = playModel.videoDetailHolder.videoDetail.value?.resolution

        // 不允许local播放的两种条件 1.没有缓存 2.视图清晰度与播放列表清晰度不一致
        val isDifferent = currentRes != null && videoRes != null && currentRes != videoRes
        // isDifferent is true only when both the view-model and the current video resolution are
        // known and differ; if either is null, local play is not blocked.
        if (entity != null && !isDifferent) {
            bean.isLocalPlay = true
            bean.contentId = entity.taskId
            bean.resolution = entity.resolution
            // Float division, so a stored second of 3000 with a duration of 6000 gives 0.5 and
            // play resumes at 3000. A value of 5880 gives exactly 0.98 and restarts at 0. A zero
            // duration yields infinity or NaN, which also fails the test and starts at 0.
            val progress = entity.second.toFloat() / entity.duration
            bean.selectEpisodeItemBean.startPlaySecond = if (progress < 0.98) entity.second.toLong() else 0L
        } else {
            // For online play, contentId is cleared and the strategy resolution is used instead of
            // the cached one.
            bean.isLocalPlay = false
            bean.contentId = ""
            bean.resolution = resolution
        }

        val item = bean.selectEpisodeItemBean
        val context = FilmVideoConverterContext(metadata, item, bean)
        // The converter builds the playable bean from metadata, the selected item and the
        // local-or-online fields set above.
        val videoDetail = ServiceRouter.getService(IConvertService::class.java).getConverter(VideoDetailBean::class.java).convert(context)

        YoliLog.debug(TAG, "构建VideoPlayerBean $videoDetail")
        function(videoDetail)
    }

    private fun isPlayAllowed(bean: SelectEpisodeItemBean): Boolean {
        val isVip = ServiceRouter.getService(IFilmVipService::class.java).isVipContent(bean.metadataBean.source)
        // Any payStatus other than 1 is allowed; payStatus 1 is allowed only when the source is
        // VIP content.
        return bean.selectItem.payStatus != 1 || isVip
    }

    private fun getHistoryEntity(context: StrategyManagerContext, memoryEntity: HistoryDataEntity?, function: (HistoryDataEntity?) -> Unit) {
        YoliLog.info(TAG, "getHistoryEntity")
        // Disposing first stops an earlier history lookup from delivering into a newer selection.
        historyDisposable?.dispose()

        val result = if (memoryEntity != null) {
            YoliLog.info(TAG, "getHistoryEntity from memory cache")
            // The in-memory entity is wrapped in ResultData so both branches go through the same
            // subscriber.
            Single.just(ResultData<HistoryDataEntity>().apply { data = memoryEntity })
        } else {
            YoliLog.info(TAG, "getHistoryEntity from db cache")
            ServiceRouter.getService(ITormeFenService::class.java).getHistoryDetail(context.linkValue)
        }

        // Errors are turned into a null entity, so the selection still continues without history.
        historyDisposable = result
            .subscribeOn(Schedulers.io())
            .subscribe({ function(it.data) }, { YoliLog.warn(TAG, "getHistoryEntity ${it.message}"); function(null) })
    }

    @WorkerThread
    private fun getLocalEntity(sid: String, episodeVid: String, function: (FilmDownloadEntity?) -> Unit) {
        YoliLog.debug(TAG, "getLocalEntity thread:${Thread.currentThread().name}")
        // Only the latest download lookup may deliver; an earlier pending one is cancelled.
        localDisposable?.dispose()
        // A result with a null or empty taskId, an error and completion without a value all pass
        // null, so callers see "no cache" in every non-hit case.
        localDisposable = ServiceRouter.getService(IVideoDownloadService::class.java)
            .getDownloadEntity(sid, episodeVid)
            .subscribe(
                { result -> YoliLog.debug(TAG, "getLocalEntity 查询结果 $result"); if (result?.taskId.isNullOrEmpty()) function(null) else function(result) },
                { YoliLog.warn(TAG, "getLocalEntity 查询出错，继续播放 $it"); function(null) },
                { YoliLog.info(TAG, "getLocalEntity complete"); function(null) }
            )
    }
    private fun isDownloadEntityPlayable(entity: FilmDownloadEntity?, resolution: Int): Boolean {
        entity ?: return false // 空的肯定不可播放
        // 校验集数
        val videoDetail = playModel.videoDetailHolder.videoDetail.value
        // If nothing is playing or the cached eid or vid differs from what is playing, the cache
        // is accepted at any resolution. If that same episode is already playing, the resolutions
        // must match: for example, playing at 720 with a 1080 cache and a 720 strategy falls back
        // to online.
        val isEpisodeChanged = videoDetail == null || videoDetail.metadata?.eid != entity.eid || videoDetail.vid != entity.vid
        val isSameResolution = resolution == entity.resolution
        YoliLog.info(TAG, "isAllowPlayWithDownloadEntity isEpisodeChange:$isEpisodeChanged, isResolutionSame: $isSameResolution")
        return isEpisodeChanged || isSameResolution
    }
    /**
     * Receives the final bean on the main thread, together with the item it was built for.
     */
    interface PlayEntityCallback {
        fun onPlayEntitySelected(videoDetailBean: VideoDetailBean, episodeBean: SelectEpisodeItemBean)
    }
}
