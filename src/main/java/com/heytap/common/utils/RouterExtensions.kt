/*
 * Finds ARouter provider services by interface. It reads ARouter's internal providers index
 * through reflection, keeps entries whose destination class implements the requested interface,
 * and navigates to each path to get an instance. The ARouter extension returns an empty list on
 * any error, whereas getProvidersIndexMap and the property let reflection failures propagate.
 */
package com.heytap.common.utils

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 传入接口类泛型T.class 以及使用aRouter，会遍历整个router注册表,拿到所有实现了此接口的路由
 */
inline fun <reified T : Any> ARouter.getAllServiceImpByServiceClass(service: Class<T>): List<T> {
    return try {
        val rawMap = getProvidersIndexMap()
        // Interfaces are matched by name and only when the destination declares them directly, so
        // a class that inherits the interface from a superclass is not found.
        rawMap.filterValues { it.destination.interfaces.any { inter -> inter.name == service.name } }.map { it.value.path }.map { build(it).navigation() }.filterIsInstance<T>()
    } catch (e: Throwable) {
        emptyList()
    }
}

/**
 * 获取完整的providersIndex表
 */
@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
fun getProvidersIndexMap(): Map<String, RouteMeta> {
    val field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex")
    field.isAccessible = true
    return field.get(null) as Map<String, RouteMeta>
}

inline fun <reified T : Any> Map<String, RouteMeta>.filterService(service: Class<T>, aRouter: ARouter): List<T> {
    return this.filterValues { it.destination.interfaces.any { inter -> inter.name == service.name } }
        .map { it.value.path }
        .map { aRouter.build(it).navigation() }
        .filterIsInstance<T>()
}

/**
 * 完整的providersIndex表, as a property
 */
val providersIndexMap: Map<String, RouteMeta>
    /**
     * Every read repeats the reflective lookup.
     */
    @JvmName("providersIndexMapOf")
    get() = getProvidersIndexMap()
