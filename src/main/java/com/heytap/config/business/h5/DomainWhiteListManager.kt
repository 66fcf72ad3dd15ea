/*
 * Decides whether a URL's host is an allowed domain for H5 pages, checking a built-in list chosen
 * by environment and a list loaded from group config under domainWhiteHost. The server list is
 * parsed on a background coroutine and swapped in on the main thread. Until that finishes, checks
 * see only the built-in list or the previous server list.
 */
package com.heytap.config.business.h5

import android.net.ParseException
import android.net.Uri
import android.text.TextUtils
import app.pref.PrefsHelper
import com.heytap.common.json.JsonArray
import com.heytap.config.GroupConfigManager
import com.heytap.struct.webservice.executor.AppExecutors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * h5白名单管理类
 */
object DomainWhiteListManager: GroupConfigManager() {

    private const val domainWhiteHostKey = "domainWhiteHost"

    // 服务器下发的白名单
    private val serverWhiteList = mutableListOf<String>()
    // 默认白名单
    private val defaultWhiteList: List<String> = listOf(
        if (isProductionEnv()) "cdn.alpha-media.example" else "test.beta-site.example",
        "gamma-site.example", "delta-site.example", "beta-site.example", "epsilon-site.example",
        "zeta-site.example", "eta-site.example", "alpha-media.example", "theta-site.example",
        "iota-site.example", if (!isProductionEnv()) "kappa-site.example" else "alpha-media.example"
    )

    override fun initDefaultValue() {
    }


    override fun onDataLoad() {
        val jsonArray = getGroupByKey<JsonArray>(domainWhiteHostKey, JsonArray::class.java)
        parseWhiteList(jsonArray)
    }

    private fun parseWhiteList(jsonArray: JsonArray?) {
        if (jsonArray == null) return
        GlobalScope.launch {
            try {
                val list = mutableListOf<String>()
                for (i in 0 until jsonArray.size) {
                    list.add(getValueByIndex<String>(i, jsonArray, String::class.java))
                }
                AppExecutors.runOnMainThread {
                    // A parse error skips this block through the catch below, so the previous
                    // server list stays in place.
                    serverWhiteList.clear()
                    serverWhiteList.addAll(list)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 判断url是否是白名单内的域名
     */
    @JvmStatic
    fun isWhiteListedUrl(url: String?): Boolean {
        if (url == null) return false
        return try {
            if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) {
                return false
            }
            var host: String? = ""
            try {
                host = Uri.parse(url)?.host
            } catch (ignored: Exception) {
            }
            defaultWhiteList.any { whiteListUrl -> host?.endsWith(".${whiteListUrl}") == true }
                    || serverWhiteList.any { whiteListUrl -> host?.endsWith(".${whiteListUrl}") == true }
        } catch (ignored: ParseException) {
            false
        }
    }

    fun isProductionEnv(): Boolean {
        val versionName = PrefsHelper.getEnvConfig()
        // An empty stored value counts as production.
        if(TextUtils.isEmpty(versionName)){
            return true
        }
        // 0 生产环境
        return versionName.toInt() == 0
    }
}
