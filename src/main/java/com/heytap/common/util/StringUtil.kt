/*
 * String checks for IP literals, plus a parser that turns dotted IPv4 text into four bytes;
 * isValidIP accepts a string when either the IPv4 or the IPv6 pattern matches.
 */
package com.heytap.common.util

fun isIpv4(ip: String?): Boolean {
    if (ip == null) return false
    // Whitespace is removed before matching, so spaces inside the text do not cause a rejection.
    return IpPattern.PATTERN.matcher(ip.replace("\\s".toRegex(), "")).matches()
}

fun isValidIpv6(ipAddr: String?): Boolean {
    if (ipAddr == null) return false
    return IpPattern.IPV6PATTERN.matcher(ipAddr).matches()
}


fun textToByteV4(src: String): ByteArray? {
    val dst = ByteArray(4)
    val srcb = src

    var addr: Long
    var i = 0
    var octets = 0

    val length = srcb.length
    // A limit of 15 characters keeps the decimal value of any part within Long range.
    if (length == 0 || srcb.length > 15) {
        return null
    }

    var currentValue: Long = 0
    while (i < length) {
        val c = srcb[i]
        if (c == '.') {
            if (currentValue < 0 || currentValue > 255 || octets == 3) {
                return null
            }
            addr = currentValue and 0xff
            dst[octets++] = addr.toByte()
            currentValue = 0
            i += 1
            continue
        }
        val value = Character.digit(c, 10)
        if (value < 0) {
            return null
        }
        val newCurrentValue = currentValue * 10 + value
        currentValue = newCurrentValue
        i += 1
    }

    // The last part fills every byte not yet written, so it must fit in them: with one dot it may
    // be up to 2^24-1.
    if (currentValue < 0 || currentValue >= 1L shl (4 - octets) * 8) {
        return null
    }
    // Example: "10.258" gives octets 1 and a last value of 258, so the bytes are 10, 0, 1, 2.
    when (octets) {
        0 -> {
            dst[0] = (currentValue shr 24 and 0xff).toByte()
            dst[1] = (currentValue shr 16 and 0xff).toByte()
            dst[2] = (currentValue shr 8 and 0xff).toByte()
            dst[3] = (currentValue shr 0 and 0xff).toByte()
        }
        1 -> {
            dst[1] = (currentValue shr 16 and 0xff).toByte()
            dst[2] = (currentValue shr 8 and 0xff).toByte()
            dst[3] = (currentValue shr 0 and 0xff).toByte()
        }
        2 -> {
            dst[2] = ((currentValue shr 8) and 0xff).toByte()
            dst[3] = (currentValue shr 0 and 0xff).toByte()
        }
        3 -> dst[3] = ((currentValue shr 0) and 0xff).toByte()
    }

    return dst
}

fun isValidIP(ip: String?): Boolean {
    return isIpv4(ip) || isValidIpv6(ip)
}
