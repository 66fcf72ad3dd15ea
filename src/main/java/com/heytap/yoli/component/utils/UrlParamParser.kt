/*
 * Splits a URL's query string on "&" and "=" into a map, keeping only pieces that contain exactly
 * one "=".
 */
package com.heytap.yoli.component.utils

object UrlParamParser {
    @JvmStatic
    fun parseQueryParams(url: String?): Map<String, String> {
        val map = HashMap<String, String>()
        if (url == null) {
            return map
        }
        val i = url.indexOf("?")
        // A "?" at index 0, a missing "?", or fewer than two characters after it gives an empty
        // map; "a?x" is empty.
        if (i <= 0 || i >= url.length - 2) {
            return map
        }
        val query = url.substring(i + 1)
        val split = query.split("&")
        for (s in split) {
            val param = s.split("=")
            if (param.size == 2) {
                // A repeated key keeps its last value, and keys and values are not URL-decoded.
                map[param[0]] = param[1]
            }
        }
        return map
    }
}
