/*
 * Singleton factory returning a fresh LoginManager on every call.
 */
package com.heytap.login

internal object LoginManagerFactory : () -> LoginManager {
    override operator fun invoke(): LoginManager = LoginManager()
}
