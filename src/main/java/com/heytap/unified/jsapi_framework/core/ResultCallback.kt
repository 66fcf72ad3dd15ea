/*
 * Single-method callback that receives a status code and an optional string map.
 */
package com.heytap.unified.jsapi_framework.core

/**
 * 结果回调
 */
fun interface ResultCallback {

    fun onResult(code: Int, result: Map<String, String>?)
}
