/*
 * Reads feed-request values from the QueryParam's string map. Each returns a fixed default when
 * the receiver is null or the entry is missing, except getPageId, which returns null. Calling any
 * of them on a non-null QueryParam that has no map stores an empty one.
 */
@file:JvmName("QueryParamFeedsVideoUtilKt")

package com.heytap.yoli.utils

import com.heytap.yoli.unified.network.repo.QueryParam

/**
 * 获取刷新的次数
 */
fun QueryParam?.getRefreshTimes(): Int {
    return this?.run {
        // A missing or non-numeric value gives 0, so "3" gives 3 and "abc" gives 0.
        getFeedsVideoRequestParams()["refreshTimes"]?.toIntOrNull() ?: 0
    } ?: 0
}

/**
 * 是否是下拉刷新
 */
fun QueryParam?.isPullDown(): Boolean {
    return this?.run {
        getFeedsVideoRequestParams()["isPullDown"]?.equals("true", true) ?: false
    } ?: false
}

/**
 * 广告位
 */
fun QueryParam?.getAdLocation(): String {
    return this?.run {
        getFeedsVideoRequestParams()["adLocation"]
    } ?: "-1"
}

/**
 * 频道ID
 */
fun QueryParam?.getChannelId(): String {
    return this?.run {
        getFeedsVideoRequestParams()["channel"]
    } ?: ""
}

/**
 * 获取当前页信息
 */
fun QueryParam?.getFromId(): String {
    return this?.run {
        getFeedsVideoRequestParams()["fromId"]
    } ?: ""
}

/**
 * 获取当前页信息
 */
fun QueryParam?.getPageId(): String? {
    return this?.run {
        getFeedsVideoRequestParams()["pageID"]
    }
}

/**
 * 推荐模式
 */
fun QueryParam?.getRecType(): String {
    return this?.run {
        getFeedsVideoRequestParams()["recType"]
    } ?: ""
}
