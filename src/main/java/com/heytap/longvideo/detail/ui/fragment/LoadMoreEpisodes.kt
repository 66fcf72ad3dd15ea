/*
 * Asks the adapter for the next page of episodes for the fragment's sid. The load-more state of
 * the layout then ends as a success or a failure.
 */
package com.heytap.longvideo.detail.ui.fragment

import app.log4.YoliLog
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 加载下一页剧集
 */
internal suspend fun loadMoreEpisodes(
    adapter: PositiveAdapter,
    fragment: CommonEpisodeFragment,
    it: RefreshLayout
) {
    val isSuccess = adapter.refreshNextPageEpisodes(
        fragment.sid, FilmDetailRepository.LoadPageLocation.NEXT_PAGE,
        fragment.validEpisode)
    YoliLog.debug(
        "CommonEpisodeFragment", "onLoadMore, isSuccess: $isSuccess"
    )
    // Refresh settings are updated only after a successful load. A failure only ends the load-more
    // as failed.
    if (isSuccess) {
        it.finishLoadMore(true)
        fragment.updateRefreshEnabled()
    } else {
        it.finishLoadMore(false)
    }
}
