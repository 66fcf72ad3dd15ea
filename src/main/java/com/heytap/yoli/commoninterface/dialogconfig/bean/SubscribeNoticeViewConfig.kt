/*
 * Notice-view config whose one mutable field, chaseAlbumStatus, is what isTelveNex checks.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

import androidx.annotation.Keep

@Keep
data class SubscribeNoticeViewConfig(
    val onlineTime: String,
    val sid: String,
    val recommendInfo: String, //推荐语
    val title: String,
    var chaseAlbumStatus: String,
    val buttonLinkType: Int,
    val buttonLinkValue: String,
) : BaseDialogConfig() {

    fun isTelveNex(): Boolean {
        // True only for exactly "1"; "01", " 1" or an empty string all give false.
        return chaseAlbumStatus == "1"
    }

}
