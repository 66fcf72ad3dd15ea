/*
 * Runs queries for one config code against the provider that the controller hands out, logs the
 * outcome, and passes the raw list to a QueryResultAdapter that shapes the return value.
 * queryEntities delegates to executeQuery, and the provider's runtime type picks how the query
 * runs. Only for EntityDBProvider does prepareConverter fetch a converter, which may rewrite the
 * query maps in place once per QueryParams instance, tracked by queryApplied and appliedParams.
 * Any exception is logged and replaced by an empty list.
 */
package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.QueryParams
import cloudconfig.support.CacheProvider
import cloudconfig.support.Converter2
import cloudconfig.support.QueryConverter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @param T 业务类型
 */
open class ConfigObservable<T>(
    private val cloudConfig: CloudConfigCtrl,
    val configCode: String
) {

    companion object ObservableFactory {
        fun <T> create(cloudConfig: CloudConfigCtrl, configCode: String, async: Boolean = false): ConfigObservable<T> {
            // With async false, the default, a plain ConfigObservable is built.
            val observable = if (async) ObservableQueryExecutor<T>(cloudConfig, configCode) else ConfigObservable<T>(cloudConfig, configCode)
            return observable as ConfigObservable<T>
        }
    }

    val observableName = "Observable[$configCode]"

    private val queryApplied: AtomicBoolean = AtomicBoolean(false)

    @Volatile
    private var appliedParams: QueryParams? = null


    /**
     * Fetched once at construction; its runtime type selects the branch taken in executeQuery.
     */
    private val provider = cloudConfig.getOrCreateProvider(configCode, 0) as CacheProvider<Any>

    /**
     * Apply the query converter to the query map
     */
    private fun applyQueryConverter(queryConverter: Converter2<*, *>?, queryMap: MutableMap<String, String>?) {
        // Only a QueryConverter rewrites the map; a null or empty map, or any other converter
        // type, leaves it unchanged.
        if (!(queryMap.isNullOrEmpty()) && queryConverter is QueryConverter) {
            val result = queryConverter.convertQuery(queryMap)
            // Clearing before putAll makes the converted entries replace the originals instead of
            // being mixed with them.
            queryMap.clear()
            queryMap.putAll(result)
        }
    }

    /**
     * Looks up the entity converter and, only once, applies it as query converter to the query maps.
     */
    private fun <T> prepareConverter(queryParams: QueryParams, entityClass: Class<T>): Converter2<T, Any>? {

        //1. entity converter
        val converter = cloudConfig.getConverter<T, Any>(entityClass, Any::class.java)

        //2. queryConverter
        if (queryParams.queryMap.isNullOrEmpty() && queryParams.extraQueryMap.isNullOrEmpty()) {
            // With no query maps there is nothing to rewrite, so the once-only state stays as it
            // was.
            return converter
        }
        // The converter rewrites the query maps in place, so it must run only once per query params;
        // a second pass would convert already-converted keys.
        if (!queryApplied.get() || appliedParams !== queryParams) {
            applyQueryConverter(converter, queryParams.queryMap)

            applyQueryConverter(converter, queryParams.extraQueryMap)

            appliedParams = queryParams
            queryApplied.set(true)
        }
        return converter
    }

    fun <R> executeQuery(queryParams: QueryParams, adapter: QueryResultAdapter): R? {
        // Starts empty, so a provider matching none of the branches still gives the adapter an
        // empty list.
        var queryList: List<Any?>? = listOf()
        return try {
            when (provider) {
                is EntityDBProvider -> {
                    val converter = prepareConverter(queryParams, CoreEntity::class.java)
                    // Null entities are dropped, and an entity is returned unchanged when no
                    // converter was found.
                    queryList = provider.query(queryParams).filterNotNull().map { entity ->
                        converter?.convert(entity as CoreEntity) ?: entity
                    }
                }
                is QueryableProvider -> {
                    queryList = provider.query(queryParams) as List<Any?>?
                }
                is EntityListSource -> {
                    queryList = provider.query(queryParams) as List<Any?>?
                }
            }
            cloudConfig.getLogger().info(
                    "Query[$configCode]",
                    "\n$queryParams, \nEntityProvider：${provider.javaClass.simpleName}, \nQueryResult：$queryList"
            )
            // A null provider result fails this non-null cast and ends in the catch branch, so the
            // adapter gets an empty list.
            adapter.adaptResult(queryParams, queryList as List<Any?>)
        } catch (e: Exception) {
            cloudConfig.getLogger().error("Query[$configCode]", "query entities failed , reason is $e")
            // The adapter still runs here, so with the default adapter the caller gets the query's
            // default value.
            adapter.adaptResult(queryParams, listOf<Any?>())
        }

    }

    /**
     * Open so that subclasses can override it; without an explicit adapter, defaultAdapter shapes
     * the result.
     */
    open fun <R> queryEntities(
        queryParams: QueryParams, adapter: QueryResultAdapter = QueryResultAdapter.defaultAdapter
    ): R? {
        return executeQuery(queryParams, adapter)
    }
}
