/*
 * Passes each call on to the shared ServerConfigManager instance, giving callers one object for
 * reading, overriding, clearing and refreshing configuration values and for adding or removing
 * change listeners. It keeps no state of its own, so every result and side effect comes from the
 * manager, and each call looks the instance up again.
 */
package com.heytap.config.utils

import android.content.Context
import com.heytap.common.json.JsonObject
import com.heytap.config.ConfigChangeListener
import com.heytap.config.core.ServerConfigManager

object ConfigFacade {

    /**
     * 清除配置
     */
    fun refresh() {
        ServerConfigManager.getInstance().clearConfigs()
    }

    /**
     * 获取配置JsonObject
     */
    fun getConfigObject(): JsonObject {
        return ServerConfigManager.getInstance().getJsonConfigs()
    }

    /**
     * 获取某条配置值
     */
    fun getConfigValue2(key: String): String? {
        // The value may be null; use getConfigValueOrDefault when the caller needs a non-null
        // string.
        return ServerConfigManager.getInstance().getConfig(key)
    }

    /** getConfigValue2 under the name most callers use. */
    fun getConfigValue(key: String): String? = getConfigValue2(key)

    /**
     * 获取某条配置值
     */
    fun getConfigValueOrDefault(key: String, defValue: String): String {
        // Returns a non-null string; the manager decides when defValue is used instead of a stored
        // entry.
        return ServerConfigManager.getInstance().getConfigOrDefault(key, defValue)
    }

    /**
     * 获取所有配置表数据
     */
    fun getConfigs(): Map<String, String> {
        return ServerConfigManager.getInstance().getAllConfigs()
    }

    /**
     * 获取fullDisplay
     */
    fun getFullDisplay(context: Context): String {
        // The context argument is not passed on; the value comes from the manager alone.
        return ServerConfigManager.getInstance().getRomFullDisplay()
    }

    fun start() {
        // Asks the manager to fetch configuration from the remote side.
        ServerConfigManager.getInstance().refreshFromRemote()
    }

    fun stop() {
        ServerConfigManager.getInstance().initConfigSdk()
    }

    fun forceUpdate() {
        // Asks the manager to pull configuration at once, through a different manager call from
        // start.
        ServerConfigManager.getInstance().pullConfigsNow()
    }

    /**
     * 添加监听器
     */
    fun addListener(listener: ConfigChangeListener) {
        // The listener is held by the manager, not here; pass the same instance to removeListener
        // to detach it.
        ServerConfigManager.getInstance().addListener(listener)
    }

    /** addListener under the name some callers use. */
    fun addConfigChangeListener(listener: ConfigChangeListener) = addListener(listener)

    /**
     * 移除监听器
     */
    fun removeListener(listener: ConfigChangeListener) {
        ServerConfigManager.getInstance().removeListener(listener)
    }

    /**
     *
     * @param key String
     * @param value String
     */
    fun setConfigValue(key: String, value: String) {
        // Writes a single entry through the manager, without going through a remote fetch.
        ServerConfigManager.getInstance().updateConfig(key, value)
    }


}
