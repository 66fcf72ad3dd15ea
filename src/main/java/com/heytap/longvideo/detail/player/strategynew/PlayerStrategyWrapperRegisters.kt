/*
 * Maps play-source names to business ids and builds a LongVideoPlayerStrategyWrapper from the
 * factory registered for a business id. The single instance is built in the companion, and
 * initStrategyWrapper registers six factories before the instance can be reached. Each factory
 * builds a strategy from the business id and the shared multi-player control panel, then wraps it
 * with the given PlayContext. A lookup goes from source to convertPlaySourceToBusinessId to
 * strategyFactories, and createStrategy builds the PlayContext from the plugin context and the
 * model.
 */
package com.heytap.longvideo.detail.player.strategynew

import com.heytap.longvideo.detail.player.strategy.impl.AdPlayStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmObriLorPlayStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmObrilorPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategy.impl.FilmLeTvPlayStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmLeTvPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategy.impl.FilmMgTvPlayStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmMgTvPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategy.impl.FilmSohuPlayerStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmSohuPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategy.impl.FilmYSTPlayStrategy
import com.heytap.longvideo.detail.player.strategy.impl.FilmYSTPlayerStrategyWrapper
import com.heytap.longvideo.detail.player.strategy.impl.YstPlayStrategyBase
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import logging.PLog
import playcontext.PlayContext
import plugin.PluginContext

/**
 * 播放器策略工厂。按业务 ID 注册并创建对应的播放器策略包装器。
 */
class PlayerStrategyWrapperRegisters private constructor() {

    /**
     * Lazy, so the panel is first fetched when a factory runs, not at registration; every strategy
     * built by this instance gets the same panel.
     */
    private val multiPlayerPlayControlPanel by lazy { PlayControlPanel.getMultiPlayerControlPanel() }

    /**
     * Keyed by business id; each factory receives that id again with the PlayContext.
     */
    private val strategyFactories =
        mutableMapOf<String, (String, PlayContext) -> LongVideoPlayerStrategyWrapper>()

    private fun initStrategyWrapper() {
        registerStrategy("bus_sh") { businessId, context ->
            FilmSohuPlayerStrategyWrapper(context, FilmSohuPlayerStrategy(businessId, multiPlayerPlayControlPanel))
        }

        registerStrategy("bus_fs") { businessId, context ->
            FilmObrilorPlayerStrategyWrapper(context, FilmObriLorPlayStrategy(businessId, multiPlayerPlayControlPanel))
        }

        registerStrategy("bus_mg") { businessId, context ->
            FilmMgTvPlayerStrategyWrapper(context, FilmMgTvPlayStrategy(businessId, multiPlayerPlayControlPanel))
        }

        registerStrategy("bus_letv") { businessId, context ->
            FilmLeTvPlayerStrategyWrapper(context, FilmLeTvPlayStrategy(businessId, multiPlayerPlayControlPanel))
        }

        registerStrategy("bus_yst") { businessId, context ->
            FilmYSTPlayerStrategyWrapper(context, FilmYSTPlayStrategy(businessId, multiPlayerPlayControlPanel))
        }

        // The ad business pairs AdPlayStrategy with YstPlayStrategyBase as its wrapper.
        registerStrategy("bus_ad") { businessId, context ->
            YstPlayStrategyBase(context, AdPlayStrategy(businessId, multiPlayerPlayControlPanel))
        }
    }

    /**
     * Several sources share one business: obrilor_lv, huashi, senyu and weidiou all map to bus_fs.
     * An unknown source logs a warning and returns an empty string, which has no registered
     * factory.
     */
    fun convertPlaySourceToBusinessId(sourceType: String): String {
        return when (sourceType) {
            "obrilor_lv" -> "bus_fs"
            "huashi" -> "bus_fs"
            "ad" -> "bus_ad"
            "yst" -> "bus_yst"
            "letv" -> "bus_letv"
            "sohu" -> "bus_sh"
            "senyu" -> "bus_fs"
            "mgmobile" -> "bus_mg"
            "weidiou" -> "bus_fs"
            else -> {
                PLog.w(logTag, "convertPlaySourceToBusinessId error sourceType:$sourceType");
                ""
            }
        }
    }

    /**
     * Each call builds a new strategy and wrapper, with no caching. Example: "bus_ad" gives
     * YstPlayStrategyBase around AdPlayStrategy("bus_ad", panel). An unregistered id throws
     * InstantiationException, and the message lists the registered keys.
     */
    fun createStrategy(businessId: String, context: PluginContext, model: FilmDetailPlayModel?):
            LongVideoPlayerStrategyWrapper {
        val create = strategyFactories[businessId] ?: throw InstantiationException(
            "PlayerStrategyFactory Registered ${strategyFactories.keys}, not register bizId=$businessId."
        )
        return create(
            businessId,
            PlayContext(context.getActivity(), context.getOwnerLifecycle(), context.getPlayerView(), model)
        )
    }

    /**
     * Examples: "sohu" maps to bus_sh, which is registered, so true; an unknown source maps to an
     * empty string, so false after the warning; null gives false without logging.
     */
    fun isSourceRegistered(source: String?): Boolean {
        val businessId = source?.let(::convertPlaySourceToBusinessId)
        return businessId != null && strategyFactories.containsKey(businessId)
    }

    private fun registerStrategy(
        businessId: String,
        factory: (String, PlayContext) -> LongVideoPlayerStrategyWrapper
    ) {
        // Registering the same id again replaces the earlier factory.
        strategyFactories[businessId] = factory
    }

    companion object {
        private const val logTag = "PlayerStrategyFactory"

        /**
         * Built eagerly when the companion initializes, so the factories are registered before
         * instance first returns it.
         */
        private val defaultInstance = PlayerStrategyWrapperRegisters().apply {
            initStrategyWrapper()
        }

        @JvmStatic
        val instance: PlayerStrategyWrapperRegisters
            get() = defaultInstance
    }
}
