package com.heytap.yoli.cookie.abt

/**
 * The ABT (A/B test) values the server hands out as cookies, as the cookie service and the
 * statistics' public parameters read them. ABTInstance holds them (and keeps them in the database).
 */
object AbtUtils {

    /** Loads the stored ABT entries at launch, so the first requests already carry them. */
    @JvmStatic
    fun init() {
        ABTInstance.getInstance()
    }

    /** The valid ABT entries as one token, `key=value` pairs joined by `;`. */
    @JvmStatic
    fun getAbtInfo(): String =
        ABTInstance.getInstance().getReportMap(null).entries.joinToString(";") { "${it.key}=${it.value}" }

    /** The values of the valid ABT entries, joined by `,`. */
    @JvmStatic
    fun getAbtValues(): String = ABTInstance.getInstance().getReportMap(null).values.joinToString(",")

    /** The valid ABT entries by key; [action] is told each one with its index. */
    @JvmStatic
    fun getReportString(action: ((String, String, Int) -> Unit)?): MutableMap<String, String> =
        ABTInstance.getInstance().getReportMap(action)
}
