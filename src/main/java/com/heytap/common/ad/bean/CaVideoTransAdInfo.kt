/*
 * Wraps an ad slot's position, ecpm and module with optional red-packet and unique-ad data;
 * transFromSdkAd builds one from a PbAdSdk.SdkAd and leaves uniqueAd null.
 */
package com.heytap.common.ad.bean

import com.heytap.common.ad.cavideo.ICaVideoAdRender
import com.heytap.video.pb.ad.PbAdSdk
import com.ixtavio.feed.api.ad.UniqueAd

open class CaVideoTransAdInfo(
    val adPosId: String,
    val pos: Int,
    val ecpm: Int,
    val moduleId: String,
    var redPacketInfo: RedPacketInfo? = null,
    var uniqueAd: UniqueAd? = null,
): YoliUnifiedAdInfo() {

    init {
        // Runs once at construction, so a uniqueAd assigned later does not change adUid; a null
        // uniqueAd gives an empty id.
        adUid = uniqueAd?.adUid ?: ""
    }
    var adRender: ICaVideoAdRender? = null

    /**
     * 广告透传id
     */
    var adReqId: String? = null

    var requestID: String? = null

    override fun toString(): String {
        return "CaVideoTransAdInfo(adPosId='$adPosId', pos=$pos, ecpm=$ecpm, moduleId='$moduleId', redPacketInfo=$redPacketInfo, uniqueAd=$uniqueAd, adRender=$adRender, adReqId=$adReqId, requestID=$requestID)"
    }
}

fun transFromSdkAd(sdkAd: PbAdSdk.SdkAd): CaVideoTransAdInfo {
    val redPacketInfo = RedPacketInfo(sdkAd.redPacket.rpBatchNo, sdkAd.redPacket.orderId, sdkAd.redPacket.copywriter)
    // adId and adReqId are not constructor parameters, so apply sets them after construction;
    // adRender and requestID stay null.
    return CaVideoTransAdInfo(sdkAd.adPosId, sdkAd.pos, sdkAd.ecpm, sdkAd.adModuleId, redPacketInfo)
        .apply {
            adId = sdkAd.id
            adReqId = sdkAd.adReqId
        }
}
