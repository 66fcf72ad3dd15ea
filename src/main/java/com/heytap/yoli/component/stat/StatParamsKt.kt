@file:JvmName("StatParamsKt")

package com.heytap.yoli.component.stat

import app.launch.LaunchParamsUtil
import app.stat.StatisticsPageTracker
import java.util.LinkedHashMap

@JvmOverloads
fun buildParams(
    pageId: String? = StatisticsPageTracker.getLastPageId(),
    adLocation: String? = null
): Map<String, String> {
    return LinkedHashMap<String, String>().apply {
        putIfPresent("visitFrom", LaunchParamsUtil.getPreviousFrom())
        // A null pageId falls back to the last tracked page, so Java callers passing null get the
        // same value as the default.
        putIfPresent("pageID", pageId ?: StatisticsPageTracker.getLastPageId())
        putIfPresent("spageID", StatisticsPageTracker.getParentPageId())
        putIfPresent("smoduleID", StatisticsPageTracker.getParentModuleId())
        putIfPresent("smoduleTitle", StatisticsPageTracker.getParentModuleTitle())
        putIfPresent("smoduleType", StatisticsPageTracker.getParentModuleType())
        putIfPresent("smodulePos", StatisticsPageTracker.getParentModulePos())
        putIfPresent("adLocation", adLocation)
    }
}

/** The common stat params of a list or detail request on the current page. */
fun getCommonStatParams(): Map<String, String> = buildParams()

/** The stat params of a feed request made on page [pageId] (the last tracked page when null). */
fun getNordeRelParams(pageId: String?): Map<String, String> = buildParams(pageId)

/** The stat params of a preload request; [preloadId] tags the preload, the page is the current one. */
@Suppress("UNUSED_PARAMETER")
fun getPreloadStatParams(preloadId: String?): Map<String, String> = buildParams()

fun defaultParams(): Map<String, String> = buildParams()

fun commonParams(): Map<String, String> = buildParams()

fun statParams(): Map<String, String> = buildParams()

fun buildCommonParams(): Map<String, String> = buildParams()

/** The stat params of a page request for page [pageId] (the last tracked page when null). */
fun buildPageParams(pageId: String?): Map<String, String> = buildParams(pageId)

fun buildStatRequest(pageId: String?): Map<String, String> = buildParams(pageId)

fun pageParams(pageId: String?): Map<String, String> = buildParams(pageId)

/**
 * Null and the "-1" placeholder are both dropped, so the map only holds keys that carry a real
 * value.
 */
private fun MutableMap<String, String>.putIfPresent(key: String, value: String?) {
    if (value == null) return
    if ("-1" == value) return
    put(key, value)
}

@Throws(IllegalAccessException::class, InstantiationException::class)
fun <T : StatReporter2> create(
    data: Map<String, String>,
    clazz: Class<T>
): T {
    val ins = clazz.newInstance()
    // The caller's map is copied, so later changes to data do not reach the reporter.
    val map = LinkedHashMap(data)
    ins.setParamMap(map)
    return ins
}
