/*
 * Serializable record of one SDK ad result, built from a protobuf TransAdInfo by copyFrom, which
 * also nests the red-packet fields into a RedPacketInfoBean.
 */
package com.heytap.video.pb.pojo.ad

import com.heytap.mid_kit.common.network.pb.PbFeedList
import java.io.Serializable

data class SdkAdBean(
    var id: String = "", // sdk 广告原始id
    var adPosId: String = "", //sdk 广告位id
    var pos: Int = -1, //广告位置
    var adTransparent: String = "", //透传数据透传给ssp,格式任意
    var ecpm: Int = -1,//媒体竞价模式下的必选字段，返回ecpm的分，竞价广告有效
    var redPacket: RedPacketInfoBean = RedPacketInfoBean(),
    var adModuleId: String = "", //广告模块id，360、头条、gdt的唯一标识
    var adReqId: String? = null, //服务端生成，请求广告的唯一ID
    var adMode: Int = -1, //广告类型
    var adErrorMessage: String = "" // why the ad request failed, when it did
) : Serializable

/**
 * Arguments are passed by position, so reordering constructor parameters of the same type would
 * shift values without error; adErrorMessage is not passed and stays empty.
 */
fun copyFrom(transAdInfo: PbFeedList.TransAdInfo, adModuleId: String, adReqId: String?): SdkAdBean {
    // The adTransparent bytes are decoded as UTF-8 text.
    return SdkAdBean(
        transAdInfo.id,
        transAdInfo.adPosId,
        transAdInfo.pos,
        transAdInfo.adTransparent.toStringUtf8(),
        transAdInfo.ecpm,
        RedPacketInfoBean(
            transAdInfo.redPacket.orderId,
            transAdInfo.redPacket.rpBatchNo,
            transAdInfo.redPacket.copywriter
        ),
        adModuleId,
        adReqId,
        transAdInfo.adMode
    )
}
