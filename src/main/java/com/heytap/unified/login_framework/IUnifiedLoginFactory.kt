/*
 * Factory contract that supplies the LoginService which UnifiedLoginProxy exposes.
 */
package com.heytap.unified.login_framework

interface IUnifiedLoginFactory {
    fun createLogin(): LoginService
}
