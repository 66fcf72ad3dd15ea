package com.heytap.unified.abtest

/**
 * getValue returns a non-null String for every key, so callers compare the result directly.
 */
interface ABTestConfig {
    /**
     * 获取对应键的配置值
     * @param key 配置键
     * @return 配置值
     */
    fun getValue(key: String): String
}
