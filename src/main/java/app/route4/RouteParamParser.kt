/*
 * handle takes the postcard's URI string, or its path when no URI is set, and parseQuery turns the
 * part after '?' into a map. applyParams then passes that map through ShowOnLock and writes each
 * resulting pair onto the same postcard as a string extra.
 */
package app.route4

import android.util.ArrayMap
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.utils.ShowOnLock
import app.log4.YoliLog
import app.common3.BuildFlags

/**
 * 解析 postcard 的 uri（没有则用 path）中的查询参数，并以字符串形式写入 postcard
 */
class RouteParamParser {
    private fun parseQuery(s: String): ArrayMap<String, String> {
        // Limit 2 splits only at the first '?', so "/a?x=1?y" keeps "x=1?y" as the query; with no
        // '?' the map stays empty.
        val route = s.split(Regex("\\?"), limit = 2)
        val meta = ArrayMap<String, String>()
        if (route.size > 1) {
            val map = CommonDeeplink.DeeplinkHelper.parseDeepLinkParams(route[1], true)
            if (map != null && map.size > 0) {
                meta.putAll(map)
            }
        }
        return meta
    }

    private fun applyParams(postcard: Postcard, sfp: Map<String, String>) {
        // Only the returned map is written, so keys that ShowOnLock adds or drops decide the
        // extras.
        val filter = ShowOnLock.addShowWhenLockedParam(sfp)
        if (BuildFlags.isDebug) {
            YoliLog.debug("RouteParameterHandler", "before:${sfp},after:$filter")
        }
        for (key in filter.keys) {
            postcard.withString(key, filter[key])
        }
    }


    fun handle(postcard: Postcard) {
        val uri = postcard.getUri()?.toString() ?: postcard.path

        val params = parseQuery(uri)
        applyParams(postcard, params)
    }

}
