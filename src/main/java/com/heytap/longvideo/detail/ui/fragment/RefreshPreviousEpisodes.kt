/*
 * Loads the previous page with the same adapter method as load-more, but passes PRE_PAGE. The
 * layout's refresh then ends as a success or a failure.
 */
package com.heytap.longvideo.detail.ui.fragment

import app.log4.YoliLog
import com.heytap.longvideo.detail.repository.FilmDetailRepository
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout

internal suspend fun refreshPreviousEpisodes(
    adapter: PositiveAdapter,
    fragment: CommonEpisodeFragment,
    it: RefreshLayout
) {
    val isSuccess = adapter.refreshNextPageEpisodes(
        fragment.sid, FilmDetailRepository.LoadPageLocation.PRE_PAGE,
        fragment.validEpisode)
    YoliLog.debug(
        "CommonEpisodeFragment", "onRefresh, isSuccess: $isSuccess"
    )
    // Refresh settings are updated only after a successful load. A failure only ends the refresh
    // as failed.
    if (isSuccess) {
        it.finishRefresh(true)
        fragment.updateRefreshEnabled()
    } else {
        it.finishRefresh(false)
    }
}
