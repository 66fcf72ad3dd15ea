/*
 * Serializable mutable record of a red packet's batch number, order id and copy text, all
 * nullable.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

data class RedPacketInfo (var rpBatchNo: String? = null,         //红包批次号
                          var orderId: String? = null,         //红包订单号
                          var copywriter: String? = null        //红包文案
): Serializable
