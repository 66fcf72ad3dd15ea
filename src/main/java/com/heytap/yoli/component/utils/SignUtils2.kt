package com.heytap.yoli.component.utils

import com.heytap.browser.tools.util.MD5Utils
import java.util.Locale

/**
 * Signature of request parameters with a caller's key: the entries sorted by name as
 * "name=value&", null values left out, then "key=<signKey>", MD5 as hex; upper case when asked.
 * For {b=2, a=1} and key K the signed text is "a=1&b=2&key=K".
 */
object SignUtils2 {

    @JvmStatic
    fun sign(params: Map<String, Any?>?, signKey: String, upperCase: Boolean): String {
        if (params.isNullOrEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (name in params.keys.sorted()) {
            val value = params[name] ?: continue
            sb.append(name).append('=').append(value).append('&')
        }
        sb.append("key=").append(signKey)
        val checkSum = MD5Utils.checkSum(sb.toString()) ?: return ""
        return if (upperCase) checkSum.uppercase(Locale.ROOT) else checkSum.lowercase(Locale.ROOT)
    }
}
