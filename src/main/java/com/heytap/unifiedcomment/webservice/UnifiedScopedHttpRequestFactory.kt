/*
 * Maps scope strings to UnifiedHttpConfig and builds each scope's service class by reflection,
 * handing it that scope's config. putHttpConfig must be called for a scope before
 * createHttpRequest.
 */
package com.heytap.unifiedcomment.webservice

import java.util.HashMap

object UnifiedScopedHttpRequestFactory {



    private val configMap: HashMap<String, UnifiedHttpConfig?> = HashMap()

    fun createHttpRequest(httpScope: String): IUnifiedService {
        if (configMap[httpScope] == null) {
            throw IllegalStateException("config of type [UnifiedHttpConfig] not set!!!")
        }
        // Needs a no-argument constructor on requestImplClassType.
        return (configMap[httpScope]?.requestImplClassType?.getDeclaredConstructor()?.newInstance() as IUnifiedService)
                .apply {
                    setConfig(configMap[httpScope])
                }
    }


    fun getEnv(httpScope: String): Int {
        return configMap[httpScope]?.env ?: 0
    }

    fun putHttpConfig(httpScope: String, config: UnifiedHttpConfig?) {
        configMap[httpScope] = config
    }

    fun useHttps(httpScope: String): Boolean {
        // An unknown scope reads as env 0, so it uses https.
        return getEnv(httpScope) == 0
    }
}
