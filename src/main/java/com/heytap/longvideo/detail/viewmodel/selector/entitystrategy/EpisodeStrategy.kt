/*
 * The contract for an episode-selection strategy. focus picks the episode item to play from the
 * context and episode data, and buildSelectInfo describes the same choice as a vid, eid, episode
 * number and list index.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

interface EpisodeStrategy {

    /**
     * Returns null when the strategy cannot choose an episode from the given data.
     */
    fun focus(
        strategyManagerContext: StrategyManagerContext, episodeBean: EpisodeBean
    ): SelectEpisodeItemBean?


    /**
     * @param eid 选中分集的eid
     * @param vid 选中分集的vid
     * @param episodeNum 选中分集的序号
     * @param selectIndex 选中分集列表中的index
     */
    data class SelectInfo(
        val vid: String? = null,
        val eid: String? = null,
        val episodeNum: Int? = null,
        val selectIndex: Int = -1
    )

    /**
     * 根据当前策略创建 SelectInfo
     */
    fun buildSelectInfo(argBean: StrategyManagerContext): SelectInfo?
}
