/*
 * Image ad whose redPacketInfo supplies the red-packet ids read by convertToAdEntity.
 */
package com.heytap.common.ad.bean

class YoliRedPacketImageAdInfo : YoliImageAdInfo() {
    var redPacketInfo: RedPacketInfo? = null
}
