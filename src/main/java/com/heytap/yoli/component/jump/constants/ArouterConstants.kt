/*
 * Holds the router path and extra-key constants for the H5 detail page and decides whether a deep
 * link belongs to a fixed set of pages, by matching substrings against route-table entries. The
 * set is built lazily, once, on the first isShowOnLock call, from the six paths listed in
 * showOnLockDpList.
 */
package com.heytap.yoli.component.jump.constants

import app.common3.BuildFlags
import logging.AppLog
import app.router2.RouteTable

/**
 * ARouter常量定义
 */
object ArouterConstants {
    /**
     * 日志标签
     */
    private const val TAG = "ArouterConstants"

    /**
     * H5页面Arouter跳转路径
     */
    const val DETAIL_PATH = "/YoliH5/detail"

    /**
     * H5页面URL参数key
     */
    const val KEY_URL = "url"
    const val KEY_AD_ID = "ad_id"
    const val KEY_AD_TITLE = "ad_title"
    const val KEY_IS_AD = "is_ad"
    const val KEY_TITLE_STYLE = "titleStyle"

    private val showOnLockDpList by lazy {
        // 获取DetailPath
        val detailPathList = mapOf(
            /**
             * H5详情页Arouter跳转路径
             */
            Pair("H5详情页", DETAIL_PATH),

            /**
             * 片单页Arouter跳转路径
             */
            Pair("片单页", "/sheet/longvideo/sheetview"),

            /**
             * 长视频详情页Arouter跳转路径
             */
            Pair("长视频详情页", "/detail/longvideo/videodetail"),

            /**
             * 短剧详情页Arouter跳转路径
             */
            Pair("短剧详情页", "/tellaTo/detail"),

            /**
             * 短剧书架页Arouter跳转路径
             */
            Pair("短剧书架页", "/tellaTo/home"),

            /**
             * 长视频自定义专题页Arouter跳转路径
             */
            Pair("长视频自定义专题页", "/home/longvideo/videoSpecial")
        ).values.toMutableList()

        // Collects the key and then the value of each route-map entry whose value is one of the
        // listed paths. A full match yields 12 strings, and a link matches if it contains either
        // one of a pair.
        val finalList = mutableListOf<String>()
        val iterator = RouteTable.getRouteMap().entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // remove drops only one occurrence, so each path is taken from its first matching
            // entry and later entries with the same value are skipped. Once all six are found the
            // scan stops early; if a path is missing, the whole map is read.
            if (detailPathList.remove(entry.value)) {
                finalList.add(entry.key)
                finalList.add(entry.value)
                if (detailPathList.isEmpty()) {
                    break
                }
            }
        }

        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "final list $finalList")
        }
        finalList
    }

    /**
     * True when the link contains either string of the pair returned by RouteTable.h5Route.
     */
    fun isMatchingPair(dpLink: String): Boolean {
        val matchingPair = RouteTable.h5Route()
        return dpLink.contains(matchingPair.first) || dpLink.contains(matchingPair.second)
    }

    fun isShowOnLock(dpLink: String): Boolean {
        for (dp in getShowOnLockDpList()) {
            if (dpLink.contains(dp)) {
                if (BuildFlags.isDebug) {
                    AppLog.debug(TAG, "$dpLink contains $dp")
                }
                return true
            }
        }

        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "$dpLink cannot be matched in the showOnLockDpList")
        }
        return false
    }

    // The lazy property's own getter already takes the JVM name getShowOnLockDpList.
    @JvmName("showOnLockDps")
    private fun getShowOnLockDpList(): List<String> {
        return showOnLockDpList
    }
}
