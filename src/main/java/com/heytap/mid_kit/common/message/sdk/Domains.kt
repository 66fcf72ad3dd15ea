/*
 * Compile-time constants for the message service's bare host names and their https URLs, one pair
 * each for the test, dev and release environments.
 */
package com.heytap.mid_kit.common.message.sdk

class Domains {

    companion object {
        /**
         * TEST_HOST and DEV_HOST are built from these names by string templates, which keeps them
         * compile-time constants.
         */
        const val TEST_BASE_URL = "notify-test.example"
        const val DEV_BASE_URL = "comment-dev.example"

        const val RELEASE_BASE_URL = "message-release.example"

        // 测试环境
        const val TEST_HOST = "https://${TEST_BASE_URL}"

        // 开发环境
        const val DEV_HOST = "https://${DEV_BASE_URL}"

        // 真实环境
        const val RELEASE_HOST = "https://release.example"
    }
}
