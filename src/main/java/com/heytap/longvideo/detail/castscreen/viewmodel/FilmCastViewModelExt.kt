/*
 * Holds the cast screen's episode data for a FilmCastViewModel and loads further pages of episodes
 * into it. The class acts as the EpisodeListener for a lazily built EpisodeListLoader, which it
 * also returns as its repository. loadEpisode seeds that loader's cache. updateEpisodeData
 * publishes a bean to episodeLiveData. loadNextPageEpisodes takes the published bean, fetches the
 * page after its last episode and swaps in the merged list. Coroutines run in the owning view
 * model's viewModelScope, so clearing that view model cancels them.
 */
package com.heytap.longvideo.detail.castscreen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log4.YoliLog
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.findValidEpisode
import com.heytap.longvideo.detail.viewmodel.EpisodeListLoader
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import film.episode.EpisodeListener
import film.episode.EpisodeRepository
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class FilmCastViewModelExt(public val filmCastViewModel: FilmCastViewModel) :
    EpisodeListener {
    public var episodeLiveData: MutableLiveData<EpisodeBean> = MutableLiveData<EpisodeBean>()

    val episodeItemLiveData: MutableLiveData<EpisodeBean.EpisodesBean> =
        MutableLiveData<EpisodeBean.EpisodesBean>()

    /**
     * Passing this makes the class the loader's listener; the loader is built on first use by
     * loadEpisode, getRepository or requestEpisodes.
     */
    private val episodeListLoader: EpisodeListLoader by lazy { EpisodeListLoader(this) }

    public fun loadEpisode(episodeBean: EpisodeBean) {
        // The cache is filled in the owning view model's scope, so this work ends when that view
        // model is cleared.
        episodeListLoader.initCacheByPageDetailList(episodeBean, filmCastViewModel.viewModelScope)
    }

    //剧集事件分发
    public fun updateEpisodeData(data: EpisodeBean) {
        //删除列表末尾操作卡片
        val lastItem = data.episodes?.lastOrNull()
        // Only the final item is checked, so an operation card anywhere else in the list is kept.
        if (lastItem?.isEpisodeOperate == true) {
            data.episodes?.removeLast()
        }
        // Setting value on LiveData must happen on the main thread, so callers must run there.
        episodeLiveData.value = data
    }


    public override fun getRepository(): EpisodeRepository {
        return episodeListLoader
    }

    public fun requestEpisodes(
        sid: String,
        targetEpisodeIndex: Int,
        loadLocation: Int
    ): Single<ResultData<EpisodeBean.Episodes>> {
        return episodeListLoader.requestEpisodes(sid, targetEpisodeIndex, loadLocation)
    }

    public override fun setEpisodes(outEpisodes: List<EpisodeBean.EpisodesBean>) {
        // Intentionally empty
    }

    public fun loadNextPageEpisodes(sid: String) {
        filmCastViewModel.viewModelScope.launch {
            if (!com.heytap.longvideo.framework.utils.NetworkUtils.isNetworkAvailable()) {
                YoliLog.info(
                    TAG,
                    "loadNextPageEpisodes skipped, for no network"

                )
                return@launch
            }

            // If no bean has been published yet, there is nothing to page from.
            val episodeBean = episodeLiveData.value ?: return@launch
            val playList = episodeBean.episodes ?: return@launch
            val lastEpisode = playList.lastOrNull() ?: return@launch
            // Paging only goes on when the last loaded item has featureType 1; any other value
            // ends here.
            if (lastEpisode.featureType != 1) {
                return@launch
            }
            val episodeTotalCount = findValidEpisode(sid, episodeBean)
            // A total that cannot be found, or one of 100 or less, is never paged.
            if (episodeTotalCount == null || episodeTotalCount <= 100) {
                YoliLog.info(
                    TAG,
                    "loadNextPageEpisodes skipped, episodeTotalCount:$episodeTotalCount"
                )
                return@launch
            }
            if (PositionUtil.isLastEpisodeLoaded(playList, episodeTotalCount)) {
                YoliLog.info(
                    TAG, "loadNextPageEpisodes no more data"

                )
                return@launch
            } else {
                // The next request starts one past the end of the page holding the last episode:
                // if pair.second is 100, nextPageIndex is 101.
                val pair = PositionUtil.getPageRange(lastEpisode.episode)
                val nextPageIndex = pair.second + 1
                // This keeps the request inside 1..episodeTotalCount.
                if (nextPageIndex < 1 || nextPageIndex > episodeTotalCount) {
                    YoliLog.warn(
                        TAG,
                        "loadNextPageEpisodes error, nextPageIndex:$nextPageIndex, episodeTotalCount:$episodeTotalCount"
                    )
                    return@launch
                } else {
                    try {
                        // The request and its await run on the IO dispatcher. Only the response's
                        // data comes back to the launching scope.
                        val newEpisodeData = withContext(Dispatchers.IO) {
                            val episodesRsp = requestEpisodes(
                                sid, nextPageIndex,
                                FilmDetailRepository.LoadPageLocation.NEXT_PAGE.value
                            ).await()
                            episodesRsp.data
                        }
                        val episodeList = newEpisodeData?.episodes()
                        if (newEpisodeData == null || episodeList.isNullOrEmpty()) {
                            //无新数据
                            if (NetworkUtils.isNetworkAvailable()) {
                                PositionUtil.setEpisodeEdgeStates(
                                    playList,
                                    false,
                                    true
                                )
                            }
                            return@launch
                        }
                        //删除列表末尾操作卡片
                        val lastItem = newEpisodeData.episodes().lastOrNull()
                        if (lastItem?.isEpisodeOperate == true) {
                            newEpisodeData.episodes().removeLast()
                        }
                        // The merge uses the current list, the new page and the total. A null
                        // result aborts, and the bean is left unchanged.
                        val appendDataList =
                            PositionUtil.mergeEpisodeLists(
                                playList,
                                newEpisodeData.episodes(),
                                episodeTotalCount
                            )
                                ?.toCollection(ArrayList())
                        if (appendDataList == null) {
                            YoliLog.error(
                                TAG,
                                "loadNextPageEpisodes,  appendDataList error"
                            )
                            return@launch
                        }
                        // The merged list is written straight onto the bean held by
                        // episodeLiveData. Its value is not set again, so this line does not
                        // notify observers.
                        episodeBean.episodes = appendDataList
                    } catch (throwable: Throwable) {
                        // Request or merge failures are only logged; the published bean stays as
                        // it was.
                        YoliLog.error(TAG, "loadNextPageEpisodes,  error:$throwable")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "FilmCastViewModelExt"
    }

}
