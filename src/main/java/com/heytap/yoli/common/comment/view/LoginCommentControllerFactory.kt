/*
 * Hands the login framework a new LoginAgeLevelProvider as its LoginService on every createLogin
 * call.
 */
package com.heytap.yoli.common.comment.view

import app.video2.LoginAgeLevelProvider
import com.heytap.unified.login_framework.LoginFactory
import com.heytap.unified.login_framework.LoginService

class LoginCommentControllerFactory : LoginFactory {
    override fun createLogin(): LoginService {
        return LoginAgeLevelProvider()
    }
}
