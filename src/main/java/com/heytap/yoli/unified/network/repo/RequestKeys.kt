/*
 * Shared key constants for request parameters, the request body, the ad tag and the client request
 * time.
 */
package com.heytap.yoli.unified.network.repo

object RequestKeys {
    const val REQUEST_PARAM_KEY = "feeds_video_request_param"
    const val REQUEST_BODY_KEY = "query_request_body"

    /**
     * 用于标记广告自身的 tag
     */
    const val CA_AD_TAG_KEY = "ca_ad_tag"
    const val CLIENT_REQUEST_TIME_KEY = "clientRequestTime"
}
