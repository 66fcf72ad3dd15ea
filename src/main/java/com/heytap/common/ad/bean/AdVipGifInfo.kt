/*
 * Holds a VIP gift package's id, tag, open days and token.
 */
package com.heytap.common.ad.bean

import androidx.annotation.Keep

@Keep
class AdVipGifInfo {
    var openDays = 0 // 开通天数
    var id = -1 // 礼包Id
    var tag = "" // 礼包标签
    var vipType = ""
    var vipToken = ""
}
