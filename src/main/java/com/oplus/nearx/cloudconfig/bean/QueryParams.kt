package com.oplus.nearx.cloudconfig.bean

import java.lang.reflect.Type

/**
 * One query of a config's entities: the config, its conditions (field to value, and the extra
 * ones), the value to answer with when nothing matches, and the type the caller wants back (a
 * List for all matches, else the first).
 */
data class QueryParams(
    val configId: String,
    val queryMap: MutableMap<String, String>? = null,
    val extraQueryMap: MutableMap<String, String>? = null,
    val defaultValue: Any? = null,
    val returnType: Type? = null
)
