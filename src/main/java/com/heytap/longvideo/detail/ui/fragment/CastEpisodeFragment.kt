/*
 * Serves a cast-screen episode list whose episodes come from a FilmCastViewModel rather than from
 * the fragment's own cache. Every read and write goes through that view model, so initViewModel
 * has to run first; until then, reads return null and writes do nothing. Entries flagged by
 * isEpisodeOperate are stripped before lists are cached or returned. Selection is handed to the
 * cast fragment, and the chosen episode is posted afterwards.
 */
package com.heytap.longvideo.detail.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.heytap.longvideo.detail.castscreen.viewmodel.FilmCastViewModel
import com.heytap.longvideo.detail.utils.getCastFragment
import com.heytap.longvideo.detail.utils.getCastViewModel
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single
import kotlinx.coroutines.launch

class CastEpisodeFragment : CommonEpisodeFragment() {

    /**
     * Set only by initViewModel; each override below falls back to null or returns early while
     * this is still null.
     */
    private var viewModel: FilmCastViewModel? = null

    override fun initObserver() {

    }

    override fun initViewModel() {
        viewModel = getCastViewModel(itemContext.fragment)
    }

    override fun getCachedEpisodes(sid: String): List<EpisodeBean.EpisodesBean>? {
        val episodeBean = viewModel?.getEpisodeBean() ?: return null
        val episodes = episodeBean.episodes
        // Returns a copy, so changes the caller makes do not alter the view model's list.
        return episodes?.let { ArrayList(it) }
    }

    override fun updateCachedEpisodes(sid: String, episodes: ArrayList<EpisodeBean.EpisodesBean>?) {
        if (episodes == null) return
        // Only a trailing operate entry is dropped; [e1, e2, op] becomes [e1, e2], while [e1, op,
        // e2] is kept as is.
        if (episodes.lastOrNull()?.isEpisodeOperate() == true) {
            episodes.removeLast()
        }
        val filteredList = ArrayList(episodes)
        // The same filteredList instance goes to all three holders, so a later change to it shows
        // up in each of them.
        viewModel?.getEpisodeBean()?.episodes = filteredList
        viewModel?.getCastData()?.let {
            it.castEpisodeData?.episodes = filteredList
            it.episodeBeans?.filter { bean -> bean.metadata.sid == sid }?.forEach { bean ->
                bean.episodes = filteredList
            }
        }
    }

    override fun clearOperateEpisodeCache(sid: String?) {
        if (viewModel == null) return
        sid ?: return
        val episodeBean = viewModel?.getEpisodeBean() ?: return
        if (episodeBean.metadata.sid == sid) {
            if (episodeBean.episodes?.lastOrNull()?.isEpisodeOperate() == true) {
                episodeBean.episodes?.removeLast()
            }
        }
        episodeBean.seriesDetail?.seriesList?.let { seriesList ->
            if (seriesList.isEmpty()) return
            seriesList.forEach {
                // Within each series, only the first album with a matching sid and a trailing
                // operate entry is trimmed.
                val album = it.albums?.firstOrNull { album -> album.sid == sid &&  album.episodes?.lastOrNull()?.isEpisodeOperate() == true }
                album?.episodes?.removeLast()
            }
        }
    }

    override fun requestEpisodes(sid: String, page: Int, pageSize: Int): Single<ResultData<EpisodeBean.Episodes>>? {
        // Unlike the cache paths, this removes operate entries at any position in the fetched
        // page.
        return viewModel?.fetchEpisodes(sid, page, pageSize)?.map {
            if (it.data?.episodes()?.isNotEmpty() == true) {
                it.data?.episodes()?.removeIf { episode -> episode.isEpisodeOperate() }
            }
            it
        }
    }

    override fun getDesignTheme(): DesignThemeRes? = null

    override fun updateViewState() {

    }

    override fun getCurrentEpisode(): EpisodeBean.EpisodesBean? {
        return viewModel?.getSelectedEpisode()
    }

    override fun onEpisodeSelected(entity: EpisodeBean.EpisodesBean, position: Int) {
        refreshCacheEpisodesBean(entity)
        val fragment = getCastFragment(this) ?: return
        // The selected episode is posted only after the cast fragment switches; if no cast
        // fragment is found, only the cache is refreshed.
        fragment.switchEpisode(entity) {
            viewModel?.postSelectedEpisode(entity)
            lifecycleScope.launch {
                onPageLeave()
            }
        }
    }

    override suspend fun loadPageRanges(sid: String?): List<Pair<Int, Int>>? {
        sid ?: return null
        viewModel?.castExt?.getRepository()?.getEpisodeSegments(sid)?.let {
            return it
        }
        return null
    }
}
