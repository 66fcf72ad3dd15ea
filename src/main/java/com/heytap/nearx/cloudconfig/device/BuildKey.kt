package com.heytap.nearx.cloudconfig.device

/** Identifies one controller instance: the product plus the build info it was built with. */
data class BuildKey(
    val productId: String,
    val channelId: String,
    val buildNo: String,
    val region: String,
    val adg: Int,
    val brand: String
)
