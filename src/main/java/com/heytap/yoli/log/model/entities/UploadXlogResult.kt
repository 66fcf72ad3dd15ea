/*
 * Turns an upload reply, or an error, into the result that subscribers of the upload flow receive.
 * It also derives the folder part of the log URL.
 */
package com.heytap.yoli.log.model.entities

import androidx.annotation.Keep
import com.heytap.yoli.component.extendskt.hasText

@Keep
data class UploadXlogResult(
    val isSuccess: Boolean = false,
    val xLogUrl: String?,
    val errorMsg: String? = null
) {

    companion object {
        fun fromResponse(uploadXLogResponse: UploadXLogResponse): UploadXlogResult {
            // Success needs both a ret of zero and a downloadUrl that hasText accepts. Otherwise
            // the URL is dropped, but msg is still kept as errorMsg.
            return if (uploadXLogResponse.ret == 0 && uploadXLogResponse.data.downloadUrl.hasText()) {
                UploadXlogResult(
                    isSuccess = true,
                    xLogUrl = uploadXLogResponse.data.downloadUrl,
                    errorMsg = uploadXLogResponse.msg
                )
            } else {
                UploadXlogResult(
                    isSuccess = false,
                    xLogUrl = null,
                    errorMsg = uploadXLogResponse.msg
                )
            }
        }

        fun failure(): UploadXlogResult {
            return UploadXlogResult(isSuccess = false, xLogUrl = null)
        }
    }

    /**
     * Cuts at the last slash, so "a/b/c.log" gives "a/b". A URL without a slash is returned whole.
     */
    val xLogUrlParentPath: String?
        get() {
            val xLogUrlLocal = xLogUrl ?: return null
            val lastIndexOfSlash = xLogUrlLocal.lastIndexOf("/")
            return if (lastIndexOfSlash >= 0) {
                xLogUrlLocal.substring(0, lastIndexOfSlash)
            } else {
                xLogUrlLocal
            }
        }
}
