package com.heytap.nearx.cloudconfig.stat

/** Constants of the module's statistics and url checks. */
object Const {
    /** An http(s) url with a host. */
    @JvmField
    val URL_REGEX = Regex("^https?://[A-Za-z0-9.-]+(:\\d+)?(/.*)?$")

    const val CATEGORY_ID = "10010"
    const val EVENT_ID_UPDATE = "10011"
    const val EVENT_ID_EXCEPTION = "10012"
}
