/*
 * ARouter provider for cookies whose defaults give a fresh AbtCookieJar, empty token and version
 * strings, and no collected cookies.
 */
package com.heytap.yoli.commoninterface.cookie.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import cookiejar.AbtCookieJar
import okhttp3.CookieJar

@Service(path = "/cookie/abt")
interface ICookieService : IProvider {
    override fun init(context: Context) {
    }

    fun getCookieJar(): CookieJar {
        // Each call builds a new jar, so default callers share no cookie state.
        return AbtCookieJar()
    }

    fun getAbtToken(): String = ""

    fun getAbtVersion(): String = ""

    fun collectCookies(callback: ((url: String, fileName: String, bufferSize: Int) -> Unit)?): Map<String, String>? = null
}
