/*
 * Loads a film's detail page, its video detail and its episode lists on behalf of a
 * FilmDetailViewModel, and writes the results back into that view model's LiveData, reporters and
 * disposables. Page-detail and video-detail requests are Rx Singles subscribed from coroutines
 * launched on the view model's scope. When the caller passes no SelectInfo, one is first computed
 * on the IO dispatcher from the dp bean and the watch history through the strategy manager. Its
 * vid, eid and episode number are then sent with the request. Episode paging goes through one
 * lazily built EpisodeListLoader: the first page of page detail seeds its cache, next-page loads
 * merge into the playing list, and release() resets it.
 */
package com.heytap.longvideo.detail.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.client.platform.opensdk.pay.Utils
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.cavideo.longdetail.common.LongDetailCardCommercialAdHelper
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.ui.adapter.EpisodeAdapterUtils
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.findValidEpisode
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EntityStrategyManager
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EpisodeStrategy
import com.heytap.longvideo.framework.utils.NetworkErrorUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.utils.createRequestId
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import film.episode.EpisodeListener
import film.episode.EpisodeRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Keeps a back-reference to the owning view model, reads its state and posts every result through
 * it; as the EpisodeListener it hands out the shared loader and marks downloaded episodes.
 */
class FilmDetailViewModelKt(val filmDetailViewModel: FilmDetailViewModel) : EpisodeListener {


    /**
     * 策略管理类
     */
    private val mEntityStrategyManager by lazy { EntityStrategyManager() }


    /**
     * 分集加载类
     */
    private val episodeListLoader by lazy { EpisodeListLoader(this) }

    companion object {
        private const val TAG = "FilmDetailViewModelKt"
    }

    /**
     * Because the loader is lazy, calling release before any load creates a loader just to reset
     * it.
     */
    fun release() {
        episodeListLoader.reset()
    }

    fun loadEpisodes(
        sid: String,
        page: Int,
        pageSize: Int
    ): Single<ResultData<EpisodeBean.Episodes>> {
        // Returns the loader's Single without subscribing; nothing is requested until the caller
        // subscribes.
        return episodeListLoader.requestEpisodes(sid, page, pageSize)
    }

