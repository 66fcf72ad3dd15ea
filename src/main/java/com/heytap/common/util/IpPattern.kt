package com.heytap.common.util

import java.util.regex.Pattern

/**
 * IP 地址格式。
 */
object IpPattern {
    /** Dotted IPv4, four parts 0-255. */
    @JvmField
    val PATTERN: Pattern = Pattern.compile(
        "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$"
    )

    /** IPv6, full or compressed with "::", optionally with a trailing IPv4 part. */
    @JvmField
    val IPV6PATTERN: Pattern = Pattern.compile(
        "^(([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}|" +
            "(([0-9a-fA-F]{1,4}:){0,7}[0-9a-fA-F]{1,4})?::(([0-9a-fA-F]{1,4}:){0,7}[0-9a-fA-F]{1,4})?|" +
            "([0-9a-fA-F]{1,4}:){6}((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)|" +
            "(([0-9a-fA-F]{1,4}:){0,5}[0-9a-fA-F]{1,4})?::([0-9a-fA-F]{1,4}:){0,5}((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d))$"
    )
}
