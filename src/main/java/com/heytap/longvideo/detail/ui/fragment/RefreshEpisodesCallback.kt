/*
 * Applies an episodes result to the fragment. If the result has episodes, each one is tagged and
 * themed, the list is shown, the state view is hidden and the adapter is refreshed. Otherwise the
 * list is hidden and the empty view is shown. The optional onRefreshEnd callback runs last in both
 * cases.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.view.View
import androidx.recyclerview.widget.COUIRecyclerView
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.network.entity.ResultData

/**
 * 刷新剧集内容函数
 */
internal class RefreshEpisodesCallback(
    private val fragment: CommonEpisodeFragment,
    private val adapter: PositiveAdapter,
    private val nearRecyclerView: COUIRecyclerView,
    private val sourcePageInfoEntity: SourcePageInfoEntity?,
    private val type: Int,
    private val onRefreshEnd: (() -> Unit)?,
) : (ResultData<EpisodeBean.Episodes>) -> Unit {
    override fun invoke(result: ResultData<EpisodeBean.Episodes>) {
        // Null data or a null episodes list is treated as an empty list, so it goes to the empty
        // branch.
        val episodes = result.data?.episodes() ?: arrayListOf()
        if (episodes.isNotEmpty()) {
            // Tagging happens before refreshAdapter, so items reach the adapter with their list
            // type and theme already set.
            episodes.forEach {
                it.listType = "episodes"
                it.designThemeRes = fragment.getDesignTheme()
            }
            fragment.listContent.visibility = View.VISIBLE
            fragment.hideStateView()
            fragment.refreshAdapter(
                adapter, episodes, nearRecyclerView, sourcePageInfoEntity, type
            )
        } else {
            fragment.listContent.visibility = View.GONE
            fragment.showEmptyView()
            fragment.setPopNumberPadding(nearRecyclerView)
        }
        // This runs after either branch, so the caller gets its end signal even when no episodes
        // came back.
        onRefreshEnd?.invoke()
    }
}
