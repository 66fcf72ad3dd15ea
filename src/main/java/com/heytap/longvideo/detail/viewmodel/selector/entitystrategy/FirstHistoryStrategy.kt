/*
 * Restores playback from a saved history record on the first history pass. isEnable gates both
 * entry points: isFirstHistory must be true, watchType must not be 2, and a HistoryDataEntity must
 * be present. focus searches only the episodes list, never trailers, for the recorded episode. It
 * marks the hit isCheck and resumes at the saved second. buildSelectInfo turns the same record
 * into an eid or vid selector instead.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EpisodeStrategy.SelectInfo
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

/**
 * 首次历史策略
 */
class FirstHistoryStrategy : EpisodeStrategy {
    companion object {
        private const val TAG = "FirstHistoryStrategy"
    }

    private fun selectFromDetail(
        episodeBean: EpisodeBean,
        historyDataEntity: HistoryDataEntity?
    ): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]getSelectFromDetailEpisodeBean ")
        historyDataEntity ?: run {
            return null
        }
        // An empty episodes list means no hit, because trailers are not consulted.
        if (ListUtils.isEmpty(episodeBean.episodes)) return null
        val positiveList: ArrayList<EpisodeBean.EpisodesBean?>? = episodeBean.episodes
        if (positiveList.isNullOrEmpty()) {
            YoliLog.debug(TAG, "[Strategy]getSelectFromDetailEpisodeBean positiveList empty")
            return null
        }
        val vid = historyDataEntity.vid
        val eid = historyDataEntity.eid
        // An item matches on the same episode number when it is featureType 1, on a non-empty
        // equal vid, or on a non-empty equal eid.
        val selectEPBean = positiveList.firstOrNull {
            it != null && ((historyDataEntity.episode == it.episode
                    && it.featureType == 1)
                    || (!TextUtils.isEmpty(vid)
                    && TextUtils.equals(vid, it.vid))
                    || (!TextUtils.isEmpty(eid)
                    && TextUtils.equals(eid, it.eid)))
        } ?: return null
        // Mutates the shared list item, so later readers that look for isCheck, such as
        // DefaultStrategy, see this choice.
        selectEPBean.isCheck = true
        // Example: second 120 with duration 3600 seeks to 120, while second -1 or 4000 falls back
        // to 0.
        val second = historyDataEntity.second.toLong()
        return SelectEpisodeItemBean(
            selectEPBean,
            if (second >= 0L && second <= selectEPBean.duration) second else 0L,
            episodeBean.metadata,
            episodeBean.seriesDetail,
            episodeBean.reportContent
        )
    }

    private fun isEnable(strategyManagerContext: StrategyManagerContext): Boolean {
        YoliLog.info(
            TAG,
            "FirstHistoryStrategy isEnable:${strategyManagerContext.isFirstHistory} watchType:${strategyManagerContext.watchType}"
        )
        if (!strategyManagerContext.isFirstHistory) {
            return false
        }
        // A watchType of 2 turns the strategy off even when a history record exists.
        if (strategyManagerContext.watchType == 2) {
            return false
        }
        if (strategyManagerContext.historyDataEntity == null) {
            YoliLog.info(TAG, "FirstHistoryStrategy isEnable historyDataEntity is null")
            return false
        }
        return true
    }

    override fun focus(
        argBean: StrategyManagerContext,
        episodeBean: EpisodeBean
    ): SelectEpisodeItemBean? {
        if (!isEnable(argBean)) return null
        return selectFromDetail(episodeBean, argBean.historyDataEntity)
    }

    override fun buildSelectInfo(argBean: StrategyManagerContext): SelectInfo? {
        if (!isEnable(argBean)) return null
        val eid = argBean.historyDataEntity?.eid
        val vid = argBean.historyDataEntity?.vid
        // eid takes precedence: with both set, selectIndex 1 carries the eid; a vid alone gives
        // selectIndex 0; both blank gives null.
        if (!eid.isNullOrBlank()) {
            return SelectInfo(selectIndex = 1, eid = eid)
        } else if (!vid.isNullOrBlank()) {
            return SelectInfo(selectIndex = 0, vid = vid)
        }
        return null
    }
}
