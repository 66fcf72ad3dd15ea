/*
 * Serializable holder for an ad red-packet pool's order number, batch number and display text.
 */
package com.heytap.video.pb.pojo.ad

import java.io.Serializable

data class RedPacketInfoBean(
    var orderId: String? = null,// 广告红包池订单号
    var rpBatchNo: String? = null,// 广告红包池批次号
    var copywriter: String? = null,// 动效元素渲染文案,后台配置
) : Serializable
