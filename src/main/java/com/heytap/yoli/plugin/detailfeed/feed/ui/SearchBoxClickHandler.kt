/*
 * Opens the search page when the search box is tapped. It passes the dark-word list, its first
 * entry as the hint, and the dark-word operating entrance. Afterwards it logs the click as coming
 * from the detail feed.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import androidx.fragment.app.FragmentActivity

import com.heytap.mid_kit.common.network.operator.DarkwordEntranceInfoOperator
import com.heytap.mid_kit.common.video_log.SearchClickFrom
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService

import app.service.ServiceRouter

class SearchBoxClickHandler(
    private val activity: FragmentActivity,
    private val fragment: DetailFeedFragment
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // When the dark-word list is null the hint falls back to an empty string. An empty list
        // falls back to an empty string as well.
        val searchHint = DarkwordEntranceInfoOperator.getGalbeLix()?.getOrNull(0) ?:""
        // The fragment's pageId fills both page fields. The last argument is true whenever the
        // focused item is not a video article, which includes the case where nothing is focused.
        ServiceRouter.getService(ISearchService::class.java).jumpToSearchActivity(
            activity, DarkwordEntranceInfoOperator.getGalbeLix(), searchHint, DarkwordEntranceInfoOperator.getDarkWordOperateEntrance(),
            fragment.pageId, fragment.pageId, "search_click_type_btn",
            fragment.currentFocusVideoInfo !is UnifiedVideoArticleEntity)
        // The click is logged only after the search jump call has returned, with null for the
        // extra data.
        UnifiedShortVideoLogReport.logClickSearchBox(SearchClickFrom.DETAIL_FEED.value, null)
    }
}
