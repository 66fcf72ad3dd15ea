package com.heytap.yoli.payhistory.constants

/**
 * 支付历史排序的枚举class
 *
 */
enum class PayHistorySort(val value: Int) {
    // 顺序
    ORDER_NEAR_TO_FAR(1),

    // 逆序
    ORDER_FAR_TO_NEAR(2)
}
