/*
 * Int annotation that bounds the error codes a cast-URL request may report, with the values held
 * in its companion.
 */
package com.heytap.longvideo.protocols.cast.constant

import androidx.annotation.IntDef

/**
 * Codes 0 to 4 and 41 to 43 are accepted here, and lint flags other literals at annotated
 * parameters.
 */
@IntDef(
    GetCastUrlError.ERROR_CODE_NETWORK,
    GetCastUrlError.ERROR_CODE_NOT_LOGIN,
    GetCastUrlError.ERROR_CODE_BASE_MODE,
    GetCastUrlError.ERROR_CODE_VIP_AUTH_FAIL,
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_FAIL,
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_EMPTY,
    GetCastUrlError.ERROR_CODE_GET_CAST_URL_VIP_AUTH_FAIL,
    GetCastUrlError.ERROR_CODE_PLAYER_RELEASE
)
@Retention(AnnotationRetention.SOURCE)
annotation class GetCastUrlError {
    /**
     * Values are not contiguous: general failures sit at 0 to 5, while the URL-fetch and player
     * cases use 41 to 43.
     */
    companion object {
        //网络异常
        const val ERROR_CODE_NETWORK = 0

        //用户未登录
        const val ERROR_CODE_NOT_LOGIN = 1

        //基本模式
        const val ERROR_CODE_BASE_MODE = 2

        //vip 鉴权失败
        const val ERROR_CODE_VIP_AUTH_FAIL = 3

        //投屏链接获取失败
        const val ERROR_CODE_GET_CAST_URL_FAIL = 4

        //预鉴权不支持投屏
        const val ERROR_CODE_PRE_AUTH_SUPPORT_CAST = 5

        //获取到的投屏链接为空
        const val ERROR_CODE_GET_CAST_URL_EMPTY = 41

        //vip 鉴权失败，不支持投屏
        const val ERROR_CODE_GET_CAST_URL_VIP_AUTH_FAIL = 42

        //播放器已销毁
        const val ERROR_CODE_PLAYER_RELEASE = 43
    }
}
