package jsapi.auth

import app.auth2.AuthResult
import app.log4.AppLog
import strategy.AuthStrategy

class SfWhiteListAuthStrategy : AuthStrategy {

    private val TAG = SfWhiteListAuthStrategy::class.java.simpleName

    override fun auth(url: String, fullApiName: String): AuthResult {
        AppLog.info(TAG, "[SFWhiteListAuth]start auth")
        return PermissionManager.checkStaticWhiteList(url, fullApiName.split(".")[0])
    }
}
