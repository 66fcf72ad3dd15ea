/*
 * Holds one process-wide ABTestConfig in a lazily created, synchronized singleton and forwards key
 * lookups to it. initialize must run first, as reading the lateinit config otherwise throws;
 * calling it again replaces the config.
 */
package com.heytap.unified.abtest

import android.content.Context

class UnifiedABTestManager {
    private lateinit var appContext: Context
    private lateinit var config: ABTestConfig

    fun initialize(config: ABTestConfig, context: Context) {
        this.config = config
        this.appContext = context
    }

    fun isModuleEnabled(module: String): Boolean {
        // Module "feed" reads key "unified_abtest_feed"; "true" in any letter case enables it, and
        // any other value disables it.
        return "true".equals(config.getValue(MODULE_KEY_PREFIX + module), ignoreCase = true)
    }

    fun getConfigValue(key: String): String {
        return config.getValue(key)
    }

    fun getConfigText(key: String): String {
        return config.getValue(key)
    }

    companion object {
        private const val MODULE_KEY_PREFIX = "unified_abtest_"

        private val instanceLazy: kotlin.Lazy<UnifiedABTestManager> =
            kotlin.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED) {
                UnifiedABTestManager()
            }

        val instance: UnifiedABTestManager
            get() = instanceLazy.value
    }
}
