/*
 * Builds request IDs from the current time in milliseconds followed by characters 8 to 23 of the
 * device ID, and hands them out through a one-slot cache.
 */
@file:JvmName("RequestIdUtil")

package com.heytap.yoli.component.utils

import app.valdanix.LaunchTracer

/*
 * requestId 请求ID生成
 */

var cachedRequestId: String = ""

const val REQUEST_ID_KEY = "requestId"

/**
 * Alternates: a call that creates an ID also caches it, so the next call returns that same ID and
 * empties the cache.
 */
fun takeRequestId(): String {
    if (cachedRequestId.isNotEmpty()) {
        LaunchTracer.trace("generateRequestIdFromCache")
        val result = cachedRequestId
        cachedRequestId = ""
        return result
    }
    cachedRequestId = createRequestId()
    return cachedRequestId
}

/**
 * 创建请求ID
 */
fun generateRequestId(): String =
    "${System.currentTimeMillis()}${DeviceIdProvider.getDeviceId().substring(8, 24)}"

fun createRequestId(): String = generateRequestId()

fun generateNewRequestId(): String = generateRequestId()
