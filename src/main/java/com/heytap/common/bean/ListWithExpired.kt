/*
 * Holds an optional list and an expiry flag, and toString reports the size as 0 when the list is
 * null.
 */
package com.heytap.common.bean

class ListWithExpired<T> {

    var list: List<T>? = null

    var expired = false

    override fun toString(): String {
        return java.lang.String.format(
            java.util.Locale.US, "size:%d, expired:%b", list?.size
                ?: 0, expired
        )
    }
}
