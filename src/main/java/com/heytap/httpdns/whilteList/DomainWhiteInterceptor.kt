/*
 * Tags each DNS lookup request with flags before passing it down the chain. A host that
 * DomainWhiteLogic forces to local DNS gets the force-local flag. Any other host gets its
 * white-list result. Both paths call chain.proceed once and return its response unchanged.
 */
package com.heytap.httpdns.whilteList

import com.heytap.common.Logger
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.interceptor.IDnsInterceptor
import com.heytap.common.bean.DnsResponse
import com.heytap.httpdns.env.HttpDnsCodes

class DomainWhiteInterceptor(
    private val whiteDnsLogic: DomainWhiteLogic,
    private val logger: Logger? = null
) : IDnsInterceptor {

    companion object {
        const val TAG = "DomainWhiteInterceptor"
    }

    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val request = chain.request()
        val host = request.dnsIndex.host
        val isForce = whiteDnsLogic.isForceLocalDns(host)
        // A forced host returns here, so the white-list lookup never runs for it and that flag is
        // never written.
        if (isForce) {
            request.putBoolean(HttpDnsCodes.getCodeForceLocal(), isForce)
            logger?.d(TAG, "force local dns :$host")
            return chain.proceed(request)
        }
        val isWhiteHost = whiteDnsLogic.isWhiteHost(host)
        request.putBoolean(HttpDnsCodes.getCodeHostNotInWhiteList(), isWhiteHost)
        if(!isWhiteHost) logger?.d(TAG, ":$host not in white list")
        return chain.proceed(request)
    }

}
