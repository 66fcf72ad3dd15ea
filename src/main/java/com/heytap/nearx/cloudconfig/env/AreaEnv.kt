package com.heytap.nearx.cloudconfig.env

import com.heytap.env.TestEnv
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.api.AreaCode
import java.util.concurrent.ConcurrentHashMap

/**
 * Update hosts of the config service per area. The tree carries no host names, so the app sets
 * them ([setAreaUrl]); an area without one has an empty url and no update request is made for it.
 */
object AreaEnv {

    private val areaUrls = ConcurrentHashMap<AreaCode, String>()

    @JvmStatic
    fun setAreaUrl(area: AreaCode, url: String) {
        areaUrls[area] = url
    }

    @JvmStatic
    fun areaUrl(area: AreaCode): String = areaUrls[area] ?: ""

    /** Url of the config host for [path] in the global (non-CN) area. */
    @JvmStatic
    fun configUrl(path: String): String {
        val base = areaUrl(AreaCode.SEA)
        if (base.isEmpty()) return ""
        return if (path.isEmpty()) base else base.trimEnd('/') + "/" + path.trimStart('/')
    }

    @JvmStatic
    fun cnUrl(): String = areaUrl(AreaCode.CN)

    @JvmStatic
    fun testUrl(env: Env): String = if (env.isDebug()) TestEnv.cloudConfigUrl() else cnUrl()
}
