/*
 * Holds one global config and creates services from it by reflection. The config must be assigned
 * before createHttpRequest is called.
 */
package com.heytap.unifiedcomment.webservice

import java.lang.reflect.InvocationTargetException

/**
 * 创建统一的网络请求实例
 *
 * 依赖注入外部请求实现类
 */
@Deprecated("This is not safe, use UnifiedScopedHttpRequestFactory instead!")
object UnifiedHttpRequestFactory {

    var config: UnifiedHttpConfig? = null

    val env: Int
        get() = config?.env ?: UnifiedEnvironment.NORMAL

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHttpRequest(): IUnifiedService {
        if (config == null) {
            throw IllegalStateException("config of type [UnifiedHttpConfig] not set!!!")
        }
        // Instantiates requestImplClassType through its no-argument constructor and hands it the
        // global config. A class that does not implement IUnifiedService fails with
        // ClassCastException.
        return config?.requestImplClassType?.getDeclaredConstructor()?.newInstance()?.apply {
            (this as IUnifiedService).setConfig(config)
        } as IUnifiedService
    }

    fun useHttps(): Boolean {
        return env == UnifiedEnvironment.NORMAL
    }

}
