/*
 * Service contract: set or read the config, choose a domain and environment, then obtain a typed
 * service through get.
 */
package com.heytap.unifiedcomment.webservice

interface IUnifiedService {

    fun setConfig(config: UnifiedHttpConfig?)

    fun getConfig(): UnifiedHttpConfig

    /**
     * 配置 域名
     * @param domain Class<D> 域名
     */
    fun <D> domain(domain: Class<D>, env: Int, useHttps: Boolean): IUnifiedService

    fun <T> get(service: Class<T>): T
}
