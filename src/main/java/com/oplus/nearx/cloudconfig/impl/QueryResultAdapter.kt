/*
 * Turns a raw query list into the caller's return value. The default adapter uses the query's
 * default value when the list is null or empty, then returns the whole list or only its first
 * element.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.bean.QueryParams

interface QueryResultAdapter {
    fun <ResultT, ReturnT> adaptResult(queryParams: QueryParams, queryList: List<ResultT?>?): ReturnT?

    companion object DefaultAdapters {
        val defaultAdapter: QueryResultAdapter = object : QueryResultAdapter {
            override fun <ResultT, ReturnT> adaptResult(queryParams: QueryParams, queryList: List<ResultT?>?): ReturnT? {
                var result = queryList
                val default = queryParams.defaultValue
                if (result.isNullOrEmpty()) {
                    result = wrapDefault(default) as List<ResultT?>?
                }
                var realResult: Any? = null
                // Example: list [a, b] gives a for a non-List return type and [a, b] for List; an
                // empty list with default x gives x or [x].
                if (List::class.java != queryParams.returnType) { // just unbox the first one
                    realResult = result?.firstOrNull()
                } else {
                    realResult = result
                }
                return realResult as ReturnT?
            }

            private fun wrapDefault(defaultValue: Any?): List<Any?>? {
                // A null default leaves the result null, so the adapter returns null.
                if (defaultValue == null) {
                    return null
                }
                return when (defaultValue) {
                    is List<*> -> {
                        defaultValue
                    }
                    else -> {
                        listOf(defaultValue)
                    }
                }
            }

        }
    }

}
