/*
 * Selects an episode by its number in the detail data. Both methods accept only an episodeNum from
 * 1 to episodeCount. focus also needs the episode list length to equal episodeCount, so that the
 * number maps straight to a list position.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class EpisodeNumStrategy : EpisodeStrategy {

    override fun focus(argBean: StrategyManagerContext, episodeBean: EpisodeBean): SelectEpisodeItemBean? {
        val episodeNum = argBean.filmDetailDpBean.episodeNum
        val episodeCount = argBean.filmDetailDpBean.episodeCount
        if (episodeNum <= 0 || episodeCount <= 0 || episodeNum > episodeCount) {
            return null
        }

        // If the list size differs from episodeCount, the number could point at the wrong item, so
        // this returns null instead.
        if (episodeBean.episodes.isNullOrEmpty()
            || episodeBean.episodes.size != episodeCount
        ) {
            return null
        }

        // episodeNum is 1-based, so episode 3 of 10 reads index 2. The start second is fixed at 0
        // on this path.
        val finalEpisodeBean = episodeBean.episodes[episodeNum - 1]

        return SelectEpisodeItemBean(
            finalEpisodeBean,
            0,
            episodeBean.metadata,
            episodeBean.seriesDetail,
            episodeBean.reportContent
        )
    }

    override fun buildSelectInfo(argBean: StrategyManagerContext): EpisodeStrategy.SelectInfo? {
        val episodeNum = argBean.filmDetailDpBean.episodeNum
        val episodeCount = argBean.filmDetailDpBean.episodeCount
        return if (episodeNum <= 0 || episodeCount <= 0 || episodeNum > episodeCount) {
            null
        } else {
            EpisodeStrategy.SelectInfo(null, null, episodeNum, 2)
        }
    }
}
