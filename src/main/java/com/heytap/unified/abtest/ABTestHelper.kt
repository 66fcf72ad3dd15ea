/*
 * Reads the comment-SDK offline switch from the UnifiedABTestManager singleton, which must be
 * initialized first or its config access throws.
 */
package com.heytap.unified.abtest

class ABTestHelper {

    companion object {
        private const val TAG = "UnifiedABTestHelper"
        const val COMMENT_SDK_OFFLINE_KEY: String = "ABTest.comment_sdk_offline"

        val isCommentSdkOffline: Boolean
            /**
             * 是否关闭评论SDK
             *
             * @return 配置值为 1 时返回 true
             */
            get() {
                val value = UnifiedABTestManager.instance
                    .getConfigValue(COMMENT_SDK_OFFLINE_KEY)
                "value = $value"
                // Only exactly "1" yields true; "true" gives false.
                return "1" == value
            }
    }
}
