/*
 * Lazily builds a single LoginService from the registered factory on the first getLogin call.
 * setFactory must come before that call, and later setFactory calls leave the built service
 * unchanged.
 */
package com.heytap.unified.login_framework

object UnifiedLoginProxy {
    private var loginFactory: IUnifiedLoginFactory? = null

    private val loginImpl by lazy {
        loginFactory?.createLogin() ?: throw IllegalStateException(
            "loginFactory of Type IUnifiedLoginFactory not set!!!"
        )
    }

    fun setFactory(factory: IUnifiedLoginFactory) {
        loginFactory = factory
    }

    fun getLogin() = loginImpl
}
