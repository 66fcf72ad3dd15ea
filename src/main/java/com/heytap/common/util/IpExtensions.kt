package com.heytap.common.util

/** Receiver form of [isValidIP] (IPv4 or IPv6), for callers that write `host.isValidIP()`. */
fun String?.isValidIP(): Boolean = isValidIP(this)

/** Receiver form of [isIpv4]. */
fun String?.isIpv4(): Boolean = isIpv4(this)

/** Receiver form of [isValidIpv6]. */
fun String?.isValidIpv6(): Boolean = isValidIpv6(this)

/** Receiver form of [textToByteV4]. */
fun String.textToByteV4(): ByteArray? = textToByteV4(this)
