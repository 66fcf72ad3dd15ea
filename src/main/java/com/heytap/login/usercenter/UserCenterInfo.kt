/*
 * Holds an account's user center state as read-only fields. Only basicUserInfo may be null.
 */
package com.heytap.login.usercenter

data class UserCenterInfo(
    val token: String,
    val nickName: String,
    val fakeUid: String,
    val boundPhone: String,
    val region: String,
    val accountDeviceId: String,
    val basicUserInfo: BasicUserInfo2?,
    val isLogin: Boolean,
    val ageLevel: String
)
