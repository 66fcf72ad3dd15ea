/*
 * Builds an SSLSocketFactory from an SSLContext initialised with OkHttp's platform default trust
 * manager and a new SecureRandom, with no key managers.
 */
package com.heytap.config.serverconfig.net

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

import okhttp3.internal.Util

object TrustedSocketFactory {

    fun createSocketFactory(): SSLSocketFactory {
        val trustManager = Util.platformTrustManager()
        val sc = SSLContext.getInstance("SSL")
        sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sc.socketFactory
    }
}
