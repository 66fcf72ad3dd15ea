package com.heytap.config

/**
 * 配置变更回调。
 */
interface ConfigChangeListener {
    /**
     * 配置的监听方法，数据会回调
     *
     * @param keys
     */
    fun onConfigChanged(keys: List<String>)
}