    /**
     * 分页加载下一页选集，选集总数 > 100 才触发分页加载
     *
     * @param sid 选集id
     */
    fun loadNextPageEpisodes(sid: String?) {
        // Runs on the view model's scope, so it is cancelled when the view model is cleared.
        filmDetailViewModel.viewModelScope.launch {

            if (!NetworkUtils.isNetworkAvailable()) {
                YoliLog.info(TAG, "loadNextPageEpisodes skipped, for no network")
                return@launch
            }

            val cachedEpisodes = filmDetailViewModel.playingList
            val mediaDetail = filmDetailViewModel.mediaDetailData.value
            val lastItem = cachedEpisodes?.lastOrNull()

            // Paging needs a non-empty playing list, a sid, a last item and a loaded media detail;
            // if any is missing the call returns quietly.
            if (cachedEpisodes.isNullOrEmpty() || sid == null || lastItem == null || mediaDetail == null) {
                return@launch
            }

            // When every item in the playing list is marked cached, the base list is rebuilt from
            // the media detail's episodes inside the page range of the last item's episode number.
            // Otherwise the playing list is used as is.
            val allLocalPlayInfos = if (cachedEpisodes.all { it.isCached }) {
                val pageRange = PositionUtil.getPageRange(lastItem.episode)
                // A null episode list in the detail ends the call here, before the featureType
                // check below.
                val episodes = mediaDetail.episodes ?: return@launch
                episodes.filter { it.episode in pageRange.first..pageRange.second }
            } else {
                cachedEpisodes
            }

            // Only a last item with featureType 1 continues to paging.
            if (lastItem.featureType != 1) {
                return@launch
            }

            val episodeTotalCount = findValidEpisode(sid, mediaDetail)

            // Totals up to 100 never page, matching the doc comment; for example, a total of 100
            // stops here while 101 goes on.
            if (episodeTotalCount == null || episodeTotalCount <= 100) {
                YoliLog.info(
                    TAG,
                    "loadNextPageEpisodes skipped, episodeTotalCount:$episodeTotalCount"
                )
                return@launch
            }

            // Stops once the loaded list already reaches the total, so no request is made past the
            // end.
            if (PositionUtil.isLastEpisodeLoaded(allLocalPlayInfos, episodeTotalCount)) {
                YoliLog.info(TAG, "loadNextPageEpisodes no more data")
                return@launch
            }

            val pageRange = PositionUtil.getPageRange(lastItem.episode)
            // The next request starts one past the end of the current page range. For example, if
            // getPageRange returns (101, 200), nextPageIndex is 201.
            val nextPageIndex = pageRange.second + 1

            // Guards the request bounds. For example, nextPageIndex 201 with a total of 150 takes
            // the warn branch and no request is sent.
            if (nextPageIndex >= 1 && nextPageIndex <= episodeTotalCount) {
                try {
                    // 切换到IO线程处理数据
                    val currentInfo = withContext(Dispatchers.IO) {
                        filmDetailViewModel.loadEpisodes(
                            sid, nextPageIndex, FilmDetailRepository.LoadPageLocation.NEXT_PAGE.value
                        ).await().data
                    }

                    // An empty page counts as the end of the list only while the network is up; if
                    // the network dropped, the edge states are left alone so a later call can try
                    // again.
                    if (currentInfo?.episodes().isNullOrEmpty()) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            PositionUtil.setEpisodeEdgeStates(allLocalPlayInfos, isFirstEpisodeLoaded = false, isLastEpisodeLoaded = true)
                        }
                        return@launch
                    }

                    // Trims trailing operate items from the fetched page against the total before
                    // it is merged.
                    PositionUtil.removeTrailingOperateItem(currentInfo.episodes(), episodeTotalCount)

                    val currentPageList = currentInfo.episodes()

                    val mergedList = PositionUtil.mergeEpisodeLists(allLocalPlayInfos, currentPageList, episodeTotalCount)
                    // The merged result is copied into a new ArrayList; a null merge is logged and
                    // the cache is left unchanged.
                    val ln = mergedList?.toCollection(ArrayList())

                    if (ln == null) {
                        YoliLog.error(TAG, "loadNextPageEpisodes,  appendDataList error")
                        return@launch
                    }

                    // Writes the merged list back as the cached episodes for this sid through the
                    // view model.
                    PositionUtil.refreshCacheEpisodes(sid, ln, filmDetailViewModel)

                } catch (exception: Throwable) {
                    YoliLog.error(TAG, "loadNextPageEpisodes,  error:$exception")
                }
            } else {
                YoliLog.warn(
                    TAG,
                    "loadNextPageEpisodes error, nextPageIndex:$nextPageIndex, episodeTotalCount:$episodeTotalCount"
                )
            }
        }
    }

    fun loadPageDetailList(
        model: FilmDetailViewModel,
        pageIndex: Int,
        sid: String,
        startModulePos: Int,
        info: EpisodeStrategy.SelectInfo? = null
    ): Job {
        return model.viewModelScope.launch {
            // An empty sid falls back to the view model's current link value, and the !! throws if
            // that is null too.
            val linkValue = if (TextUtils.isEmpty(sid)) {
                model.linkValue.value!!
            } else {
                sid
            }

            // True when the caller supplied a sid; processPageDetail receives it to decide whether
            // the episode data is updated.
            val isNoUpdateEpisode = !TextUtils.isEmpty(sid)

            // Only the first page turns the pip mode event off.
            if(pageIndex == 1){
                model.postPipModeEvent(false)
            }
            ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                .onStop(linkValue)
            // Refresh and stat reporters are reset and the refresh time is stamped before the
            // request, so this load's reports start clean.
            model.refreshReporter.reset()
            model.refreshReporter.onRefreshStart()
            model.statReporter.resetStat()
            model.lastRefreshTime = System.currentTimeMillis()
            val recommendAdJson = model.buildAdTransJson()
            // A null ad JSON still produces a JSON body, with empty content.
            val body = RequestBody.create(MediaType.parse("application/json"), recommendAdJson ?: "")
            // The same request id goes to the stat builder and into the query params, so exposure
            // and response can be matched.
            val requestId = createRequestId()
            model.statReporter.castTo(ListStatBuilder::class.java).setRefreshTimeValue(requestId, model.refreshCount)
                .setAdLocations(
                    "detailPage",
                    "longvideo_detailPageRollCard",
                    "longvideo_detailPageCard",
                    "horizontalSmallFeed",
                    "longvideo_detailPageTopCard",
                    "adVipCard",
                    "longvideo_detailGarroTia",
                    "relatedVideo"
                ).reportHomeExposure()
            val transAdHelper = CaAdParser("longDetailTopKey", false, null)
            val longDetailAdHelper = LongDetailCardCommercialAdHelper()
            //优先使用传入的SelectInfo，info存在时不再从dpBean解析
            var selectInfo = info
            if(info == null){
                selectInfo = (model.dpBean?.let { getSelectInfo(it) })
            }
            val contentObservable: Single<ResultData<PageDetailEntity>> = model
                .repository
                .requestPageDetail(
                    model.genQueryMapParams(
                        linkValue, ServiceRouter.getService(IFilmVipService::class.java).getPreviewTip(),
                        model.targetEid, model.source, pageIndex, model.pageCode,
                        requestId, transAdHelper.getTransAdRequest(), longDetailAdHelper.getTransparentRequestData()
                    ).apply {
                        // Adds videoId, eid and episode to the query map from the chosen select
                        // info.
                        putSelectInfoParams(selectInfo,this)
                    },
                    body
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The disposable is stored on the model and also registered in its disposables on the
            // last line of the coroutine.
            model.loadDisposable = contentObservable.subscribe({
                if (it.isSuccess && it.result != null) {
                    model.lastPositionMs = System.currentTimeMillis()
                    ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                        .onFullscreen(linkValue)
                    ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                        .onBrightnessChange(linkValue)
                    model.statReporter.setRefreshTimeValue(it.requestId, model.refreshCount)
                    val result = it.result
                    // Only the first page (index 1 or lower) seeds the loader's cache from the
                    // media detail; the callback marks the ticket stub as shown.
                    if (pageIndex <= 1) {
                        episodeListLoader.initCacheByPageDetailList(result?.playElement?.mediaDetail, model.viewModelScope){
                            filmDetailViewModel.setTicketStubShown(true)
                        }
                    }
                    model.refreshReporter.addParam("pageConfigureID", result?.code)
                    model.refreshReporter.addParam("pageValue", result?.linkValue)
                    model.reportPageAds(result)
                    YoliAdManager.get().resetAdExposeStat(1, "detailPageRollCard", "")
                    model.processPageDetail(result, isNoUpdateEpisode, startModulePos, pageIndex)
                    model.reportRefreshResult("1", null, null)
                } else {
                    ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                        .onBuffering(linkValue)
                    // Maps the current request status to a load-error state, and the !! requires
                    // that status to be set already.
                    model.setRequestStatus(model.statusHelper.mapLoadErrorState(model.requestStatus.value!!.toInt()))
                    // A success with a null result is reported as "2"; a failed response is
                    // reported as "0" with its status and message.
                    if (it.isSuccess) {
                        model.reportRefreshResult("2", null, null)
                    } else {
                        model.reportRefreshResult("0", it.status.toString(), it.msg)
                    }
                }
            }) {
                // Network errors set a fixed status and trigger onLock; any other error maps the
                // current status and triggers onBuffering.
                model.setRequestStatus(
                    if (NetworkErrorUtils.isNetworkError(it)) 25
                    else model.statusHelper.mapLoadErrorState(model.requestStatus.value!!.toInt())
                )
                if (NetworkErrorUtils.isNetworkError(it)) {
                    ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onLock(linkValue)
                } else {
                    ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onBuffering(linkValue)
                }
                model.reportRefreshResult("0", null, null)

            }
            model.addDisposable(model.loadDisposable)
        }
    }

    /**
     * 根据传入的info向请求参数中加入 videoId、eid 和 episode。
     * @param info
     * @param map
     */
    private fun putSelectInfoParams(info:EpisodeStrategy.SelectInfo?, map:MutableMap<String,String> ){
        // A null info adds nothing. Blank vid or eid is skipped, a non-null episode is added as
        // text, and an existing key with the same name is overwritten.
        info?.apply {
            val tempEid = this.eid
            val tempVid = this.vid
            val episode = this.episodeNum
            //只有不空才回传
            if(!tempVid.isNullOrBlank()){
                map["videoId"] = tempVid
            }
            if(!tempEid.isNullOrBlank()){
                map["eid"] = tempEid
            }
            episode?.apply {
                map["episode"] = this.toString()
            }
        }
    }

    /**
     * Sets the bean on the context first; the context's linkValue is then read to look up history
     * for that link.
     */
    private suspend fun getStrategyManagerContext(bean:FilmDetailDpBean): StrategyManagerContext{
        val strategyContext = StrategyManagerContext()
        strategyContext.filmDetailDpBean = bean
        val historyService = ServiceRouter.getService(ITormeFenService::class.java)

        // 先读取历史记录，为空时再通过 Single 查询
        var historyData: HistoryDataEntity? = historyService.getHistoryItem(strategyContext.linkValue)
        // Uses the history item when present, and only otherwise waits on the history-detail
        // Single, whose error is thrown to the caller.
        if(historyData == null){
            historyData = historyService.getHistoryDetail(strategyContext.linkValue).await().data
        }
        strategyContext.historyDataEntity = historyData
        return strategyContext
    }

    /**
     * 获取用户可以看到选集的位置信息
     */
    private suspend  fun getSelectInfo(bean:FilmDetailDpBean): EpisodeStrategy.SelectInfo?{
        // Moves both the history lookup and the strategy selection off the main thread.
        return withContext(Dispatchers.IO){
            val context = getStrategyManagerContext(bean)
            mEntityStrategyManager.getSelectInfo(context)
        }
    }

    /**
     * 加载视频详情数据
     */
    fun loadVideoDetail(model: FilmDetailViewModel, info: EpisodeStrategy.SelectInfo? = null): Job {
        // The sid comes from the model's link value and may be null; it is passed as is to the
        // callbacks and the repository.
        return model.viewModelScope.launch {
            val sid = model.linkValue.value
            ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onSpeedChange(sid)
            model.postPipModeEvent(false)
            // Sets one unlock status before the request and another on success, so observers can
            // tell a load in progress from a finished one.
            model.setUnlockStatus(30)
            val previewTip = ServiceRouter.getService(IFilmVipService::class.java).getPreviewTip()
            val pageId = StatisticsPageTracker.getParentPageId()
            val clientVersion =
                Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext())
                    .toString()
            // Comes from the model's push check and is sent as the auto-enter flag.
            val autoEnter = model.isFromPush()
            var selectInfo = info
            if(selectInfo == null){
                selectInfo = (model.dpBean?.let { getSelectInfo(it) })
            }
            val contentObservable: Single<ResultData<EpisodeBean>> =
                when {
                    // The plain request is used only when both targetEid and source are empty. For
                    // example, an empty targetEid with a source set takes the with-source branch.
                    TextUtils.isEmpty(model.targetEid) && TextUtils.isEmpty(model.source) -> {
                        model.repository.getVideoDetail(
                            sid, previewTip, pageId, autoEnter, clientVersion,
                            selectInfo?.episodeNum?.toString(), selectInfo?.eid, selectInfo?.vid
                        )
                    }
                    else -> {
                        model.repository.getVideoDetailWithSource(
                            sid, model.targetEid, previewTip, model.source, pageId, autoEnter,
                            clientVersion, selectInfo?.episodeNum?.toString(), selectInfo?.eid, selectInfo?.vid
                        )
                    }
                }

            val subscriptions: Disposable = contentObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { detailBean ->
                        if (detailBean.isSuccess && detailBean.data != null) {
                            model.setUnlockStatus(31)
                            // Logs each episode's pre-roll ad count in debug builds only.
                            if (BuildFlags.isDebug && detailBean.data != null) {
                                detailBean.data?.episodes?.let {
                                    it.forEach {
                                        YoliLog.debug(
                                            TAG,
                                            "title = ${it.title}, " + "count = ${it.preRollAdControlInfo.adCount}"
                                        )
                                    }
                                }
                            }
                            model.processPageDetailBean(detailBean.data)
                        } else {
                            // A failed response and a successful empty one get different statuses,
                            // and an off-shelf flag overrides both. Every failure also calls
                            // onClose and clears the vip flag.
                            val status = if (!detailBean.isSuccess) {
                                34
                            } else {
                                32
                            }
                            model.setUnlockStatus(
                                if (detailBean.isOffShelf) 36
                                else status
                            )
                            ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                                .onClose(sid)
                            model.setVipFlag(false)
                        }
                    }) { t ->
                    YoliLog.warn(
                        TAG,
                        "loadVideoDetail eid: ${model.targetEid} playSource:${model.source} exception:$t"
                    )
                    // The error status is picked in order: a network error first, then any other
                    // error while the network is available, and finally the no-network case.
                    val status = if (NetworkErrorUtils.isNetworkError(t)) {
                        35
                    } else if (NetworkUtils.isNetworkAvailable()) {
                        33
                    } else {
                        5
                    }
                    model.setUnlockStatus(status)
                    // Only the no-network status re-runs processPageDetailBean with the media
                    // detail the model already holds.
                    if (status == 5) {
                        model.mediaDetailData.value?.let {
                            model.processPageDetailBean(it)
                        }
                    }
                    if (NetworkErrorUtils.isNetworkError(t)) {
                        ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onError(sid)
                    } else {
                        ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onClose(sid)
                    }
                }
            // Registered with the model so it is disposed together with the model's other
            // subscriptions.
            model.addDisposable(subscriptions)
        }
    }




    /**
     * Returns null when the bean has no episodes.
     */
    fun getSeriesEpisodes(episodeBean: EpisodeBean): List<EpisodeBean.EpisodesBean>? {
        val episodes = episodeBean.episodes ?: return null

        // Handles only the series-only case: more series, with no extra episode or language
        // groups.
        if (episodeBean.moreSeries == 1
            && episodeBean.moreEpisode == 0 && episodeBean.moreLanguage == 0
        ) {
            if (!episodeBean.seriesDetail.seriesList.isNullOrEmpty()) {
                val positiveSeries = PositiveBean.Series()
                val generateOperation = positiveSeries.generateOperation(
                    episodeBean.seriesDetail,
                    episodes, episodeBean.metadata
                )
                // Only an operation with exactly one entry is used; its episodes are returned as a
                // new list, and every other case falls through to null.
                if (generateOperation?.episodes?.size == 1) {
                    val episodesBean = generateOperation.episodes[0].episodes
                    if (episodesBean != null) {
                        return episodesBean.toList()
                    }
                }
            }
        }
        return null
    }


    /**
     * Marks which of the given episodes are in the download list; nothing happens when that list
     * is not loaded.
     */
    override fun setEpisodes(outEpisodes: List<EpisodeBean.EpisodesBean>) {
        val currentDownloadList = filmDetailViewModel.downloadList.value
        if (currentDownloadList != null) {
            EpisodeAdapterUtils.markCachedEpisodes(currentDownloadList, outEpisodes)
        }
    }

    /**
     * Hands out the same lazy loader that the paging methods here use.
     */
    override fun getRepository(): EpisodeRepository {
        return episodeListLoader

    }

    /*
     * 合并数据：将旧数据中专辑的选集列表补充到新数据中选集为空的同一专辑
     */
    fun mergeEpisodeLists(
        oldData: List<EpisodeBean>,
        newData: List<EpisodeBean>
    ): List<EpisodeBean> {

        // If either list is empty, newData is returned unchanged.
        if (oldData.isEmpty() || newData.isEmpty()) {
            return newData
        }

        // Keeps only series whose first album has episodes, since only those can fill a gap.
        val seriesLists = oldData.flatMap { it.seriesDetail?.seriesList ?: emptyList() }
            .filter { !it.albums.isNullOrEmpty() &&
                    !it.albums[0].episodes.isNullOrEmpty() }

        // Keys each first album's episodes by its sid; with duplicate sids the later series wins.
        // An empty map returns newData unchanged.
        val episodesMap = seriesLists.associate {
            it.albums[0].sid to it.albums[0].episodes
        }.takeIf { it.isNotEmpty() } ?: return newData

        // Mutates the newData beans in place and returns the same objects. For example, a new
        // album with sid A and no episodes receives the old album A's episode list.
        return newData.map { frontEpisodes ->
            frontEpisodes.seriesDetail?.seriesList?.forEach { series ->
                series.albums?.takeIf { it.isNotEmpty() }?.let { albums ->
                    val currentSeries = albums[0]
                    if (currentSeries.episodes.isNullOrEmpty()){
                        episodesMap[currentSeries.sid]?.let {
                            it.forEach {
                                // The episode objects come from oldData, so setting the current
                                // design theme also changes them where oldData holds them.
                                it.designThemeRes = filmDetailViewModel.designThemeData.value
                            }
                            currentSeries.episodes = it
                        }
                    }
                }
            }
            frontEpisodes
        }
    }


}
