/*
 * Rewrites a request so its URL carries the user's feedSession as feedssession and session as
 * session query parameters.
 */
package com.heytap.login.webservice

import com.heytap.browser.common.log.Log
import com.heytap.login.UserInfo
import okhttp3.HttpUrl
import okhttp3.Request

class SessionLoginInterceptor : BaseWebLoginInterceptor() {
    private val tag = "SessionLoginInterceptor"

    override
    fun rewriteRequest(userInfo: UserInfo, request: Request): Request {
        var url: HttpUrl = request.url().newBuilder()
            .addQueryParameter("feedssession", userInfo!!.feedSession)
            .addQueryParameter("session", userInfo.session).build()
        // The logged URL has both parameters removed, so session values stay out of the log while
        // the request keeps them.
        Log.i(tag, "updateRequest, url = ${url.newBuilder().removeAllQueryParameters("feedssession").removeAllQueryParameters("session").build()}")
        val newRequest = request.newBuilder().url(url).build()
        return newRequest
    }

}
