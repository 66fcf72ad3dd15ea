package com.heytap.unified.jsapi_framework.core

/**
 * 常量定义
 */
object JsApiConstants {

    /**
     * 命名空间
     */
    const val NAMESPACE: String = "HeytapApi"

    /**
     * 异步方法
     */
    const val ASYNC_INVOKE_METHOD: String = "async_invoke"

    /**
     * API版本号
     */
    const val API_VERSION_CODE: Int = 1

    /**
     * API版本名称
     */
    const val API_VERSION_NAME: String = "0.0.1"
}
