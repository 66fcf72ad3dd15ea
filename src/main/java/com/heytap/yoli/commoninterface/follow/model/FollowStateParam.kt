/*
 * Carries the context of a follow action: source page, article and account details, and category;
 * only sourcePageInfo is required, and every other field defaults to null.
 */
package com.heytap.yoli.commoninterface.follow.model

import androidx.annotation.Keep
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 *FileName: FollowStateParam
 *Description : 关注状态传参
 */
@Keep
data class FollowStateParam(
        /**
         * 来源信息
         */
        var sourcePageInfo: SourcePageInfo,
        /**
         * 标题
         */
        var title: String? = null,
        /**
         * 文章ID
         */
        var docID: String? = null,
        var mediaID: String? = null,
        /**
         * 账号名称
         */
        var mediaName: String? = null,
        /**
         * 内容分类名称
         */
        var category: String? = null,
        /**
         * 账号提供方
         */
        var contentProvider: String? = null,
        /**
         * 内容分类id
         */
        var categoryCode: String? = null
) {
    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it; set
     * it after construction.
     */
    var info: UnifiedVideoArticleEntity? = null
}
