/*
 * Byte and string helpers: ASCII alphanumeric filtering, UTF-8 decoding, lowercase hex encoding
 * and decoding, and an HMAC-SHA1 signature returned as hex.
 */
package app.util.common

import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun isAlphanumeric(character: Byte): Boolean {
    // The ranges are the ASCII codes of digits, lowercase letters and uppercase letters. The
    // negative bytes of multi-byte UTF-8 characters never match.
    return (character in 48..57) || (character in 97..122) || (character in 65..90)
}

/**
 * Replaces every byte that is not an ASCII letter or digit with '0'.
 */
fun keepAlphanumeric(string: String): String {
    // Works on each UTF-8 byte, so a two-byte character such as é becomes "00".
    val bytes = string.toByteArray(Charsets.UTF_8)
    for (i in bytes.indices) {
        if (!isAlphanumeric(bytes[i])) {
            bytes[i] = 48
        }
    }
    return String(bytes, Charsets.UTF_8)
}

/**
 * 字节数组转成utf-8字符串
 */
fun bytesToUtf8(by: ByteArray): String {
    val charset = Charset.forName("utf-8")
    return String(by, charset)
}

fun toHex(buf: ByteArray): String {
    val strbuf = StringBuffer(buf.size * 2)
    for (i in buf.indices) {
        // Pads values below 16 to two digits, so 0x0a becomes "0a" rather than "a".
        if ((buf[i].toInt() and 0xff) < 16) {
            strbuf.append("0")
        }
        strbuf.append((buf[i].toLong() and 0xff).toString(16))
    }
    return strbuf.toString()
}

fun hexToBytes(src: String): ByteArray? {
    // Empty input gives null and an odd trailing character is dropped, so "abc" yields the single
    // byte 0xab. Non-hex characters make parseInt throw.
    if (src.length < 1) {
        return null
    }
    val encrypted = ByteArray(src.length / 2)
    for (i in 0 until src.length / 2) {
        encrypted[i] =
            (Integer.parseInt(src.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(
                src.substring(i * 2 + 1, i * 2 + 2),
                16
            )).toByte()
    }
    return encrypted
}

fun hmacSha1(data: ByteArray, key: String): String {
    return try {
        val mac = Mac.getInstance("HmacSHA1")
        val signingKey = SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), mac.algorithm)
        mac.init(signingKey)
        toHex(mac.doFinal(data))
    } catch (e: Exception) {
        throw RuntimeException("HMAC-SHA1 encode error", e)
    }
}
