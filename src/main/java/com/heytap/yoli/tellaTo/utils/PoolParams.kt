package com.heytap.yoli.tellaTo.utils

/**
 * 池参数
 */
data class PoolParams(
    val poolSize: Int,
    val source: String,
    val adNativeKey: String
)
