package jsapi.auth

import app.auth2.AuthResult
import logging.AppLog
import strategy.AuthStrategy

class SfWhiteListAuthStrategy : AuthStrategy {

    private val TAG = SfWhiteListAuthStrategy::class.java.simpleName

    override fun auth(url: String, fullApiName: String): AuthResult {
        AppLog.info(TAG, "[SFWhiteListAuth]start auth")
        return PermissionManager.checkStaticWhiteList(url, fullApiName.split(".")[0])
    }
}
