/*
 * Extra ad display fields; only jumpText can be changed, and it defaults to an empty string.
 */
package com.heytap.common.ad.scene.patch.bean

data class ExtraInfo(
    /** 倒计时文案 */
    val countDownContent: String?,

    val playType:String?,

    /** 特征字段 */
    val featureType:Int?,

    /** 跳转按钮文案 */
    var jumpText:String? = ""
) {

}
