/*
 * Fixed SDK identifiers and endpoints, where isDebug chooses between the test and the production
 * API host.
 */
package com.letv.android.sdk.constant

object SdkConfig {
    const val pCode = "YOUR_PCODE"
    const val appid = "YOUR_APP_ID"
    const val port = "6990"

    private const val API = "https://sdk-mob-app.video.example/"
    private const val TAPI = "http://t-sdk-mob-app.video.example/"
    const val timeUrl = "http://dynamic.app.m.video.example/android/dynamic.php?mod=mob&ctl=timestamp&act=timestamp"

    var isDebug = false

    /**
     * Evaluated at each call, so isDebug only affects BaseApi objects created after it is set.
     */
    fun getAPI(): String = if (isDebug) TAPI else API
}
