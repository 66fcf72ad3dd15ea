/*
 * Resolves which episode or trailer a detail page should focus, using the target ids in
 * StrategyManagerContext. focus and buildSelectInfo check the cases in the same order: series
 * episode, episode source, flow watch, missing ids, cast flow, then the detail list. The first
 * matching case decides the path. Each finder scans one list for the first item whose id matches
 * and wraps it with the bean's metadata, series detail and report content. Some finders also set
 * isCheck on the item or tag its listType. The two empty-check helpers write a log line each time
 * they report emptiness.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class OperationStrategy : EpisodeStrategy {

    companion object {
        private const val TAG = "OperationStrategy"
    }

    /**
     * Branch order matters here. If both isFromSeriesEpisode and isFromEpisodeSource are set, the
     * item is matched by vid only, because the series branch returns first, even when it finds
     * nothing.
     */
    override fun focus(strategyManagerContext: StrategyManagerContext, episodeBean: EpisodeBean): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]focus $strategyManagerContext")
        val isFromSeriesEpisode = strategyManagerContext.filmDetailDpBean.isFromSeriesEpisode
        if (isFromSeriesEpisode) {
            YoliLog.debug(TAG, "[Strategy]focus fromSeriesEpisode")
            return findFromSeriesEpisodes(episodeBean, strategyManagerContext)
        }
        if (strategyManagerContext.filmDetailDpBean.isFromEpisodeSource) {
            YoliLog.debug(TAG, "[Strategy]focus fromEpisodeSource")
            return findFromEpisodeSource(episodeBean, strategyManagerContext)
        }
        if (strategyManagerContext.isFlowWatch) {
            YoliLog.debug(TAG, "[Strategy]focus isTrailer")
            return findFromNearbyEpisodes(episodeBean, strategyManagerContext)
        }
        // Returns null only when neither id can be used. An empty source makes both checks true,
        // so a context with eid, vid and an empty source stops here. A context with an empty eid
        // but vid and source set goes on.
        if (isEidOrPlaySourceEmpty(strategyManagerContext) && isVidOrPlaySourceEmpty(strategyManagerContext)) {
            YoliLog.debug(TAG, "[Strategy]focus eid empty or playSource is empty")
            return null
        }
        // Cast flow searches the trailer list by eid, like flow watch does, but it is only reached
        // after the id check above, which flow watch skips.
        if (strategyManagerContext.isCastFlowEligible) {
            return findFromNearbyEpisodes(episodeBean, strategyManagerContext)
        }

        return findFromDetailEpisodes(episodeBean, strategyManagerContext)
    }

    /**
     * Compares targetVideoId with each episode's vid and returns the first hit. Unlike the other
     * finders, it neither sets isCheck nor changes listType. A null list or no match gives null.
     */
    private fun findFromSeriesEpisodes(episodeBean: EpisodeBean, context: StrategyManagerContext): SelectEpisodeItemBean? {
        val list = episodeBean.episodes
            ?: return null
        for (e in list) {
            if (e.vid == context.targetVideoId) {
                val startPlaySecond = SelectEpisodeItemBean.getStartPlaySecond(e, context)
                return SelectEpisodeItemBean(
                    e, startPlaySecond, episodeBean.metadata, episodeBean.seriesDetail,
                    episodeBean.reportContent
                )
            }
        }
        return null
    }

    private fun findFromEpisodeSource(episodeBean: EpisodeBean, context: StrategyManagerContext): SelectEpisodeItemBean? {
        // For watchType 2, only the trailers are searched, comparing each trailer's vid with
        // targetEid, and a miss returns null without looking at the episodes. When trailers is
        // null, the episode list below is searched by eid instead.
        if (context.filmDetailDpBean.watchType == 2 && episodeBean.trailers != null) {
            for (e in episodeBean.trailers) {
                if (e.vid == context.targetEid) {
                    // The matched trailer is changed in place, so the tag stays on the bean held
                    // by episodeBean after this call.
                    e.listType = "flowers"
                    val startPlaySecond = SelectEpisodeItemBean.getStartPlaySecond(e, context)
                    return SelectEpisodeItemBean(
                        e, startPlaySecond, episodeBean.metadata, episodeBean.seriesDetail,
                        episodeBean.reportContent
                    )
                }
            }
            return null
        }
        val list = episodeBean.episodes
        if (list != null) {
            for (e in list) {
                if (e.eid == context.targetEid) {
                    val startPlaySecond = SelectEpisodeItemBean.getStartPlaySecond(e, context)
                    return SelectEpisodeItemBean(
                        e, startPlaySecond, episodeBean.metadata, episodeBean.seriesDetail,
                        episodeBean.reportContent
                    )
                }
            }
        }
        return null
    }

    private fun findFromNearbyEpisodes(episodeBean: EpisodeBean, context: StrategyManagerContext): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean ")
        val episodesBeanList = episodeBean.trailers
        if (episodesBeanList.isNullOrEmpty()) {
            YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean list empty")
            return null
        }

        // Trailers are matched by comparing their linkValue with targetEid, so without a targetEid
        // nothing can match.
        if (context.targetEid.isNullOrEmpty()) {
            YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean eid empty")
            return null
        }

        var playPosition = -1
        // The first element is only a placeholder. It is returned only when playPosition shows a
        // real match, so a miss never yields it.
        var selectedEpisodeItem = episodesBeanList[0]
        for (index in episodesBeanList.indices) {
            val e = episodesBeanList[index]
            if (e != null && TextUtils.equals(e.linkValue, context.targetEid)) {
                e.isCheck = true
                selectedEpisodeItem = e
                playPosition = index
                // 跳出循环
                break
            }
        }

        return if (playPosition >= 0) {
            selectedEpisodeItem.listType = "flowers"
            YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean $selectedEpisodeItem")
            val startPlaySecond =
                SelectEpisodeItemBean.getStartPlaySecond(selectedEpisodeItem, context)
            SelectEpisodeItemBean(
                selectedEpisodeItem, startPlaySecond, episodeBean.metadata, episodeBean.seriesDetail,
                episodeBean.reportContent
            )
        } else {
            YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean playPosition<0")
            null
        }
    }

    private fun findFromDetailEpisodes(episodeBean: EpisodeBean, context: StrategyManagerContext): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]findSelectFromDetailEpisodeBean ")
        // Fall back to the trailers when there are no episodes
        val episodesEmpty = ListUtils.isEmpty(episodeBean.episodes)
        // If episodes is empty and there are three trailers, for example, the trailers are
        // searched with the same eid and vid rules.
        val episodesBeanList = if (episodesEmpty) episodeBean.trailers else episodeBean.episodes
        if (episodesBeanList.isNullOrEmpty()) {
            YoliLog.debug(TAG, "[Strategy]findSelectFromDetailEpisodeBean list empty")
            return null
        }

        if (isVidOrPlaySourceEmpty(context) && isEidOrPlaySourceEmpty(context)) {
            YoliLog.debug(TAG, "[Strategy]findSelectFromDetailEpisodeBean eid/vid empty")
            return null
        }

        var playPosition = -1
        var selectedEpisodeItem = episodesBeanList[0]
        for (index in episodesBeanList.indices) {
            val e = episodesBeanList[index]
            // A single pass accepts either id, so the earliest item matching eid or vid wins. If
            // item 0 matches by vid and item 4 by eid, item 0 is chosen.
            if (e != null && (matchesEid(e, context) || matchesVid(e, context))) {
                e.isCheck = true
                selectedEpisodeItem = e
                playPosition = index
                // 跳出循环
                break
            }
        }

        return if (playPosition >= 0) {
            val startPlaySecond =
                SelectEpisodeItemBean.getStartPlaySecond(selectedEpisodeItem, context)

            SelectEpisodeItemBean(
                selectedEpisodeItem, startPlaySecond, episodeBean.metadata, episodeBean.seriesDetail,
                episodeBean.reportContent
            )
        } else {
            YoliLog.debug(TAG, "[Strategy]findSelectFromDetailEpisodeBean playPosition < 0")
            null
        }
    }

    /**
     * True when the vid cannot be used, either because it is empty or because source is empty.
     */
    private fun isVidOrPlaySourceEmpty(context: StrategyManagerContext): Boolean {
        val empty = context.targetVideoId.isNullOrEmpty() || context.source.isNullOrEmpty()
        if (empty) {
            YoliLog.debug(TAG, "[Strategy]focus vid empty or playSource is empty")
        }
        return empty
    }

    private fun isEidOrPlaySourceEmpty(context: StrategyManagerContext): Boolean {
        val empty = context.targetEid.isNullOrEmpty() || context.source.isNullOrEmpty()
        if (empty) {
            YoliLog.debug(TAG, "[Strategy]focus eid empty or playSource is empty")
        }
        return empty
    }

    /**
     * Follows the same branch order as focus, but describes the target instead of finding it in a
     * list. Each SelectInfo returned here carries exactly one id, in its first or second slot. The
     * last argument is 1 only on the detail path when an eid is given.
     */
    override fun buildSelectInfo(argBean: StrategyManagerContext): EpisodeStrategy.SelectInfo? {
        val vid = argBean.targetVideoId
        val eid = argBean.targetEid
        val isFromSeriesEpisode = argBean.filmDetailDpBean.isFromSeriesEpisode
        if (isFromSeriesEpisode) {
            YoliLog.debug(TAG, "[Strategy]focus fromSeriesEpisode")
            return if (vid.isBlank()) {
                null
            } else {
                EpisodeStrategy.SelectInfo(vid, null, null, 0)
            }
        }
        if (argBean.filmDetailDpBean.isFromEpisodeSource) {
            YoliLog.debug(TAG, "[Strategy]focus fromEpisodeSource")
            val watchType = argBean.filmDetailDpBean.watchType
            // With watchType 2, the eid goes in the first slot, in line with how
            // findFromEpisodeSource compares it with a trailer vid. Otherwise it goes in the
            // second slot.
            return if (eid != null) {
                if (watchType == 2) {
                    EpisodeStrategy.SelectInfo(eid, null, null, 0)
                } else {
                    EpisodeStrategy.SelectInfo(null, eid, null, 0)
                }
            } else {
                null
            }
        }
        if (argBean.isFlowWatch) {
            YoliLog.debug(TAG, "[Strategy]focus isTrailer")
            return if (eid.isBlank()) {
                null
            } else {
                YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean eid empty")
                EpisodeStrategy.SelectInfo(eid, null, null, 0)
            }
        }
        // This is the same guard as in focus, and it runs after the flow watch case. So flow watch
        // with an empty source still gets a SelectInfo when eid is not blank.
        if (isEidOrPlaySourceEmpty(argBean) && isVidOrPlaySourceEmpty(argBean)) {
            YoliLog.debug(TAG, "[Strategy]focus eid empty or playSource is empty")
            return null
        }
        if (argBean.isCastFlowEligible) {
            return if (eid.isBlank()) {
                null
            } else {
                YoliLog.debug(TAG, "[Strategy]findSelectFromNearbyEpisodeBean eid empty")
                EpisodeStrategy.SelectInfo(eid, null, null, 0)
            }
        }
        // Here eid takes precedence over vid, whereas findFromDetailEpisodes accepts either id in
        // list order. When both are set, the eid form with 1 as the last argument is returned.
        return if (argBean.targetEid.isNotBlank()) {
            EpisodeStrategy.SelectInfo(null, eid, null, 1)
        } else if (argBean.targetVideoId.isNotBlank()) {
            EpisodeStrategy.SelectInfo(vid, null, null, 0)
        } else {
            null
        }
    }

    /**
     * TextUtils.equals accepts null on either side without throwing, and it counts two nulls as
     * equal.
     */
    private fun matchesEid(episodesBean: EpisodeBean.EpisodesBean, checkContext: StrategyManagerContext): Boolean {
        return TextUtils.equals(episodesBean.eid, checkContext.targetEid)
    }

    private fun matchesVid(episodesBean: EpisodeBean.EpisodesBean, checkContext: StrategyManagerContext): Boolean {
        return TextUtils.equals(episodesBean.vid, checkContext.targetVideoId)
    }

}
