package com.heytap.yoli.tellaTo.utils

/**
 * 数据类：存储解锁信息
 */
data class UnlockInfo(
    val start: Int,           // 开锁集数
    val end: Int,             // 结锁集数
    val unlockCoverUrl: String?,     // 解锁封面
    val deepUrl: String?,     // 跳转链接
)
