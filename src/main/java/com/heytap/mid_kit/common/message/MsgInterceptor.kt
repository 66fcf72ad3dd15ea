/*
 * OkHttp interceptor that adds fixed systemId and app headers, the login session and the app
 * version name to each request, then passes it on with its URL unchanged.
 */
package com.heytap.mid_kit.common.message

import android.app.Application
import app.service.ServiceRouter
import com.heytap.browser.tools.util.AppUtils
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MsgInterceptor(val appContext: Application) : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val builder = request.newBuilder()//新建Builder对象
        builder.addHeader("systemId", "Video")
        builder.addHeader("app","yoli")
        // A null session is sent as an empty header value rather than being left out.
        builder.addHeader("session", ServiceRouter.getService(IUniformLoginService::class.java)
            .getSession() ?: "")
        builder.addHeader("appVersion",AppUtils.getVersionName(appContext))//可以设置header
        //构建
        return chain.proceed(builder.url(url).build())
    }
}
