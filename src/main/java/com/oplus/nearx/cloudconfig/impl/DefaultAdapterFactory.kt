package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.observable.Observable
import support.CallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The controller's built-in call adapters: a service method returning an Observable<X> gets one
 * that answers each subscriber with the query's X; any other method gets the query's result
 * itself.
 */
object DefaultAdapterFactory {

    @JvmStatic
    fun create(): CallAdapter.Factory = object : CallAdapter.Factory {
        override fun get(returnType: Type, annotations: Array<out Annotation>, cloudConfig: CloudConfigCtrl): CallAdapter<*, *>? {
            val raw = (returnType as? ParameterizedType)?.rawType ?: returnType
            return if (raw == Observable::class.java && returnType is ParameterizedType) {
                ObservableAdapter(returnType.actualTypeArguments[0])
            } else {
                DirectAdapter(returnType)
            }
        }
    }

    private class DirectAdapter(private val type: Type) : CallAdapter<Any?, Any?> {
        override fun responseType(): Type = type
        override fun adapt(query: () -> Any?): Any? = query()
    }

    private class ObservableAdapter(private val type: Type) : CallAdapter<Any?, Observable<Any?>> {
        override fun responseType(): Type = type
        override fun adapt(query: () -> Any?): Observable<Any?> = Observable.fromSupplier { query() }
    }
}
