package com.heytap.nearx.cloudconfig

import java.util.concurrent.ConcurrentHashMap

/** Runtime components of one [CloudConfigCtrl], keyed by the interface they serve. */
class NearXServiceManager {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T> registerService(clazz: Class<T>, impl: T) {
        if (impl == null) services.remove(clazz) else services[clazz] = impl as Any
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T? = services[clazz] as T?
}
