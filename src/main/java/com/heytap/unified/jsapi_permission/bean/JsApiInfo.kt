/*
 * Gson-mapped JsApi permission entry with description, level, and expiry and server times.
 */
package com.heytap.unified.jsapi_permission.bean

import com.google.gson.annotations.SerializedName

class JsApiInfo {
    var api: String = ""
    var desc: String = ""
    var level = 0

    @SerializedName(value = "expireTime")
    var expiretime: Long = 0

    @SerializedName(value = "serverTime")
    var serverTime: Long = 0

    override fun toString(): String {
        var result = ""
        result += "api: ${api},"
        result += "desc: ${desc},"
        result += "level: ${level},"
        result += "expiretime: ${expiretime}"
        return result
    }

    /**
     * Expired only when expiretime is strictly before serverTime: expire 100 with server 200 gives
     * true, and equal values give false.
     */
    fun checkExpired(): Boolean {
        return expiretime < serverTime
    }
}
