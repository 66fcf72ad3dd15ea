package com.heytap.nearx.cloudconfig.impl

import com.heytap.nearx.cloudconfig.AreaHostEntity
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import java.lang.reflect.Type

/**
 * Reads [AreaHostEntity] configs like [EntitiesAdapterImpl] and marks each entry matched or not
 * against the controller's region code.
 */
class AreaHostAdapter private constructor(
    private val inner: EntitiesAdapterImpl,
    private val cloudConfig: CloudConfigCtrl
) : EntityAdapter<Any, Any?> {

    companion object {
        @JvmField
        val FACTORY: EntityAdapter.Factory = object : EntityAdapter.Factory {
            override fun get(returnType: Type, annotations: Array<Annotation>, cloudConfig: CloudConfigCtrl): EntityAdapter<*, *>? {
                val inner = EntitiesAdapterImpl(returnType)
                return if (TypeUtils.rawType(inner.entityType()) == AreaHostEntity::class.java) AreaHostAdapter(inner, cloudConfig) else null
            }
        }
    }

    override fun entityType(): Type = inner.entityType()

    override fun adapt(query: EntityAdapter.EntityQuery<Any>): Any? {
        val region = cloudConfig.regionCode()
        val marked = EntityAdapter.EntityQuery(query.configCode, query.provider, query.queryMap) { row ->
            (query.convert(row) as? AreaHostEntity)?.apply {
                state = if (countryCode.equals(region, ignoreCase = true)) DynamicAreaHost.STATE_MATCHED
                else DynamicAreaHost.STATE_UNMATCHED
            }
        }
        return inner.adapt(marked)
    }
}
