/*
 * Carries a video article's ids, title, view type and category string as an AdRequestInfo, with
 * empty or zero defaults.
 */
package com.heytap.common.ad.bean

import adinfo.AdRequestInfo

data class BackAldaNorRequestBean(
    var videoArticleId: String = "",
    var videoArticleSource: String = "",
    var videoFromId: String = "",
    var videoTitle: String = "",
    var videoViewType: Int = 0,
    var videoPublisherInfoId: String = "",
    var videoCategoryListStr: String = "",
): AdRequestInfo
