package com.heytap.unified.jsapi_framework.core

import kotlin.reflect.KClass

/**
 * The values of one method's [UnifiedJsApi] annotation, as the bridge registers them.
 */
class JsApiAnnotationBean(
    val categoryValue: String,
    val nameValue: String,
    permissionStrategy: KClass<*>?,
    val isSyncValue: Boolean
) {
    /** The permission strategy class, created once per bridge. */
    val permissionClass: Class<*>? = permissionStrategy?.java
}
