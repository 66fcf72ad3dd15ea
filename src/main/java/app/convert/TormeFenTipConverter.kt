/*
 * Assembles the playback-history tip from the converter context. The tip holds the history record,
 * the target position in seconds, the selected episode and the title of the episode recorded in
 * history. It also holds the source and watch fields from the detail-page state.
 */
package app.convert

import converter.Converter2
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.viewmodel.bean.TormeFenTipConverterContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EntityStrategyManager
import com.heytap.longvideo.framework.player.bean.TormeFenTipBean
import com.heytap.longvideo.protocols.convert.ConvertExec
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.ListUtils

/**
 * 记录提示Convert类
 */
class TormeFenTipConverter : Converter2<TormeFenTipConverterContext, TormeFenTipBean> {

    /**
     * Returns the title of the first episode whose number equals the history record's episode and
     * whose feature type is 1. It returns an empty string when either input is null, when the
     * episode list is empty or when nothing matches. For example, history episode 3 picks the
     * first feature-type-1 entry numbered 3.
     */
    private fun findHistoryEpisodeTitle(episodeBean: EpisodeBean?, historyDataEntity: HistoryDataEntity?): String {
        if (historyDataEntity == null) {
            return ""
        }
        if (episodeBean == null) {
           return ""
        }
        val episodes = episodeBean.episodes
        if (ListUtils.isEmpty(episodes)) {
            return ""
        }
        for (episodesBean in episodes) {
            if (episodesBean.episode == historyDataEntity.episode && episodesBean.featureType == 1) {
                return episodesBean.episodeTitle
            }
        }
        return ""
    }

    @ConvertExec
    override fun apply(context: TormeFenTipConverterContext): TormeFenTipBean {
        val historyBean = TormeFenTipBean()
        historyBean.historyDataEntity = context.historyDataEntity
        historyBean.targetPlayPositionSec = context.filmDetailDpBean.targetPosSec
        historyBean.episodesBean = context.selectEpisodeItemBean.selectItem
        // Reads the history entity back from the tip just filled, so it matches the context value.
        historyBean.historyEpisodeTitle = findHistoryEpisodeTitle(context.episodeBean, historyBean.historyDataEntity)
        historyBean.localHistoryType = context.filmDetailDpBean.localHistoryType
        historyBean.targetEid = context.filmDetailDpBean.targetEid
        historyBean.playSource = context.filmDetailDpBean.source
        historyBean.watchType = context.filmDetailDpBean.watchType
        // True only when the episode focus was chosen by the first-history strategy.
        historyBean.isFirstHistoryValid = context.selectEpisodeItemBean.focusStrategyType == EntityStrategyManager.StrategyType.FIRST_HISTORY_STRATEGY
        return historyBean
    }

}
