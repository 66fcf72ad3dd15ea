/*
 * Selects a fallback episode: the first entry, the last entry for variety shows, or whichever
 * entry is already flagged isCheck. focus reads the trailers list when the context is flow watch
 * or cast-flow eligible. Otherwise it reads the detail episodes, and an empty episodes list falls
 * back to trailers. Every result starts at seek 0, and buildSelectInfo contributes nothing.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EpisodeStrategy.SelectInfo
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * 默认选集
 */
class DefaultStrategy : EpisodeStrategy {
    companion object {
        private const val TAG = "DefaultStrategy"
    }

    /**
     * Example: a variety show with episodes [e1, e2, e3] and none checked gives e3; if e2 has
     * isCheck it gives e2, because the isCheck pass runs last and overrides the variety choice.
     */
    private fun selectFromDetail(episodeBean: EpisodeBean): SelectEpisodeItemBean? {
        val positiveList: ArrayList<EpisodeBean.EpisodesBean?>?
        val isNearby: Boolean
        // isNearby marks the trailer fallback, so the variety-show last-entry rule applies only to
        // real episodes.
        if (ListUtils.isEmpty(episodeBean.episodes)) {
            positiveList = episodeBean.trailers
            isNearby = true
        } else {
            positiveList = episodeBean.episodes
            isNearby = false
        }
        if (positiveList.isNullOrEmpty()) return null
        var selectEPBean = positiveList[0]
        episodeBean.metadata?.let {
            if (it.isVarietyShow && !isNearby) {
                selectEPBean = positiveList[positiveList.size - 1]
            }
        }
        // 可能存在多多部
        positiveList.firstOrNull { it != null && it.isCheck }?.let {
            selectEPBean = it
        }
        // Null when the chosen slot holds a null entry and no item is checked.
        val selected = selectEPBean ?: return null
        return SelectEpisodeItemBean(
            selected,
            0,
            episodeBean.metadata,
            episodeBean.seriesDetail,
            episodeBean.reportContent
        )
    }

    private fun selectFromNearby(episodeBean: EpisodeBean): SelectEpisodeItemBean? {
        val positiveList: ArrayList<EpisodeBean.EpisodesBean?>? = episodeBean.trailers
        if (positiveList.isNullOrEmpty()) return null
        var selectEPBean = positiveList[0]
        // 可能存在多多部
        positiveList.firstOrNull { it != null && it.isCheck }?.let {
            selectEPBean = it
        }
        val selected = selectEPBean ?: return null
        // Tags the trailer item object itself with listType "flowers", so the change is visible to
        // anything else holding that list.
        selected.listType = "flowers"
        return SelectEpisodeItemBean(
            selected,
            0,
            episodeBean.metadata,
            episodeBean.seriesDetail,
            episodeBean.reportContent
        )
    }

    override fun focus(
        strategyManagerContext: StrategyManagerContext,
        episodeBean: EpisodeBean
    ): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]focus ")
        if (strategyManagerContext.isFlowWatch || strategyManagerContext.isCastFlowEligible) {
            YoliLog.debug(TAG, "[Strategy]getSelectFromNearbyEpisodeBean ")
            return selectFromNearby(episodeBean)
        } else {
            YoliLog.debug(TAG, "[Strategy]getSelectFromDetailEpisodeBean ")
            return selectFromDetail(episodeBean)
        }
    }

    /**
     * Returning null lets getSelectInfo end with no hit when every earlier strategy also declines.
     */
    override fun buildSelectInfo(argBean: StrategyManagerContext): SelectInfo? {
        return null
    }
}
