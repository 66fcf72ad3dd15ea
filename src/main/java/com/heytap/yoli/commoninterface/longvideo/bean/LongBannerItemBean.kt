/*
 * Holds a banner's URL, title and subtitle; the subscribe checks delegate to contentEntity and
 * return false when it is null.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

data class LongBannerItemBean(
    val url: String,
    var bannerTitle: String? = "",
    var bannerSubTitle: String? = "",
    var contentEntity: SignContentEntity? = null
) {
    fun canShowSubscribeBtn(): Boolean = contentEntity?.canShowSubscribeBtn() ?: false

    fun hasSubscribed(): Boolean = contentEntity?.hasSubscribed() ?: false
}
