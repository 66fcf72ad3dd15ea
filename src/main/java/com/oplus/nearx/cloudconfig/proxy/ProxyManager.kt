package com.oplus.nearx.cloudconfig.proxy

import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.Env
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.bean.QueryParams
import com.oplus.nearx.cloudconfig.impl.FileServiceImpl
import com.oplus.nearx.cloudconfig.impl.QueryResultAdapter
import parsing.AnnotationParser
import support.CallAdapter
import support.ConfigParser
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Makes a controller's config services: each method call queries the service's config (code and
 * type from its binding, its parser or the default parser) with the conditions its annotated
 * arguments give, converts the rows to the method's entity type and hands the result to the
 * method's call adapter.
 */
class ProxyManager(private val cloudConfig: CloudConfigCtrl) {

    private val configParsers = ConcurrentHashMap<Class<*>, ConfigParser>()
    private val configInfos = ConcurrentHashMap<Class<*>, Pair<String, Int>>()
    private val annotationParsers = CopyOnWriteArrayList<AnnotationParser>()
    private val fileService = FileServiceImpl()

    fun fileService(): FileServiceImpl = fileService

    fun registerConfigParser(configParser: ConfigParser, env: Env, logger: Logger, vararg clazz: Class<*>) {
        clazz.forEach {
            configParsers[it] = configParser
            logger.debug("ProxyManager", "config parser of ${it.simpleName}: ${configParser.configInfo(it)} ($env)")
        }
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        annotationParsers.addIfAbsent(annotationParser)
    }

    fun bindConfig(service: Class<*>, configId: String, configType: Int) {
        configInfos[service] = configId to configType
    }

    fun configInfo(service: Class<*>): Pair<String, Int> =
        configInfos[service] ?: (configParsers[service] ?: ConfigParser.defaultParser()).configInfo(service)

    fun <H> createProxyMethod(
        method: Method, configType: Int, responseType: Type, annotations: Array<Annotation>, specificAnnotation: Annotation
    ): ProxyMethod<H>? {
        val p = method.parameterAnnotations.indexOfFirst { it.contains(specificAnnotation) }
        if (p < 0) return null
        return annotationParsers.firstOrNull { it.isSupport(specificAnnotation) }
            ?.parseParamsHandler(method, p, responseType, annotations, specificAnnotation)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> newProxy(service: Class<T>, configId: String = "", configType: Int = 0): T {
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
                val info = if (configId.isNotEmpty()) configId to configType else configInfo(service)
                invoke(info.first, info.second, method, args)
            }
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), handler) as T
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke(configCode: String, configType: Int, method: Method, args: Array<Any?>?): Any? {
        val provider = cloudConfig.getOrCreateProvider(configCode, configType)
        val queryMap = LinkedHashMap<String, String>()
        method.parameterAnnotations.forEachIndexed { p, annotations ->
            annotations.forEach { annotation ->
                cloudConfig.createMethodProxy<Any?>(method, configType, method.genericParameterTypes[p], annotations, annotation)
                    ?.apply(queryMap, args?.getOrNull(p))
            }
        }
        val adapter = cloudConfig.getCallAdapter(method.genericReturnType, method.annotations) as CallAdapter<Any?, Any?>
        val responseType = adapter.responseType()
        val rawResponse = (responseType as? ParameterizedType)?.rawType ?: responseType
        val entityType = if (rawResponse == List::class.java && responseType is ParameterizedType) {
            responseType.actualTypeArguments[0]
        } else {
            responseType
        }
        val converter = cloudConfig.getEntityConverter<Any>(entityType, method.annotations)
        val queryParams = QueryParams(configCode, queryMap, returnType = rawResponse)
        return adapter.adapt {
            val rows = provider?.query(queryParams)?.map { row ->
                if (row is CoreEntity && converter != null) converter.convert(row) else row
            }
            QueryResultAdapter.defaultAdapter.adaptResult<Any?, Any?>(queryParams, rows)
        }
    }

    fun clear() {
        configInfos.clear()
        fileService.clear()
    }
}
