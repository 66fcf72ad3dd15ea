package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.OnSubscribe2
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Gives the files of file and plugin configs, now or as they are updated. */
class FileServiceImpl {

    private val providers = ConcurrentHashMap<String, EntityProvider<*>>()

    /** Keeps the file and plugin providers; row providers are ignored. */
    fun watch(provider: EntityProvider<*>) {
        if (provider is EntityFileProvider || provider is EntityPluginFileProvider) {
            providers[provider.configId] = provider
        }
    }

    fun getFile(configId: String): File? = providers[configId]?.queryEntities(emptyMap())?.firstOrNull() as? File

    fun observeFile(configId: String): Observable<File> {
        val provider = providers[configId]
        lateinit var observable: Observable<File>
        val listener: () -> Unit = { getFile(configId)?.let { observable.emit(it) } }
        observable = Observable.create(object : OnSubscribe2<File> {
            override fun call(subscriber: (File) -> Unit) {
                getFile(configId)?.let(subscriber)
            }
        }) { provider?.removeChangeListener(listener) }
        provider?.addChangeListener(listener)
        return observable
    }

    fun clear() {
        providers.clear()
    }
}
