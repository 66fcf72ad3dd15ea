package com.platform.usercenter.common.util

import java.security.MessageDigest

/** MD5 of account SDK request signs. */
object AcMD5Util {
    /** The MD5 of the text's UTF-8 bytes, lower-case hex. */
    @JvmStatic
    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
