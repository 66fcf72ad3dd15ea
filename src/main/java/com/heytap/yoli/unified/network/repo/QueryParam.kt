/*
 * A string-keyed parameter map whose addParam returns the same instance, so calls can be chained.
 */
package com.heytap.yoli.unified.network.repo

class QueryParam : HashMap<String, Any>() {

    fun addParam(key: String, value: Any): QueryParam {
        put(key, value)
        return this
    }

    companion object {
        fun create(): QueryParam {
            return QueryParam()
        }
    }
}
