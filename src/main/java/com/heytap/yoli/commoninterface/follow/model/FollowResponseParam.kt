package com.heytap.yoli.commoninterface.follow.model

import androidx.annotation.Keep

/**
 *FileName: FollowResponseParam
 *Description : 关注返回
 */
@Keep
data class FollowResponseParam(
        var requestParamList: List<FollowRequestParam>? = null,
        /**
         * 是否成功
         */
        var success: Boolean = true,
        var message: String? = null,
        /**
         * 错误信息
         */
        var errorMessage: String? = null,
        /**
         * 订阅状态
         */
        var followStatus: Boolean = false
)
