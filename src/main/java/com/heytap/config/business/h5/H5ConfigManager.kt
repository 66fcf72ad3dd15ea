/*
 * Reads the h5Config JSON object from group config into a jsapi flag and a set of domain strings.
 * Both are recomputed on load and on any refresh with a non-null key list. The jsapi flag is true
 * only when its value equals 1. The domain set is cleared and refilled rather than replaced, so a
 * set held from getDomains reflects later loads.
 */
package com.heytap.config.business.h5

import com.heytap.common.json.JsonArray
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

class H5ConfigManager: GroupConfigManager() {

    private var jsapiEnabled: Boolean = false
    private var domains: MutableSet<String>? = null

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        val h5Config = getGroupByKey(h5ConfigKey, JsonObject::class.java)
        jsapiEnabled = getIntValueByKey(jsapiKey, h5Config, jsapiEnabledValue) == jsapiEnabledValue
        val domainsArray = getValueByKey(domainsKey, h5Config) as? JsonArray
        val domainsSet = mutableSetOf<String>()
        domainsArray?.let {
            for ((i, _) in it.withIndex()) {
                val domain: String = getValueByIndex(i, it, String::class.java)
                domainsSet.add(domain)
            }
        }
        if (domains == null) {
            domains = HashSet()
        }
        domains?.clear()
        domains?.addAll(domainsSet)
    }

    override fun onDataRefresh(keys: List<String>?) {
        super.onDataRefresh(keys)
        if (keys != null) {
            onDataLoad()
        }
    }

    fun isJsapiEnabled(): Boolean {
        return jsapiEnabled
    }

    fun getDomains(): Set<String>? {
        return domains
    }

    companion object {
        private const val h5ConfigKey = "h5Config"
        private const val jsapiKey = "jsapi"
        private const val domainsKey = "domains"
        private const val jsapiEnabledValue = 1

        // 首次访问时创建实例
        private var instance: H5ConfigManager? = null
            get() {
                // Creates the instance on first read, so the !! in getInstanceNonNull never
                // throws.
                if (field == null) {
                    field = H5ConfigManager()
                }
                return field
            }

        fun getInstanceNonNull(): H5ConfigManager {
            return instance!!
        }
    }
}
