/*
 * Holds one SDK ad as feed content, defaulting to an empty SdkAdBean, the "video" source and the
 * AD_TRANSPARENT index. The ids and red-packet info are read from sdkAd at construction. uniqueAd
 * starts null and is set later; it drives needUniqueAd, getAdUid and the preload URL.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.RedPacketInfo
import com.heytap.video.pb.pojo.ad.SdkAdBean
import com.heytap.yoli.component.constants.StyleServerType
import com.ixtavio.feed.api.ad.UniqueAd

class UnifiedAdTransparentEntity(val sdkAd: SdkAdBean = SdkAdBean(), fromId: String = "video", index: Int = StyleServerType.AD_TRANSPARENT.type) : DrareVanContentEntity(fromId, index) {

    var delete: Boolean = false
    var fromItemReplace: Boolean = false
    /**
     * Without these JVM names, the property's getter would clash with the overridden isPlayable()
     * function.
     */
    @get:JvmName("playableValue") @set:JvmName("playableValue")
    var isPlayable: Boolean = false

    override fun isPlayable(): Boolean = isPlayable
    var uniqueAd: UniqueAd? = null

    override var articleId: String = sdkAd.id

    @get:JvmName("advertPlayableValue") @set:JvmName("advertPlayableValue")
    var isAdvertPlayable: Boolean = true

    override fun isAdvertPlayable(): Boolean = isAdvertPlayable

    val adReqId = sdkAd.adReqId

    val adClickPosId = sdkAd.adPosId


    /**
     * The red packet's batch number, order id and copywriter are captured once, when the entity is
     * created.
     */
    val redPacketInfo = sdkAd.redPacket.run {
        RedPacketInfo(this.rpBatchNo, this.orderId, this.copywriter)
    }
    /**
     * A value of -1 means no insert position has been set.
     */
    var insertAdPos = -1


    /**
     * Maps adMode 0 to "hardAd" and 1 to "contentAd"; any other mode gives an empty string.
     */
    fun getAdModeValue(): String {
        return when(sdkAd.adMode) {
            0 -> "hardAd"
            1 -> "contentAd"
            else -> ""
        }
    }

    @get:JvmName("adModeValueText")
    val adModeValue: String get() = getAdModeValue()

    /**
     * True until a uniqueAd has been attached.
     */
    fun needUniqueAd(): Boolean {
        return uniqueAd == null
    }


    fun getAdUid(): String {
        return uniqueAd?.adUid ?: ""
    }

    /**
     * In video mode this returns the video cover URL, otherwise the first material's URL. It
     * returns null when uniqueAd is null.
     */
    override fun getCanPreloadImageUrl(): String? {
        return if (uniqueAd?.isVideoMode == true) {
            uniqueAd?.videoCover?.url
        } else {
            uniqueAd?.materials?.firstOrNull()?.url
        }
    }
}
