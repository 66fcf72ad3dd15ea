/*
 * Base URL constants for test, dev, local mock and production user and topic hosts. There is no
 * logic here, and USER_TEST_URL_ALT holds the same value as USER_TEST_URL.
 */
package com.heytap.longvideo.framework.loginstate

/**
 * API服务地址
 */
object ServerUrls {
    const val USER_TEST_URL = "http://user-test.api.example/"
    const val VOD_TEST_URL = "http://vod-test.api.example/"
    const val VOD_DEV_URL = "http://vod-dev.api.example/"
    const val LOCAL_MOCK_URL = "http://10.117.236.191:4523/"
    const val USER_TEST_URL_ALT = "http://user-test.api.example/"
    const val USER_URL = "https://user.api.example/"
    const val TOPIC_URL = "https://topic.api.example/"
}
