/*
 * Supplies UnifiedLoginImpl as the LoginService, creating a new instance on every createLogin
 * call.
 */
package com.heytap.unified.login_impl

import com.heytap.unified.login_framework.LoginFactory
import com.heytap.unified.login_framework.LoginService

class UnifiedLoginFactoryImpl: LoginFactory {
    override fun createLogin(): LoginService {
        return UnifiedLoginImpl()
    }
}
