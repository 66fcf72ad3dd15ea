/*
 * Countdown settings: request interval (default 10), strategy id, page types.
 */
package com.heytap.mid_kit.common.bean

data class CountdownInfo(
    val requestInterval: Int = 10,
    val strategyId: String?,
    val pageTypeList: List<String>?
)
