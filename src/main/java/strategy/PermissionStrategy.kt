package strategy

import app.auth2.AuthResult

/**
 * Decides whether a page (url) may call a bridge api (fullApiName). A strategy either answers
 * checkPermission itself or runs a chain of checks in checkPermissionChain; a strategy with
 * neither refuses every call.
 */
interface PermissionStrategy {

    fun checkPermission(url: String, fullApiName: String): AuthResult = checkPermissionChain(url, fullApiName)

    fun checkPermissionChain(url: String, fullApiName: String): AuthResult = AuthResult.notAuthorizedData
}
