/*
 * Checks level-2 JS API permission in three steps: the two whitelist checkers are chained as in
 * level 1, and that combined result then goes through ifSuccessThen to the Level2AuthStrategy
 * check.
 */
package com.heytap.unified.jsapi_permission.permission_strategy

import app.auth2.AuthResult
import strategy.AuthStrategy
import strategy.PermissionStrategy
import jsapi.auth.Level2AuthStrategy
import jsapi.auth.SfWhiteListAuthStrategy
import jsapi.auth.SpWhiteListAuthStrategy

class DefaultLevel2PermissionStrategy : PermissionStrategy {
    private val checkers = ArrayList<AuthStrategy>()

    init {
        checkers.add(SpWhiteListAuthStrategy())
        checkers.add(SfWhiteListAuthStrategy())
        checkers.add(Level2AuthStrategy())
    }

    /**
     * Checkers are read by index, so the order they are added in init fixes the chain.
     */
    override fun checkPermissionChain(url: String, fullApiName: String): AuthResult =
        checkers[0].checkPermission(url, fullApiName).ifNotSuccessThen { checkers[1].checkPermission(url, fullApiName) }
            .ifSuccessThen { checkers[2].checkPermission(url, fullApiName) }
}
