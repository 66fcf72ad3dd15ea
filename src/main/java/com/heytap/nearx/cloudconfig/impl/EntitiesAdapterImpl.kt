package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.oplus.nearx.cloudconfig.observable.Observable
import com.oplus.nearx.cloudconfig.observable.OnSubscribe2
import java.lang.reflect.Type

/**
 * The standard return shapes of service methods: `List<T>`, `T`, and `Observable` of either, which
 * emits at subscription when the config is in place and again after each update.
 */
class EntitiesAdapterImpl(returnType: Type) : EntityAdapter<Any, Any?> {

    companion object {
        @JvmField
        val FACTORY: EntityAdapter.Factory = object : EntityAdapter.Factory {
            override fun get(returnType: Type, annotations: Array<Annotation>, cloudConfig: CloudConfigCtrl): EntityAdapter<*, *>? =
                EntitiesAdapterImpl(returnType)
        }
    }

    private val observable = TypeUtils.rawType(returnType) == Observable::class.java

    private val resultType: Type = if (observable) TypeUtils.parameterType(returnType, 0) else returnType

    private val listMode = TypeUtils.isCollection(resultType)

    private val elementType: Type = if (listMode) TypeUtils.parameterType(resultType, 0) else resultType

    override fun entityType(): Type = elementType

    override fun adapt(query: EntityAdapter.EntityQuery<Any>): Any? {
        if (!observable) return result(query)
        lateinit var result: Observable<Any>
        val listener: () -> Unit = { result(query)?.let { result.emit(it) } }
        result = Observable.create(object : OnSubscribe2<Any> {
            override fun call(subscriber: (Any) -> Unit) {
                if (query.provider.hasInit()) result(query)?.let(subscriber)
            }
        }) { query.provider.removeChangeListener(listener) }
        query.provider.addChangeListener(listener)
        return result
    }

    private fun result(query: EntityAdapter.EntityQuery<Any>): Any? {
        val entities = query.entities()
        return if (listMode) entities else entities.firstOrNull()
    }
}
