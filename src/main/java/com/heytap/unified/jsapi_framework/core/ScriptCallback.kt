package com.heytap.unified.jsapi_framework.core

/**
 * 脚本回调
 */
fun interface ScriptCallback {
    /**
     * 脚本回调
     */
    fun callback(result: String)
}
