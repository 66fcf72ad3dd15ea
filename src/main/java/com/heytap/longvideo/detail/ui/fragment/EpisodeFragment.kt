/*
 * Episode-selection sheet that keeps its list in step with the detail page's FilmDetailViewModel.
 * It reads theme, current episode, page segments and episode pages from that model. It also writes
 * loaded pages back into positiveData.second: the main entries, plus the albums nested under
 * seriesDetail.seriesList. initViewModel must run first, because the data overrides return null or
 * do nothing while viewModel is null. An observer resets the list when the playing episode leaves
 * the shown range, ad-close events drop ad episodes, and a selection is posted to the view model
 * before the sheet dismisses.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.findMediaFragment
import com.heytap.longvideo.detail.utils.findValidEpisode
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.longvideo.detail.utils.getPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.component.utils.ListUtils
import app.log4.YoliLog
import com.ixtavio.feed.api.ad.UniqueAd
import io.reactivex.Single
import kotlinx.coroutines.launch

/**
 * 选集界面
 */
class EpisodeFragment : CommonEpisodeFragment() {
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    override fun initViewModel() {
        // Both models come from itemContext.owner, so this fragment shares state with the page
        // that owns it rather than holding its own copy.
        viewModel = getDetailViewModel(itemContext.owner)
        playModel = getPlayModel(itemContext.owner)
    }

    override fun getDesignTheme(): DesignThemeRes? {
        return viewModel?.designThemeData?.value
    }

    override fun getCurrentEpisode(): EpisodeBean.EpisodesBean? {
        return viewModel?.positiveData?.first?.selectItem
    }

    /**
     * 加载分集分段
     */
    override suspend fun loadPageRanges(sid: String?): List<Pair<Int, Int>>? {
        // A null sid, view model or repository gives null, not an empty list.
        return sid?.let { viewModel?.viewModelHelper?.getRepository()?.getEpisodeSegments(it) }
    }

    /**
     * 获取分集
     */
    override fun requestEpisodes(
        sid: String,
        page: Int,
        pageSize: Int
    ): Single<ResultData<EpisodeBean.Episodes>>? {
        return viewModel?.loadEpisodes(sid, page, pageSize)
    }

    /**
     * 获取已缓存的分集
     *
     * @param sid 待查询sid
     * @return List<EpisodeBean.EpisodesBean>?
     */
    override fun getCachedEpisodes(sid: String): List<EpisodeBean.EpisodesBean>? {
        // Searches main entries by metadata.sid first, then every album in every series list, and
        // returns a new list holding the same bean objects.
        val model = viewModel ?: return null
        val episodeBeanList = mutableListOf<EpisodeBean.EpisodesBean>()
        val data: List<EpisodeBean> = model.positiveData.second
        // 优先主视频
        val episodes = data.find { it.metadata.sid == sid }?.episodes
        // A matching main entry wins even when its episode list is empty, whereas an album with an
        // empty list is skipped and the search goes on.
        if (episodes != null) {
            episodeBeanList.addAll(episodes)
            return episodeBeanList
        }

        // 非主视频，从subList寻找
        val allData: List<EpisodeBean> = model.positiveData.second
        val episodeHasSubList = mutableListOf<EpisodeBean>()
        for (item in allData) {
            if (!item.seriesDetail?.seriesList.isNullOrEmpty()) {
                episodeHasSubList.add(item)
            }
        }

        for (episodeBean in episodeHasSubList) {
            for (series in episodeBean.seriesDetail!!.seriesList!!) {
                // Series with no albums, no matching album, or a null episode list fall through to
                // the next series.
                val ownerEpisodes = series.albums?.find { it.sid == sid }?.episodes ?: continue
                if (ownerEpisodes.isNotEmpty()) {
                    episodeBeanList.addAll(ownerEpisodes)
                    return episodeBeanList
                }
            }
        }
        return null
    }

    /**
     * 刷新分集缓存
     *
     * @param sid      剧集sid
     * @param episodes 分集列表
     */
    override fun updateCachedEpisodes(sid: String, episodes: ArrayList<EpisodeBean.EpisodesBean>?) {
        if (viewModel == null) {
            return
        }
        if (episodes == null) {
            YoliLog.warn("CommonEpisodeFragment", "refreshCacheEpisodesBean error for episodes is null")
            return
        }
        // Each incoming bean is tagged with list type and current theme before it is stored, so
        // cached beans render like freshly loaded ones.
        if (episodes.isNotEmpty()) {
            for (bean in episodes) {
                bean.listType = "episodes"
                bean.designThemeRes = viewModel!!.designThemeData.value
            }
        }
        // Trimming works on a copy, so the caller's list keeps any trailing operate items.
        val operateEpisodes = ArrayList(episodes)
        var isNeedToNotify = false
        val episodeBeanList = viewModel!!.positiveData.second
        var index = 0

        for (item in episodeBeanList) {
            // 集数超过100时处理操作位数据
            if (sid == item.metadata.sid) {
                val maxEpisode = findValidEpisode(sid, item)
                // Only when findValidEpisode returns more than 100 (for example 120) does
                // PositionUtil trim the list; at 100 or null the list is stored as loaded.
                if (maxEpisode != null && maxEpisode > 100) {
                    PositionUtil.removeTrailingOperateItem(operateEpisodes, maxEpisode)
                }
            }

            // A main entry is replaced only if it already had a non-null list; every match, main
            // or album, receives the same operateEpisodes instance.
            if (sid == item.metadata.sid && item.episodes != null) {
                item.episodes = operateEpisodes
                isNeedToNotify = true
            }
            //看看是不是快讯或者植入子列表中的数据
            if (item.seriesDetail != null && !ListUtils.isEmpty(item.seriesDetail!!.seriesList)) {
                var index2 = 0
                for (item2 in item.seriesDetail!!.seriesList!!) {
                    var index3 = 0
                    for (item3 in item2.albums) {
                        if (sid == item3.sid) {
                            viewModel!!.positiveData.second[index].seriesDetail!!.seriesList!![index2].albums[index3].episodes =
                                operateEpisodes
                            isNeedToNotify = true
                        }
                        index3++
                    }
                    index2++
                }
            }
            index++
        }
        // Notification happens once after the whole scan: the playing episode is reselected and
        // positiveLoaded is posted so observers redraw.
        if (isNeedToNotify) {
            viewModel!!.selectPlayingEpisode(false)
            viewModel!!.positiveLoaded.postValue(true)
        }
    }

