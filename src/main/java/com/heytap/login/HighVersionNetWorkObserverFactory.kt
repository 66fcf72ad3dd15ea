/*
 * Function object that builds a new HighVersionNetWorkObserver from the manager's appContext on
 * every invocation.
 */
package com.heytap.login

import com.heytap.login.webservice.network.HighVersionNetWorkObserver

private class HighVersionNetWorkObserverFactory(private val manager: LoginManager) : () -> HighVersionNetWorkObserver {
    override operator fun invoke(): HighVersionNetWorkObserver = HighVersionNetWorkObserver(manager.appContext)
}
