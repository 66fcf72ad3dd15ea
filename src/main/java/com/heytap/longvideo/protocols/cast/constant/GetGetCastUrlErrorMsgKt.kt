/*
 * Maps a cast-URL error code to a fixed English message string.
 */
package com.heytap.longvideo.protocols.cast.constant

/**
 * 获取投屏链接失败的原因码表
 */
fun getGetCastUrlErrorMsg(@GetCastUrlError errorCode: Int) = when (errorCode) {
    // Codes match by value, and any code with no branch, such as 99, falls to else and returns
    // "unknown errorCode:99" instead of throwing.
    GetCastUrlError.ERROR_CODE_NETWORK -> "network not available"
    GetCastUrlError.ERROR_CODE_NOT_LOGIN -> "user not login"
    GetCastUrlError.ERROR_CODE_BASE_MODE -> "user base function mode"
    GetCastUrlError.ERROR_CODE_VIP_AUTH_FAIL -> "vip auth fail"
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_FAIL -> "get cast url fail"
    GetCastUrlError.ERROR_CODE_PRE_AUTH_SUPPORT_CAST -> "pre auth not support cast"
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_EMPTY -> "get cast url empty"
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_VIP_AUTH_FAIL -> "get cast url:vip auth fail"
    else -> "unknown errorCode:$errorCode"
}
