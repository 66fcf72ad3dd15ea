package com.oplus.nearx.cloudconfig.impl

import cloudconfig.support.CacheProvider
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Gives the files of a controller's file and plugin configs. */
class FileServiceImpl {

    private val providers = ConcurrentHashMap<String, CacheProvider<*>>()

    /** Keeps the file and plugin providers; row providers are not files. */
    fun watch(provider: CacheProvider<*>) {
        if (provider is EntityListSource || provider is QueryableProvider) {
            providers[provider.configId] = provider
        }
    }

    /** The config's file (or plugin folder) now, or null. */
    fun getFile(configId: String): File? =
        providers[configId]?.query(com.oplus.nearx.cloudconfig.bean.QueryParams(configId))?.firstOrNull() as? File

    fun clear() {
        providers.clear()
    }
}
