package com.heytap.unified.jsapi_framework.core

import com.heytap.unified.jsapi_framework.core.permission.NoCheckJsApiPermissionStrategy
import kotlin.reflect.KClass

/**
 * Marks a method that H5 pages may call through the bridge as "category.name"; the bridge reads
 * it at run time. [permissionStrategy] decides whether a page may call it (no check unless
 * given); [isSyncMethod] methods return their result directly instead of through a callback.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@MustBeDocumented
annotation class UnifiedJsApi(
    val category: String,
    val name: String,
    val permissionStrategy: KClass<*> = NoCheckJsApiPermissionStrategy::class,
    val isSyncMethod: Boolean = false
)
