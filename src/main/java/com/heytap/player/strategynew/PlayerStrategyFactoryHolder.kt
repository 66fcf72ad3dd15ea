/*
 * Keeps a registry of strategy factories keyed by business id. createStrategy picks the factory
 * for the id, or the one registered under the empty id if the id has none, and builds the strategy
 * with the single shared PlayControlPanel. Factories must be registered before createStrategy is
 * called. A later register call for the same id replaces the earlier factory.
 */
package com.heytap.player.strategynew

import com.heytap.browser.player.common.constant.Const
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.ControlPanel2
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import logging.VideoLog

object PlayerStrategyFactoryHolder {
    const val TAG = "PlayerStrategyFactoryHolder"

    private val strategyFactories = mutableMapOf<
                String,
                (String, ControlPanel) -> PlayerStrategy>()

    fun isEmpty(): Boolean = strategyFactories.isEmpty()

    fun register(
        businessId: String,
        factory: (String, ControlPanel) -> PlayerStrategy
    ) {
        strategyFactories[businessId] = factory
    }

    fun createStrategy(@Const.PlayerBusinessIdType businessId: String): PlayerStrategy {
        val factory: ((String, ControlPanel) -> PlayerStrategy)? =
            when {
                strategyFactories.containsKey(businessId) -> strategyFactories[businessId]
                else -> {
                    VideoLog.info(
                        TAG,
                        "Registered ${strategyFactories.keys}, not register bizId=$businessId."
                    )
                    // fall back to the factory registered under the empty id
                    strategyFactories[""]
                }
            }
        // Throws IllegalArgumentException when neither the id nor the empty-id fallback has a
        // factory. Every strategy receives the same panel instance.
        return factory?.invoke(businessId, multiPlayerPlayControlPanel) ?: throw IllegalArgumentException(
            "factory is null"
        )
    }

    /**
     * Lazy, so PlayControlPanel.getInstance() is first called when the first strategy is created.
     */
    private val multiPlayerPlayControlPanel: ControlPanel2 by lazy { PlayControlPanel.getInstance() }
}
