/*
 * Immutable record of one exposed API: its name, reflective method, receiver object, sync flag and
 * optional permission strategy, with getters returning the same fields.
 */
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
) {
    /** The names UnifiedJsBridgeObject reads the same fields under. */
    val name: String get() = apiName
    val obj: Any? get() = jsapiObject
    val isSync: Boolean get() = isSyncMethod
    val permission: PermissionStrategy? get() = permissionStrategy
}
