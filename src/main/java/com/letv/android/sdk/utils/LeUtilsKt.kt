/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex
 * characters, throwing a RuntimeException if the digest cannot be computed.
 */
@file:JvmName("LeUtilsKt")

package com.letv.android.sdk.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun MD5Helper(str: String): String {
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.reset()
        digest.update(str.toByteArray(charset("UTF-8")))
        val hash: ByteArray = digest.digest()
        val builder = StringBuilder()
        for (i in hash.indices) {
            // Masking makes the byte unsigned and each is zero-padded to two digits, e.g. -1
            // becomes "ff" and 10 becomes "a" then "0a".
            val code = hash[i].toInt() and 0xff
            val tmp = Integer.toHexString(code)
            if (tmp.length == 1) {
                builder.append("0")
            }
            builder.append(tmp)
        }
        return builder.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    throw RuntimeException("no device Id")
}
