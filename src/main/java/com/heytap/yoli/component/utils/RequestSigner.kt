/*
 * Builds a request signature by joining non-null parameters in sorted key order as key=value&,
 * appending the sign key as key=..., and returning the uppercase MD5 checksum of that string.
 */
package com.heytap.yoli.component.utils

import android.annotation.SuppressLint
import com.heytap.browser.tools.util.MD5Utils
import app.log4.YoliLog
import java.util.Locale
import java.util.TreeSet

class RequestSigner {

    companion object {
        private val SIGN_KEY = "YOUR_SIGN_KEY"

        @JvmStatic
        @SuppressLint("DefaultLocale")
        fun sign(params: Map<String, Any>?): String {
            val sb = StringBuilder()
            val treeSet: TreeSet<String>
            val arrayList: ArrayList<String>
            // A null or empty map returns an empty string without hashing.
            if (params == null || params.isEmpty()) {
                return ""
            }
            arrayList = ArrayList()
            treeSet = TreeSet()
            // The TreeSet orders keys in natural string order, so {b=2, a=1} produces
            // "a=1&b=2&key=" followed by the key.
            treeSet.addAll(params.keys)
            arrayList.addAll(treeSet)
            for (str in arrayList) {
                // Keys whose value is null are left out entirely, including their "=" and "&".
                if (params[str] != null) {
                    sb.append(str)
                        .append("=").append(params[str]).append("&")
                }
            }
            sb.append("key").append("=").append(getSignKey())
            // the sign key itself is kept out of the log
            YoliLog.info("SingHelper", sb.substring(0, sb.length - getSignKey().length))
            val checkSum = MD5Utils.checkSum(sb.toString())
            // Uppercasing uses the default locale.
            return checkSum.uppercase(Locale.getDefault())
        }

        fun getSignKey(): String = SIGN_KEY
    }
}
