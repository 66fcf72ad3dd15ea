/*
 * Keeps a list of current-to-target deeplink pairs parsed from the longVideoWidgetDP config string
 * and finds the pair whose current uri matches a given uri. parseConfig runs on every load and
 * every refresh. findTransformEntity only reads dpTransformList, so it returns null while no parse
 * has succeeded.
 */
package com.heytap.config.business

import android.net.Uri
import androidx.annotation.Keep
import app.common3.BuildFlags
import app.log4.YoliLog
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.config.GroupConfigManager

object ShortcutDeeplinkConfigManager : GroupConfigManager() {
    private const val TAG = "ShortcutDeeplinkConfigManager"
    private const val KEY_LONG_VIDEO_WIDGET_DP = "longVideoWidgetDP"

    var dpTransformList: List<DpTransformEntity>? = null
        private set

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedConfigs: List<String>?) {
        parseConfig()
    }

    private fun parseConfig() {
        // A missing key gives an empty JSON array. A parse exception skips the assignment, so
        // dpTransformList keeps its previous value instead of being cleared.
        val jsonStr = getStrGroupByKey(KEY_LONG_VIDEO_WIDGET_DP, "[]")
        try {
            dpTransformList = JsonUnified.fromJson<List<DpTransformEntity>>(
                jsonStr, object : TypeToken<List<DpTransformEntity>>() {}.getType()
            )
        } catch (e: Exception) {
            YoliLog.info(TAG, "getDpTransformList: exception = $e")
        }
        if (BuildFlags.isDebug) {
            YoliLog.info(TAG, "parseConfig: longVideoWidgetDP = $dpTransformList")
        }
    }

    override fun initDefaultValue() {}

    /**
     * 根据短视频挂件中长剧场的uri的query参数查找重定向的deeplink配置
     *
     * @param uri 短视频挂件中长剧场的uri
     * @return DpTransformEntity
     */
    fun findTransformEntity(uri: Uri): DpTransformEntity? {
        // 定义一个uri比较函数，openFrom, linkValue这两个参数必须相同
        fun compareUri(uri1: Uri?, uri2: Uri?): Boolean {
            if (uri1 == null || uri2 == null) return false
            val openFrom1 = uri1.getQueryParameter("openFrom")
            val openFrom2 = uri2.getQueryParameter("openFrom")
            val linkValue1 = uri1.getQueryParameter("linkValue")
            val linkValue2 = uri2.getQueryParameter("linkValue")
            return uri1.path == uri2.path && uri1.host == uri2.host
                    && openFrom1 == openFrom2 && linkValue1 == linkValue2
        }

        // The first matching entry wins. An entry whose current string fails to parse counts as no
        // match, and the search goes on.
        val transformEntity = dpTransformList?.find {
            var currentUri: Uri? = null
            try {
                currentUri = Uri.parse(it.current)
            } catch (e: Exception) {
                YoliLog.info(TAG, "RouteShortcutInterceptor, current uri parse exception: $e")
            }
            compareUri(currentUri, uri)
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "uri=$uri, transformEntity=$transformEntity")
        }

        return transformEntity
    }

    @Keep
    data class DpTransformEntity(val current: String, val target: String)
}
