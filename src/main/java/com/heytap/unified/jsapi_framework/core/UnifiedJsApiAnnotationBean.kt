package com.heytap.unified.jsapi_framework.core

/**
 * UnifiedJsApi注解对应实体bean
 */
data class UnifiedJsApiAnnotationBean(
    val category: String,
    val name: String,
    val permissionStrategyClass: Class<*>?,
    val isSyncMethod: Boolean
)
