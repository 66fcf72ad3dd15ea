/*
 * Runs a request once. On response code 1403 it refreshes the login session, waits for the value
 * to change, stores it as "feedssession" in the params and runs the request again.
 */
package com.heytap.unifiedcomment.webservice

import com.heytap.unified.login_framework.UnifiedLoginProxy

class SessionExpiredProcessor {
    companion object {
        fun <T : BaseResponse> process(param: UnifiedRequestParam, action: () -> T?): T? {
            val invoke = action.invoke()
            if (invoke != null && invoke.code == 1403) {
                val oldSession: String = UnifiedLoginProxy.getLogin().getSession()
                // invalid session
                UnifiedLoginProxy.getLogin().refreshSession()
                // wait...
                var circle = 0
                // Polls every 200 ms for at most 25 rounds, which blocks the calling thread for
                // about 5 seconds at most. If the session never changes, the old value is sent
                // again.
                while (oldSession == UnifiedLoginProxy.getLogin().getSession() && circle < 25) {
                    Thread.sleep(200)
                    circle++
                }
                param.addParam("feedssession", UnifiedLoginProxy.getLogin().getSession())
                return action.invoke()
            }
            return invoke
        }
    }
}
