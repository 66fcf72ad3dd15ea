/*
 * Exposes one lazily built cookie jar, wrapping a cookie store and a sync handler, and passes ABT
 * token, version and report requests through to AbtUtils, as the cookie service registered at the
 * /cookie/abt route. Construction registers a login listener, so every user info callback notifies
 * the jar wrapper. init only keeps the application context.
 */
package com.heytap.yoli.cookie

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.login.UserInfo
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.cookie.abt.AbtUtils
import okhttp3.CookieJar
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback
import store.CookieStore
import sync.CookieSyncHandler

@Route(path = "/cookie/abt")
class CookieServiceImpl : ICookieService {

    private var appContext: Context? = null


    /**
     * Built on first use, which may be the first login callback rather than a getCookieJar call.
     */
    private val mCookieJar: CookieJar by lazy {
        CookieJarWrapper(
            CookieStore(), CookieSyncHandler()
        )
    }

    init {
        registerLoginListener()
    }

    private fun registerLoginListener() {
        ServiceRouter.getService(IUniformLoginService::class.java)
            .addLoginListener(object : UserInfoCallback {
                override fun onUserInfoBack(userInfo: UserInfo?) {
                    (mCookieJar as? CookieJarWrapper)?.onUserInfoChanged()
                }
            })
    }


    override fun getCookieJar(): CookieJar {
        return mCookieJar
    }

    override fun getAbtToken(): String {
        return AbtUtils.getAbtInfo()
    }

    override fun getAbtVersion(): String {
        return AbtUtils.getAbtValues()
    }

    override fun init(context: Context) {
        // Keeping the application context rather than the given one avoids holding a short-lived
        // context such as an Activity.
        appContext = context.applicationContext
    }

    override fun collectCookies(action: ((String, String, Int) -> Unit)?): MutableMap<String, String> {
        return AbtUtils.getReportString(action)
    }
}
