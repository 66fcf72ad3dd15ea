/*
 * Grants every call: checkPermission returns AuthResult.success whatever the url or API name.
 */
package com.heytap.unified.jsapi_framework.core.permission

import app.auth2.AuthResult
import strategy.PermissionStrategy

class NoCheckJsApiPermissionStrategy :PermissionStrategy {
    override fun checkPermission(url: String, fullApiName: String): AuthResult {
        return AuthResult.success
    }
}
