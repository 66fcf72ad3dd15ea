package com.heytap.common.utils

import java.security.MessageDigest

/**
 * SHA-256 digests of strings, as lower-case hex.
 */
object SHA2256 {

    /**
     * The SHA-256 of [str] (UTF-8) as 64 lower-case hex digits; null for null or empty input, or
     * when the digest is not available.
     */
    @JvmStatic
    fun shaEncrypt(str: String?): String? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder(digest.size * 2)
            for (b in digest) {
                val v = b.toInt() and 0xff
                if (v < 0x10) sb.append('0')
                sb.append(Integer.toHexString(v))
            }
            sb.toString()
        } catch (e: Exception) {
            null
        }
    }
}
