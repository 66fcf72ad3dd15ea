/*
 * Chooses which episode to play, and from what position, using the watch-history entry in
 * StrategyManagerContext; without that entry, focus and buildSelectInfo both return null. When
 * isFlowWatch or isCastFlowEligible is set, it searches only the trailers by eid. Otherwise it
 * searches the episodes, or the trailers when there are no episodes, by episode number, vid or
 * eid. The matching entry is marked checked, and a resume second is taken from targetPosSec or the
 * history seconds. The result is wrapped with the bean's metadata, series detail and report
 * content.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import android.text.TextUtils
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import connection.ConnectionUtils
import app.log4.YoliLog
import util.EpisodeDetailUtil

class HistoryEpisodeStrategy : EpisodeStrategy {

    companion object {
        private const val TAG = "HistoryStrategy"
    }

    override fun focus(
        strategyManagerContext: StrategyManagerContext, episodeBean: EpisodeBean
    ): SelectEpisodeItemBean? {
        YoliLog.d(TAG, "[Strategy]focus ")

        if (null == strategyManagerContext.historyDataEntity) {
            YoliLog.d(TAG, "[Strategy]focus historyDataEntity empty")
            return null
        }
        // Flow-watch and cast-flow modes use the trailer list; every other case uses the detail
        // episode list.
        if (strategyManagerContext.isFlowWatch || strategyManagerContext.isCastFlowEligible) {
            return selectFromNearbyEpisodeBean(
                strategyManagerContext, episodeBean, strategyManagerContext.historyDataEntity
            )
        }

        return selectFromDetailEpisodeBean(
            strategyManagerContext, episodeBean, strategyManagerContext.historyDataEntity
        )
    }

    override fun buildSelectInfo(argBean: StrategyManagerContext): EpisodeStrategy.SelectInfo? {
        if (null == argBean.historyDataEntity) {
            YoliLog.d(TAG, "[Strategy]focus historyDataEntity empty")
            return null
        }


        val eid = argBean.historyDataEntity.eid
        val vid = argBean.historyDataEntity.vid
        // In flow modes, the history vid is passed with index 0 even when it is blank. Otherwise
        // eid takes priority: for example, eid "e1" and vid "v1" give SelectInfo(eid = "e1",
        // selectIndex = 1), and the vid is dropped.
        if(argBean.isFlowWatch || argBean.isCastFlowEligible){
            return EpisodeStrategy.SelectInfo(vid, selectIndex = 0)
        }else{
            return if (!eid.isNullOrBlank()) {
                EpisodeStrategy.SelectInfo(selectIndex = 1, eid = eid)
            } else if (!vid.isNullOrBlank()) {
                EpisodeStrategy.SelectInfo(vid = vid, selectIndex = 0)
            } else {
                null
            }
        }
    }

    private fun selectFromDetailEpisodeBean(
        strategyManagerContext: StrategyManagerContext, bean: EpisodeBean,
        historyDataEntity: HistoryDataEntity
    ): SelectEpisodeItemBean? {
        YoliLog.d(TAG, "[Strategy]getSelectFromDetailEpisodeBean ")
        // If the episode list is reported empty, the search falls back to the trailers.
        val rightList =
            if (EpisodeDetailUtil.isCollectionListEmpty(bean.episodes)) bean.trailers else bean.episodes
        if (rightList.isNullOrEmpty()) {
            YoliLog.d(TAG, "[Strategy]getSelectFromDetailEpisodeBean positiveList empty")
            return null
        }

        // This path runs only when isFlowWatch is false, so targetEid below is always the entry's
        // own eid.
        val flowWatch = strategyManagerContext.isFlowWatch
        var startPlaySecond: Long = 0

        val vid = historyDataEntity.vid
        val eid = historyDataEntity.eid
        // 根据vid 或 eid 选中
        var selectEpisode: EpisodeBean.EpisodesBean? = null
        // The first entry that matches wins and is marked checked. Within each entry, the
        // episode-number test runs before the vid/eid test.
        for (seTempBean in rightList) {
            if (seTempBean != null) {
                // An episode-number match counts only for entries whose featureType is 1.
                if (historyDataEntity.episode == seTempBean.episode
                    && seTempBean.featureType == 1
                ) {
                    selectEpisode = seTempBean
                    seTempBean.setCheck(true)
                    break
                }

                var targetEid: String? = seTempBean.eid
                if (flowWatch) {
                    targetEid = seTempBean.linkValue
                }
                if (!TextUtils.isEmpty(targetEid)) {
                    // A vid match needs a non-empty history vid, while the eid is compared
                    // directly. targetEid only decides whether an entry is tested at all.
                    if ((!TextUtils.isEmpty(vid) && vid == seTempBean.vid) || eid == seTempBean.eid) {
                        selectEpisode = seTempBean
                        seTempBean.setCheck(true)
                        break
                    }
                }
            }
        }

        // For example, with targetPosSec -1, a matched entry and history second 120, the result is
        // 120. A targetPosSec of 0 or more wins even when nothing matched.
        if (EpisodeBean.isMovie(bean)) {
            // 电影优先从targetPosSec 拿播放历史
            startPlaySecond =
                if (strategyManagerContext.targetPosSec >= 0) {
                    strategyManagerContext.targetPosSec.toLong()
                } else if (selectEpisode == null || historyDataEntity.second < 0) {
                    0L
                } else {
                    historyDataEntity.second.toLong()
                }
        } else {
            YoliLog.d(TAG, "[Strategy]使用历史播放时间 " + historyDataEntity.second)
            // For series, the history seconds are used only when an entry matched and the stored
            // value is not negative.
            startPlaySecond =
                if (selectEpisode == null || historyDataEntity.second < 0) 0L else historyDataEntity.second.toLong()
        }

        // Without a connection the resume position computed above is discarded, so playback starts
        // from zero whenever the device is offline.
        if (!ConnectionUtils.isConnected()) {
            startPlaySecond = 0L
        }
        if (selectEpisode == null) {
            // The fallback first entry is not marked checked.
            selectEpisode = rightList[0]
        }

        YoliLog.d(
            TAG,
            "[Strategy]getSelectFromDetailEpisodeBean $selectEpisode , startPlaySecond : $startPlaySecond"
        )
        var selectEpisodeItemBean: SelectEpisodeItemBean? = null
        // If rightList[0] is null, no item is built and the method returns null.
        selectEpisode?.let {
            selectEpisodeItemBean = SelectEpisodeItemBean(
                it,
                startPlaySecond,
                bean.metadata,
                bean.getSeriesDetail(),
                bean.getReportContent()
            )
        }
        return selectEpisodeItemBean
    }

    private fun selectFromNearbyEpisodeBean(
        strategyManagerContext: StrategyManagerContext, bean: EpisodeBean,
        historyDataEntity: HistoryDataEntity
    ): SelectEpisodeItemBean? {
        YoliLog.d(TAG, "[Strategy]getSelectFromNearbyEpisodeBean ")
        // A null or empty trailer list gives no selection.
        val trailers = bean.trailers ?: return null
        if (trailers.isEmpty()) {
            return null
        }
        val flowWatch = strategyManagerContext.isFlowWatch
        // This defaults to the first trailer, which stays unchecked unless the loop matches it.
        var selectEpisodeBean: EpisodeBean.EpisodesBean? = trailers[0]

        var startPlaySecond: Long = 0

        for (temp in trailers) {
            if (temp != null) {
                var targetEid: String? = temp.eid
                if (flowWatch) {
                    targetEid = temp.linkValue
                }

                // In flow watch the entry must have a non-empty linkValue, but the match itself is
                // always on eid.
                if (!TextUtils.isEmpty(targetEid) && TextUtils.equals(
                        historyDataEntity.eid,
                        temp.eid
                    )
                ) {
                    selectEpisodeBean = temp
                    selectEpisodeBean.setCheck(true)
                    break
                }
            }
        }

        // Movies resume only from targetPosSec here; the history seconds are ignored.
        if (EpisodeBean.isMovie(bean)) {
            startPlaySecond =
                if (strategyManagerContext.targetPosSec >= 0) strategyManagerContext.targetPosSec.toLong() else 0L
        } else {
            // Series resume from the history seconds only when the chosen trailer's eid equals the
            // history eid. This includes the default first trailer if its eid happens to match.
            if (TextUtils.equals(
                    historyDataEntity.eid,
                    selectEpisodeBean!!.eid
                ) && historyDataEntity.second >= 0
            ) {
                startPlaySecond = historyDataEntity.second.toLong()
            }
        }
        selectEpisodeBean?.let {
            // The chosen entry is tagged with this list type, including when it is the default
            // first trailer.
            it.listType = "flowers"
        }

        YoliLog.d(TAG, "[Strategy]getSelectFromNearbyEpisodeBean $selectEpisodeBean")

        var selectEpisodeItemBean: SelectEpisodeItemBean? = null
        selectEpisodeBean?.let {
            selectEpisodeItemBean = SelectEpisodeItemBean(
                it,
                startPlaySecond,
                bean.metadata,
                bean.getSeriesDetail(),
                bean.getReportContent()
            )
        }
        return selectEpisodeItemBean
    }
}
