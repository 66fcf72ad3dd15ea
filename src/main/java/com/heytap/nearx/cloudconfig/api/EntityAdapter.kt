package com.heytap.nearx.cloudconfig.api

import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import java.lang.reflect.Type

/**
 * Turns the entries of a config into what a service method returns (a list, one entity, or an
 * observable of them).
 */
interface EntityAdapter<In, Out> {

    /** The entity type the rows are converted to. */
    fun entityType(): Type

    fun adapt(query: EntityQuery<In>): Out

    /** One call of a service method: its config and the query the arguments made. */
    class EntityQuery<In>(
        val configCode: String,
        val provider: EntityProvider<In>,
        val queryMap: Map<String, String>,
        val convert: (In) -> Any?
    ) {
        fun entities(): List<Any> = provider.queryEntities(queryMap).mapNotNull { convert(it) }
    }

    interface Factory {
        fun get(returnType: Type, annotations: Array<Annotation>, cloudConfig: CloudConfigCtrl): EntityAdapter<*, *>?
    }
}
