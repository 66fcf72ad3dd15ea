package com.heytap.mid_kit.common.message.sdk.bean

/** 用户 */
data class User(
    val userId: String,
    val name: String,
    val avatar: String,
    val source: String,
    val buuid: String,
    val imei: String,
    val status: Int,
    var createTime: Long
)
