/*
 * Pairs a sorted header map with a body string, exposed read-only through headerMap and bodyText.
 */
package com.heytap.mspsdk.auth.api.data

import java.util.TreeMap

data class SignResult(private val headers:TreeMap<String, String>, private val body: String) {
    val headerMap: TreeMap<String, String>
        get() =headers

    val bodyText:String
        get() = body
}
