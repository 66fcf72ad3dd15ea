/*
 * Holds the detail-page copy, button text and link data, and picks which link to open.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

data class DetailCopy(
        val detailTitle: String,
        val detailSubTitle: String,
        val detailButton: String,
        val jumpType: Int,
        val linkType: Int,
        val deepLink: String,
        val defaultLink: String,
        val vipBarIcon: String?
) {

    fun getValidUrl(): String {
        // Uses deepLink only when both types are nonzero; jumpType 1 with linkType 0 still gives
        // defaultLink.
        return if (jumpType == 0 || linkType == 0) {
            defaultLink
        } else {
            deepLink
        }
    }
}
