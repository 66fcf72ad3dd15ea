/*
 * Base for service implementations: it keeps a config and the request bundle that domain() builds,
 * and subclasses supply get(). getConfig installs a DefaultUnifiedHttpConfig on first use, so
 * addInterceptor and domain always have a config to read.
 */
package com.heytap.unifiedcomment.webservice

import okhttp3.OkHttpClient

abstract class AbstractUnifiedHttpRequest : IUnifiedService {

    companion object {
        val http = "http://"
        val https = "https://"
    }

    private var httpConfig: UnifiedHttpConfig? = null

    /**
     * Only domain() sets this, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var unifiedRequestBundle: UnifiedRequestBundle<*>

    fun addInterceptor(builder: OkHttpClient.Builder) {
        getConfig().interceptors.forEach {
            builder.addInterceptor(it)
        }
    }

    /**
     * When the config has a bizDomains class, it replaces the domain argument.
     */
    override fun <D> domain(domain: Class<D>, env: Int, useHttps: Boolean): IUnifiedService {
        unifiedRequestBundle = UnifiedRequestBundle(
            env, useHttps, this.httpConfig?.bizDomains as? Class<D> ?: domain
        )
        return this
    }

    override fun getConfig(): UnifiedHttpConfig {
        return this.httpConfig ?: DefaultUnifiedHttpConfig().also { this.httpConfig = it }
    }

    override fun setConfig(config: UnifiedHttpConfig?) {
        this.httpConfig = config
    }
}
