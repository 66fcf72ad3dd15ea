/*
 * Converts protobuf SdkAd messages into app-side ad beans. One method copies fields into an
 * SdkAdBean with a nested RedPacketInfoBean; the other delegates to transFromSdkAd.
 */
package com.heytap.mid_kit.common.utils

import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.transFromSdkAd
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.pojo.ad.RedPacketInfoBean
import com.heytap.video.pb.pojo.ad.SdkAdBean

object AdDataTransUtils {
    @JvmStatic
    fun pbAdSdk2SdkAdBean(ad: PbAdSdk.SdkAd): SdkAdBean {
        // Arguments are positional, so their order must match the SdkAdBean constructor.
        return SdkAdBean(
            ad.id,
            ad.adPosId,
            ad.pos,
            ad.adTransparent.toStringUtf8(),
            ad.ecpm,
            RedPacketInfoBean(
                ad.redPacket.orderId,
                ad.redPacket.rpBatchNo,
                ad.redPacket.copywriter
            ),
            ad.adModuleId,
            ad.adReqId,
            ad.adMode
        )
    }

    @JvmStatic
    fun pbAdSdk2CaAdInfo(sdkAd: PbAdSdk.SdkAd): CaVideoTransAdInfo {
        return transFromSdkAd(sdkAd)
    }
}
