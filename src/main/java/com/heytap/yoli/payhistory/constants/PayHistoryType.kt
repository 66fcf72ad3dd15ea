package com.heytap.yoli.payhistory.constants

/**
 * 数据类型的枚举class
 *
 */
enum class PayHistoryType(val value: Int) {
    // 数据类型：节目
    PROGRAM(1),

    // 数据类型： 会员
    MEMBER(2)
}
