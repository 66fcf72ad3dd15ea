package com.heytap.common.util

import java.security.MessageDigest

/**
 * The MD5 digest of [src] (UTF-8 bytes) as 32 lowercase hex characters; "" when MD5 is not
 * available. Used to sign dns requests.
 */
fun calcMD5(src: String): String {
    return try {
        val digest = MessageDigest.getInstance("MD5").digest(src.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            val v = b.toInt() and 0xFF
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        sb.toString()
    } catch (e: Exception) {
        ""
    }
}
