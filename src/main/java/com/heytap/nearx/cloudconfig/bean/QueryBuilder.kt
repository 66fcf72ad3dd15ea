package com.heytap.nearx.cloudconfig.bean

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.OnSubscribe2

/** Reads a config by its code, without a service interface: `from(code).where(1, "x").observableList(T::class.java)`. */
class QueryBuilder private constructor(private val cloudConfig: CloudConfigCtrl, private val configCode: String) {

    companion object {
        @JvmStatic
        fun from(cloudConfig: CloudConfigCtrl, configCode: String): QueryBuilder = QueryBuilder(cloudConfig, configCode)
    }

    private val queryMap = LinkedHashMap<String, String>()

    fun where(index: Int, value: String): QueryBuilder = apply { queryMap[index.toString()] = value }

    @Suppress("UNCHECKED_CAST")
    fun <T> list(entityClass: Class<T>): List<T> {
        val provider = cloudConfig.newEntityProvider(configCode, 1) as? EntityProvider<Any> ?: return emptyList()
        val converter = cloudConfig.newEntityConverter<T>(entityClass, emptyArray())
        return provider.queryEntities(queryMap).mapNotNull {
            if (it is CoreEntity && converter != null) converter.convert(it) else it as? T
        }
    }

    /** Emits the entries now if the config is in place, and again after each update. */
    @Suppress("UNCHECKED_CAST")
    fun <T> observableList(entityClass: Class<T>): Observable<List<T>> {
        val provider = cloudConfig.newEntityProvider(configCode, 1) as? EntityProvider<Any>
        lateinit var observable: Observable<List<T>>
        val listener: () -> Unit = { observable.emit(list(entityClass)) }
        observable = Observable.create(object : OnSubscribe2<List<T>> {
            override fun call(subscriber: (List<T>) -> Unit) {
                if (provider?.hasInit() == true) subscriber(list(entityClass))
            }
        }) { provider?.removeChangeListener(listener) }
        provider?.addChangeListener(listener)
        return observable
    }
}
