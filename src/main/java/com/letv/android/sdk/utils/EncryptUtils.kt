package com.letv.android.sdk.utils

/**
 * Signs the partner API requests (the TK header). The partner's signing scheme and key are not
 * part of this tree, so no valid token can be made here: the token is empty, and the partner
 * server refuses such requests.
 */
object EncryptUtils {

    /** The TK token for [url] at server time [timeSeconds]; empty, as explained above. */
    @JvmStatic
    fun letvEncrypt(timeSeconds: Long, url: String): String {
        return ""
    }
}
