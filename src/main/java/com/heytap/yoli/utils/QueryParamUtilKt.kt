/*
 * Gives QueryParam accessors for the feed parameter map, the request body and two typed fields.
 */
@file:JvmName("QueryParamUtilKt")

package com.heytap.yoli.utils

import com.heytap.yoli.unified.network.repo.QueryParam
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Creates and stores an empty map under "feeds_video_request_param" on first use, so later reads
 * and writes share the same map.
 */
internal fun QueryParam.getFeedsVideoRequestParams(): MutableMap<String, String?> {
    return (get("feeds_video_request_param") ?: mutableMapOf<String, String>().apply {
        addParam("feeds_video_request_param", this)
    }) as MutableMap<String, String?>
}

fun QueryParam.getRequestBody(): RequestBody {
    // When no body is stored, an empty body typed application/json is returned without being
    // stored.
    return (get("query_request_body") ?: RequestBody.create(
        MediaType.parse("application/json"), ""
    )) as RequestBody
}

val QueryParam?.caAdTag: String
    get() = QueryParamUtil.getParam2String(this, "ca_ad_tag")

val QueryParam?.clientRequestTime
    get() = QueryParamUtil.getParam2Long(this, "clientRequestTime")
