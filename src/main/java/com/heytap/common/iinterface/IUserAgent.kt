/*
 * Stores a default user-agent string on HeyCenter as an IUserAgent component and reads it back.
 */
package com.heytap.common.iinterface

import com.heytap.nearx.taphttp.core.HeyCenter

interface IUserAgent {

    fun userAgent(): String?
}

/**
 * Yields null when the receiver is null or no IUserAgent component is found.
 */
internal fun HeyCenter?.defaultUserAgent(): String? {
    return this?.getComponent(IUserAgent::class.java)?.userAgent()
}

fun HeyCenter.setDefaultUserAgent(userAgent: String) {
    // Wraps the fixed string in an anonymous IUserAgent that returns the same value on every call.
    regComponent(IUserAgent::class.java, object : IUserAgent {
        override fun userAgent(): String {
            return userAgent
        }
    })
}
