package com.heytap.yoli.commoninterface.follow.model

import androidx.annotation.Keep

/**
 *FileName: FollowRequestParam
 *Description : 关注传参
 */
@Keep
data class FollowRequestParam(
        /**
         * 账号提供方
         */
        var mediaSource: String? = null,
        /**
         * 关注账号id
         */
        var mediaId: String? = null,
        /**
         * 文章ID
         */
        var fromDocid: String? = null,
        /**
         * 页码
         */
        var locationNumber: Int? = null
)
