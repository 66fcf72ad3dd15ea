package strategy

import app.auth2.AuthResult

/** One check of whether a page (url) may call a bridge api (fullApiName, "category.name"). */
interface AuthStrategy {

    fun auth(url: String, fullApiName: String): AuthResult

    /** The chains of the permission strategies call the checks through this name. */
    fun checkPermission(url: String, fullApiName: String): AuthResult = auth(url, fullApiName)
}
