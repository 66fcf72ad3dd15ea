/*
 * Defers a call to CommonEpisodeFragment.refreshAdapter so it can be posted to a Handler. Each
 * constructor value is captured and passed through unchanged when run executes.
 */
package com.heytap.longvideo.detail.ui.fragment

import androidx.recyclerview.widget.COUIRecyclerView
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

class EpisodeBindRunnable(
    private val fragment: CommonEpisodeFragment,
    private val adapter: PositiveAdapter,
    private val episodes: List<EpisodeBean.EpisodesBean>,
    private val recyclerView: COUIRecyclerView,
    private val sourcePageInfo: SourcePageInfoEntity,
    private val type: Int
) : Runnable {
    override fun run() {
        // The captured list is copied with toMutableList, so refreshAdapter gets a new mutable
        // list and can change it without touching the captured one.
        fragment.refreshAdapter(adapter, episodes.toMutableList(), recyclerView, sourcePageInfo, type)
    }
}
