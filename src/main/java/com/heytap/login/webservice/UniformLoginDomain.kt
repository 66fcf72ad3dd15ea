/*
 * Adds a session login interceptor and a device identity interceptor to the login client, adds
 * only the device identity one to the plain client, and then applies the base timeouts.
 */
package com.heytap.login.webservice

import android.app.Application
import okhttp3.OkHttpClient

abstract class UniformLoginDomain(
    clz: Class<*>, env: Int, isCachePathWithEnv: Boolean,
    private val appContext: Application,
    private val ignoreCertificate: Boolean = false
) : LoginDomain(clz, env, isCachePathWithEnv) {

    override fun initLoginOkhttp(builder: OkHttpClient.Builder) {
        // OkHttp runs application interceptors in the order they are added, so session handling
        // comes before device identity.
        builder.addInterceptor(SessionLoginInterceptor())
        builder.addInterceptor(DeviceIdentifyInterceptor(appContext))
        super.initLoginOkhttp(builder)
    }

    override fun initWithoutLoginOkhttp(builder: OkHttpClient.Builder) {
        builder.addInterceptor(DeviceIdentifyInterceptor(appContext))
        super.initWithoutLoginOkhttp(builder)
    }
}
