package com.heytap.video.pb.pojo.shortvideo

import com.heytap.video.pb.pojo.common.AppInfoBean
import java.io.Serializable

/**
 * 关联内容
 */
data class RelationInfoBean(
        var id: String? = null,
        var eid: String? = null,
        var title: String? = null,
        var images: List<String>? = null,
        var source: String? = null,
        var sourceMedia: String? = null,
        var deeplink: String? = null,
        var tags: List<String>? = null,
        var category: String? = null,
        var subCategory: String? = null,
        var area: String? = null,
        var year: String? = null,
        var contentType: Int = 0,
        var styleType: Int = 0,
        var appInfo: AppInfoBean? = null,
        var issuedReason: String? = null,
) : Serializable
