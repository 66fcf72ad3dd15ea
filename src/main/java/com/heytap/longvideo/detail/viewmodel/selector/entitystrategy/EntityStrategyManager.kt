/*
 * Runs a fixed priority chain of episode strategies and returns the first non-null answer.
 * findFocusEpisode and getSelectInfo both rebuild the chain on each call from isFirstHistory.
 * FirstHistoryStrategy sits between the episode-number and operation strategies only when that
 * flag is set. findFocusEpisode also stamps the winning strategy's type onto the result, while
 * getSelectInfo passes the SelectInfo through unchanged.
 */
package com.heytap.longvideo.detail.viewmodel.selector.entitystrategy

import app.log4.YoliLog
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext
import com.heytap.longvideo.detail.viewmodel.selector.entitystrategy.EpisodeStrategy.SelectInfo
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class EntityStrategyManager {
    /**
     * Labels a result with the strategy that produced it; EpisodeNumStrategy reports as
     * SWITCH_LANGUAGE_STRATEGY, and NONE_STRATEGY covers any class not listed in toStrategyType.
     */
    enum class StrategyType {
        CAST_STRATEGY,
        SWITCH_LANGUAGE_STRATEGY,
        FIRST_HISTORY_STRATEGY,
        OPERATION_STRATEGY,
        HISTORY_STRATEGY,
        DEFAULT_STRATEGY,
        NONE_STRATEGY
    }

    companion object {
        private const val TAG = "EntityStrategyManager"
    }

    /**
     * List order is priority, with cast first and default last; fresh instances each call mean
     * per-instance state, such as CastStrategy's cached service, does not carry over between
     * calls.
     */
    private fun buildStrategies(isFirstHistory: Boolean): List<EpisodeStrategy> {
        return if (isFirstHistory) {
            listOf(
                CastStrategy(),
                EpisodeNumStrategy(),
                FirstHistoryStrategy(),
                OperationStrategy(),
                HistoryEpisodeStrategy(),
                DefaultStrategy()
            )
        } else {
            listOf(
                CastStrategy(),
                EpisodeNumStrategy(),
                OperationStrategy(),
                HistoryEpisodeStrategy(),
                DefaultStrategy()
            )
        }
    }

    private fun EpisodeStrategy.toStrategyType(): StrategyType {
        return when (this) {
            is CastStrategy -> StrategyType.CAST_STRATEGY
            is EpisodeNumStrategy -> StrategyType.SWITCH_LANGUAGE_STRATEGY
            is FirstHistoryStrategy -> StrategyType.FIRST_HISTORY_STRATEGY
            is OperationStrategy -> StrategyType.OPERATION_STRATEGY
            is HistoryEpisodeStrategy -> StrategyType.HISTORY_STRATEGY
            is DefaultStrategy -> StrategyType.DEFAULT_STRATEGY
            else -> StrategyType.NONE_STRATEGY
        }
    }

    fun findFocusEpisode(
        strategyManagerContext: StrategyManagerContext,
        episodeBean: EpisodeBean
    ): SelectEpisodeItemBean? {
        YoliLog.debug(TAG, "[Strategy]focus, firstHistory:${strategyManagerContext.isFirstHistory}")
        // Example: if CastStrategy returns null and EpisodeNumStrategy returns a bean, later
        // strategies are never asked and the bean is tagged SWITCH_LANGUAGE_STRATEGY.
        buildStrategies(strategyManagerContext.isFirstHistory).forEach { strategy ->
            val bean = strategy.focus(strategyManagerContext, episodeBean)
            if (bean != null) {
                YoliLog.info(TAG, "focus Strategy: $strategy")
                bean.focusStrategyType = strategy.toStrategyType()
                return bean
            }
        }
        // Reached only when every strategy, DefaultStrategy included, returned null, for instance
        // when the list DefaultStrategy reads is empty.
        YoliLog.error(TAG, "[Strategy]not found focus")
        return null
    }

    fun getSelectInfo(strategyManagerContext: StrategyManagerContext): SelectInfo? {
        YoliLog.debug(TAG, "[Strategy]getSelectInfo, firstHistory:${strategyManagerContext.isFirstHistory}")
        buildStrategies(strategyManagerContext.isFirstHistory).forEach { strategy ->
            val selectInfo = strategy.buildSelectInfo(strategyManagerContext)
            if (selectInfo != null) {
                YoliLog.info(TAG, "getSelectInfo focus Strategy: $strategy, SelectInfo:$selectInfo")
                return selectInfo
            }
        }
        YoliLog.warn(TAG, "getSelectInfo [Strategy] not found hit")
        return null
    }
}
