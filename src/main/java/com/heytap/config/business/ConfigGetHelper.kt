/*
 * Reads remote config values as strings through ConfigHelper and memoizes them in one map, guarded
 * by that map's lock. getString caches a plain key. getStringInGroup parses a JSON group once and
 * caches every entry under a group-prefixed key. The Int and Long readers parse those strings and
 * fall back to the default. onResult empties the whole cache, and registerListener adds this
 * object to ConfigHelper as the listener for that callback.
 */
package com.heytap.config.business

import app.callback2.ResultCallback
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.common.json.keySet
import com.heytap.config.core.ConfigHelper

/**
 * 远程配置助手
 * 存在问题：如果 Config 未更新，配置一经获取后在该局点不会再更新
 */
object ConfigGetHelper : ResultCallback {
    const val TAG = "ConfigGetHelper"

        const val VALUE_TRUE = "1"
        const val VALUE_FALSE = "0"
        const val EMPTY_JSON = "{}"

        /**
         * 配置缓存
         */
        private val cache = mutableMapOf<String, String>()

        /**
         * Any change report clears every entry, group entries included, whichever keys changed.
         * The next read of each key then goes back to ConfigHelper.
         */
        override fun onResult(changeConfigKeys: List<String>, sidMap: Map<String, String>) {
            synchronized(cache) {
                cache.clear()
            }
        }

        fun getString(key: String, default: String): String {
            var value = default
            synchronized(cache) {
                // On a miss, the value from ConfigHelper is stored even when it is just the
                // default. A later call for the same key with another default therefore gets the
                // first one back until the cache is cleared.
                if (cache.contains(key)) {
                    if (BuildFlags.isDebug) YoliLog.info(TAG, "cache get [$key] is [${cache[key]}]")
                    cache[key]?.let {
                        value = it
                    }
                } else {
                    value = ConfigHelper.getConfigValue(key, value)
                    cache[key] = value
                    if (BuildFlags.isDebug) YoliLog.info(TAG, "config get [$key] is [${cache[key]}]")
                }
            }
            return value
        }

        fun getInt(key: String, defaultValue: Int): Int {
            var value = defaultValue
            try {
                // The default travels as a string. If the key is unset, "5" comes back and parses
                // to 5. A value such as "abc" or " 5" fails toInt, and the catch returns
                // defaultValue.
                val stringValue = getString(key, value.toString())
                value = stringValue.toInt()
            } catch (e: Exception) {
                YoliLog.warn(TAG, "convert Int fail：${e.message}")
            }
            return value
        }

        fun getLong(key: String, defaultValue: Long): Long {
            var value = defaultValue
            try {
                val stringValue = getString(key, value.toString())
                value = stringValue.toLong()
            } catch (e: Exception) {
                YoliLog.warn(TAG, "convert Long fail：${e.message}")
            }
            return value
        }

        /**
         * 仅限json配置使用
         */
        fun getStringInGroup(key:String, default:String, groupKey:String):String {
            var value = default
            synchronized(cache) {
                // Group entries live under "groupKey-key"; for example, key "c" in group "ab"
                // becomes "ab-c". This keeps them apart from the group's raw string, which
                // getString caches under the bare groupKey.
                if (cache.contains(buildCacheKey(key, groupKey))) {
                    if (BuildFlags.isDebug) YoliLog.info(TAG, "cache get [${buildCacheKey(key, groupKey)}] is [${cache[buildCacheKey(key, groupKey)]}]")
                    cache[buildCacheKey(key, groupKey)]?.let {
                        value = it
                    }
                } else {
                    // An unset group falls back to "{}", which parses to an object with no keys.
                    // Nothing is then cached and value stays default.
                    val groupValue = getString(groupKey, EMPTY_JSON)
                    var groupItemValue: String? = null
                    try {
                        // Every entry of the group is cached in one pass, so later lookups of
                        // sibling keys hit the cache. Values are stored in string form, so a JSON
                        // null becomes "null".
                        JsonUnified.parseObject(groupValue)?.let { json ->
                            json.keySet()?.forEach {
                                // 先获取所需要的值
                                if (key == it) groupItemValue = "${json[it]}"
                                // 再将所有值缓存
                                cache[buildCacheKey(it, groupKey)] = "${json[it]}"
                            }
                        }
                        if (BuildFlags.isDebug) YoliLog.info(TAG, "config get [${buildCacheKey(key, groupKey)}] is [${cache[buildCacheKey(key, groupKey)]}]")
                    } catch (e:Exception) {
                        YoliLog.warn(TAG, e.message.toString())
                        return default
                    }
                    // A key missing from the group leaves nothing cached under its own name, so
                    // each later call for it re-reads and re-parses the group.
                    groupItemValue?.let {
                        value = it
                    }

                }

            }
            return value
        }

        fun getIntInGroup(key:String, defaultValue:Int, groupKey:String): Int{
            var value = defaultValue
            try {
                val stringValue = getStringInGroup(key, value.toString(), groupKey)
                value = stringValue.toInt()
            } catch (e: Exception) {
                YoliLog.warn(TAG, "convert Int fail：${e.message}")
            }
            return value
        }

        fun getLongInGroup(key:String, defaultValue:Long, groupKey:String):Long{
            var value = defaultValue
            try {
                val stringValue = getStringInGroup(key, value.toString(), groupKey)
                value = stringValue.toLong()
            } catch (e: Exception) {
                YoliLog.warn(TAG, "convert Long fail：${e.message}")
            }
            return value
        }

        private fun buildCacheKey(key: String, groupKey:String):String{
            return  "$groupKey-$key"
        }

        fun registerListener() {
            ConfigHelper.addListener(this)
        }

    }
