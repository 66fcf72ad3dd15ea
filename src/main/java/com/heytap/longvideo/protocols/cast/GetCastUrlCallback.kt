/*
 * Reports either a resolved cast URL or a failure code and message.
 */
package com.heytap.longvideo.protocols.cast

interface GetCastUrlCallback {
    fun onGetCastUrlSuccess(url: String)

    fun onGetCastUrlFail(code: Int, msg: String)
}
