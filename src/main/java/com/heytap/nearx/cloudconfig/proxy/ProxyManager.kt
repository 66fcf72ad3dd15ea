package com.heytap.nearx.cloudconfig.proxy

import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import com.heytap.nearx.cloudconfig.impl.FileServiceImpl
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Makes the service interfaces work: each call of a service method reads the config the service
 * is bound to, filtered by its marked parameters, in the shape an [EntityAdapter] makes of its
 * return type.
 */
class ProxyManager(private val cloudConfig: CloudConfigCtrl) {

    private val configParsers = ConcurrentHashMap<Class<*>, ConfigParser>()
    private val configInfos = ConcurrentHashMap<Class<*>, Pair<String, Int>>()
    private val annotationParsers = CopyOnWriteArrayList<AnnotationParser>()
    private val providers = ConcurrentHashMap<String, EntityProvider<*>>()
    private val fileService = FileServiceImpl()

    fun registerConfigParser(configParser: ConfigParser, env: Env, logger: Logger, vararg clazz: Class<*>) {
        clazz.forEach {
            configParsers[it] = configParser
            logger.d("ProxyManager", "config parser of ${it.simpleName}: ${configParser.configInfo(it)} ($env)")
        }
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        if (!annotationParsers.contains(annotationParser)) annotationParsers.add(annotationParser)
    }

    fun registerConfigInfo(service: Class<*>, configId: String, configType: Int) {
        configInfos[service] = configId to configType
    }

    /** The config code and type [service] reads: as registered, else by its parser, else by [ConfigParser.DEFAULT]. */
    fun configInfo(service: Class<*>): Pair<String, Int> =
        configInfos[service] ?: (configParsers[service] ?: ConfigParser.DEFAULT).configInfo(service)

    fun getFileService(): FileServiceImpl = fileService

    fun <H> parseParamsHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>? = annotationParsers.firstOrNull { it.isSupport(annotation) }
        ?.parseParamsHandler(method, p, type, annotations, annotation)

    @Suppress("UNCHECKED_CAST")
    fun <T> newProxy(service: Class<T>, configId: String? = null, configType: Int = 0): T {
        require(service.isInterface) { "API declarations must be interfaces." }
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                when (method.name) {
                    "equals" -> proxy === args?.getOrNull(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "CloudConfigProxy(${service.name})"
                    else -> null
                }
            } else {
                val info = if (!configId.isNullOrEmpty()) configId to configType else configInfo(service)
                invoke(info.first, info.second, method, args)
            }
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), handler) as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke(configCode: String, configType: Int, method: Method, args: Array<Any?>?): Any? {
        val provider = providers.getOrPut(configCode) {
            cloudConfig.newEntityProvider(configCode, configType)
                ?: throw IllegalStateException("no entity provider for $configCode")
        } as EntityProvider<Any>
        val queryMap = LinkedHashMap<String, String>()
        method.genericParameterTypes.forEachIndexed { p, type ->
            val annotations = method.parameterAnnotations[p]
            annotations.forEach { annotation ->
                cloudConfig.parseParamsHandler<Any>(method, p, type, annotations, annotation)
                    ?.apply(queryMap, args?.getOrNull(p))
            }
        }
        val adapter = cloudConfig.entityAdapter(method.genericReturnType, method.annotations) as EntityAdapter<Any, Any?>
        val converter = cloudConfig.newEntityConverter<Any>(adapter.entityType(), method.annotations)
        val convert: (Any) -> Any? = { row -> if (row is CoreEntity && converter != null) converter.convert(row) else row }
        return adapter.adapt(EntityAdapter.EntityQuery(configCode, provider, queryMap, convert))
    }

    fun clear() {
        providers.clear()
        fileService.clear()
    }
}
