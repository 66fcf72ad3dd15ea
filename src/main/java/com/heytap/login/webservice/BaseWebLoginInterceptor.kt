/*
 * Decides, for each outgoing OkHttp request, whether the user info cached in LoginManager can be
 * used as it is or must be fetched again, then passes it to the subclass's rewriteRequest before
 * proceeding. The cache is skipped when config forces blocking, when no in-memory info exists, or
 * when the cached states fail the check and the request does not opt out with
 * login_nonblocking=true.
 */
package com.heytap.login.webservice

import com.heytap.browser.common.log.Log
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import app.login.log.LoginLogTags
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class BaseWebLoginInterceptor : Interceptor {
    private val LOGTAG = LoginLogTags.buildTag("BaseWebLoginInterceptor")
    
    override fun intercept(chain: Interceptor.Chain): Response? {
        // Every fetch clears LoginManager's need-block flag once blockingGetUserInfo returns.
        // Because a set flag disqualifies the cache, clearing it lets later requests use the
        // memory copy again.
        val loginStateFetcher: () -> UserInfo = {
            LoginManager.instance.blockingGetUserInfo().run {
                LoginManager.instance.setNeedBlock(false)
                this
            }
        }
        val request = chain.request()
        var userInfo: UserInfo? = null
        if (!LoginManager.instance.config.isForceLoginInterceptorBlock) {
            userInfo = LoginManager.instance.userInfoFromMem
            if(userInfo != null) {
                val isInterceptorBlockingLogin = LoginManager.instance.isNeedBlock()
                val allowNonblocking = LoginManager.instance.config.isAllowNonblocking
                var paramNonblocking: String? = null
                // Example: userCenterState 3, serverState 2 and need-block false give true.
                // userCenterState 1, or serverState 0, gives false.
                val hasValidCache = isBlockingState(userInfo.userCenterState)
                        && userInfo.serverState == 2 && !isInterceptorBlockingLogin
                
                // The query parameter is read only when the cache fails and config allows
                // nonblocking. Otherwise it stays null and is logged as false.
                if (!hasValidCache && allowNonblocking) { //the param works
                    paramNonblocking = request.url()?.queryParameter("login_nonblocking")
                }
                Log.i(LOGTAG, "intercept: userCenterState = ${userInfo.userCenterState}" +
                        ", serverState = ${userInfo.serverState}" +
                        ", isInterceptorBlockingLogin= $isInterceptorBlockingLogin" +
                        ", hasValidCache= $hasValidCache" +
                        ", allowNonblocking= $allowNonblocking" +
                        ", paramNonblocking= ${paramNonblocking ?: false}")
                if (hasValidCache || (allowNonblocking && "true" == paramNonblocking)) {
                    //don't need block
                } else {
                    userInfo = loginStateFetcher()
                }
            }
            // Covers the case where memory held no user info at all, so the request still gets
            // one.
            if (userInfo == null) {
                userInfo = loginStateFetcher()
            }
        } else { //config doesn't support nonblocking
            userInfo = loginStateFetcher()
        }
        return chain.proceed(rewriteRequest(userInfo, request))
    }
    
    private fun isBlockingState(userCenterState: Int): Boolean = when (userCenterState) {
        3,
        2,
        4 -> true
        else -> false
    }
    
    /**
     * Receives a non-null user info on every path and returns the request actually sent down the
     * chain.
     */
    abstract fun rewriteRequest(userInfo: UserInfo, request: Request): Request
}
