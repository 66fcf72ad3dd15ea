/*
 * Keeps JS API permission settings in one private SharedPreferences file: level-2 permission
 * strings keyed by the prefix plus a host, and a comma-separated whitelist that falls back to the
 * built-in list. Saves use apply, which writes asynchronously.
 */
package com.heytap.unified.jsapi_permission.db.sp

import android.content.Context
import android.content.SharedPreferences
import com.heytap.unified.jsapi_framework.core.BridgeContextHolder

object UnifiedJsApiSPManager {
    const val prefName = "pref_jsapi_config"
    const val level2KeyPrefix = "jsapi_level2_"
    const val whiteListKey = "jsapiWhiteList"
    const val defaultWhiteList = "about:blank,readermode.browser.example," +
            "heytap_browser_local_error_page,heytap_browser_local_intercept_page"

    /**
     * Built on first use, so BridgeContextHolder.context must already be set by then, or the !!
     * throws a NullPointerException.
     */
    private val mPref: SharedPreferences by lazy {
        val appContext = BridgeContextHolder.context
        appContext!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    /**
     * A host with nothing saved yields an empty string.
     */
    fun getLevel2Permission(domain: String) = mPref.getString(level2KeyPrefix + domain, "") ?: ""

    fun getWhiteList() = mPref.getString(whiteListKey, defaultWhiteList) ?: defaultWhiteList

    fun saveLevel2Permission(host: String, jsapiResultStr: String) =
        mPref.edit().putString(level2KeyPrefix + host, jsapiResultStr).apply()

    fun saveWhiteList(whiteListStr: String) = mPref.edit().putString(whiteListKey, whiteListStr).apply()
}
