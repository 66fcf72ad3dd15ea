/*
 * Reified helpers build an anonymous TypeToken, so generic arguments such as List element types
 * reach the parser.
 */
package com.heytap.common.json

import com.google.gson.reflect.TypeToken

inline fun <reified T> JsonUnified.fromJson(s: String?): T? {
    return fromJson(s, object : TypeToken<T>() {}.type)
}

inline fun  <reified T> JsonUnified.parseList(s: String?): List<T> {
    // A null parse result becomes an empty list.
    return fromJson<List<T>>(s, object : TypeToken<List<T>>() {}.type) ?: emptyList()
}
