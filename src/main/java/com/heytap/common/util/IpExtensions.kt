package com.heytap.common.util

/** Receiver form of [isValidIP] (IPv4 or IPv6), for callers that write `host.isValidIP()`. */
fun String?.isValidIP(): Boolean = isValidIP(this)
