/*
 * Checks level-1 JS API permission by chaining two whitelist checkers: the SpWhiteList result goes
 * through ifNotSuccessThen, which falls back to the SfWhiteList checker for the same url and API
 * name.
 */
package com.heytap.unified.jsapi_permission.permission_strategy

import app.auth2.AuthResult
import strategy.AuthStrategy
import strategy.PermissionStrategy
import jsapi.auth.SfWhiteListAuthStrategy
import jsapi.auth.SpWhiteListAuthStrategy

class DefaultLevel1PermissionStrategy : PermissionStrategy {
    private val checkers = ArrayList<AuthStrategy>()

    init {
        checkers.add(SpWhiteListAuthStrategy())
        checkers.add(SfWhiteListAuthStrategy())
    }

    override fun checkPermissionChain(url: String, fullApiName: String): AuthResult =
        checkers[0].checkPermission(url, fullApiName).ifNotSuccessThen { checkers[1].checkPermission(url, fullApiName) }
}
