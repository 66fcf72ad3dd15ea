package com.oplus.nearx.cloudconfig

import java.util.concurrent.ConcurrentHashMap

/** A controller's components, by the type they are registered under. */
class ServiceRegistry {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> registerService(clazz: Class<T>, impl: T) {
        if (impl != null) services[clazz] = impl as Any
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
}
