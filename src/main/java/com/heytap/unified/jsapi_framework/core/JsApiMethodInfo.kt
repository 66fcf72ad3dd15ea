package com.heytap.unified.jsapi_framework.core

import strategy.PermissionStrategy
import java.lang.reflect.Method

/**
 * JsApi方法信息
 */
data class JsApiMethodInfo(
    val apiName: String,
    val method: Method?,
    val jsapiObject: Any?,
    val isSyncMethod: Boolean,
    val permissionStrategy: PermissionStrategy?
)
