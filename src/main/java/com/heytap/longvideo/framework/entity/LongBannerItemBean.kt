/*
 * Banner entry: a required url, plus a title and subtitle that can be changed, can be null and
 * default to empty.
 */
package com.heytap.longvideo.framework.entity

data class LongBannerItemBean(
    val url: String,
    var bannerTitle: String? = "",
    var bannerSubTitle: String? = ""
)