    /**
     * 移除指定剧集末尾的操作位分集
     *
     * @param sid 剧集sid
     */
    override fun clearOperateEpisodeCache(sid: String?) {
        val model = viewModel ?: return
        if (sid == null) {
            return
        }
        // 优先主视频
        model.positiveData?.second?.find {
            it.metadata.sid == sid && !it.episodes.isNullOrEmpty() && it.episodes.lastOrNull()?.isEpisodeOperate == true
        }?.let {
            it.episodes.removeLast()
            return
        }
        // 非主视频，从subList寻找
        model.positiveData?.second?.filter { !it.seriesDetail?.seriesList.isNullOrEmpty() }?.forEach {
            for (series in it.seriesDetail!!.seriesList!!) {
                series.albums?.find { album ->
                    album.sid == sid && album.episodes?.lastOrNull()?.isEpisodeOperate == true
                }?.let { album ->
                    album.episodes.removeLast()
                }
            }
        }
    }

    override fun initObserver() {
        // The observer is registered only for load-more lists with a valid episode range;
        // otherwise changes in the played video are ignored.
        if (!isLoadMoreType(type)) {
            return
        }
        if (!isValidEpisodeRange()) {
            return
        }

        playModel?.videoDetailHolder?.videoDetail?.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch {
                sid?.let { sid ->
                    if (data.metadata?.featureType != 1) {
                        return@launch
                    }
                    val episodes = adapter?.episodes ?: return@launch
                    val currentEpisode = data.metadata?.episode ?: return@launch
                    if (sid == data.metadata?.sid && episodes.isNotEmpty()) {
                        val cachedEpisodes = getCachedEpisodes(sid) ?: return@launch
                        // 当前集不在已展示的分集范围内时刷新列表
                        if (currentEpisode < episodes.first().episode
                            || currentEpisode > episodes.last { !it.isEpisodeOperate }.episode
                        ) {
                            adapter?.updateItems(cachedEpisodes.toMutableList(), validEpisode)
                            sid?.let {
                                loadMoreEpisodesAvoidEmptyCells(it)
                            }
                            onPageEnter()
                        }
                    }
                }
            }
        }
    }

    override fun updateViewState() {
        val mediaFragment = findMediaFragment(this) ?: return
        // The listener is created once and kept in adInteractionListener; it is handed to the
        // media fragment's flowerAdHelper on every call.
        if (adInteractionListener == null) {
            adInteractionListener = object : CaAdInteractionListener() {
                override fun onAdClose(
                    view: View,
                    uniqueAd: UniqueAd,
                    originalViewType: Int,
                    playStartTime: String?,
                    strData: Map<String, String>?
                ) {
                    val adUid = uniqueAd.adUid
                    // Closing an ad removes the episode tied to that ad's adUid from the list.
                    removeAdEpisode(adUid)
                }
            }
        }
        mediaFragment.flowerAdHelper?.addDialogAdapterAdClose(adInteractionListener)
    }

    override fun onEpisodeSelected(entity: EpisodeBean.EpisodesBean, pos: Int) {
        // The view model is looked up again here; if it is missing, nothing is posted and the
        // sheet stays open.
        val model = getDetailViewModel(itemContext.owner) ?: return
        // Stays null when the adapter has no current episode, and that null is still posted.
        var selectEpisodeItemBean: SelectEpisodeItemBean? = null
        (adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
            .getCurrentEpisode()
            ?.let { episodeBean ->
                selectEpisodeItemBean = SelectEpisodeItemBean(
                    entity,
                    0L,
                    episodeBean.metadata,
                    episodeBean.seriesDetail,
                    episodeBean.reportContent
                )
            }
        // The cache is refreshed before the selection is posted, so observers of the selection see
        // updated episode data.
        refreshCacheEpisodesBean(entity)
        model.postSelectEpisodeItem(selectEpisodeItemBean)
        dismiss()
    }
}
