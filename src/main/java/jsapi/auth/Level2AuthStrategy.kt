package jsapi.auth

import app.auth2.AuthResult
import logging.AppLog
import strategy.AuthStrategy

class Level2AuthStrategy : AuthStrategy {

    private val TAG = Level2AuthStrategy::class.java.simpleName

    override fun auth(url: String, fullApiName: String): AuthResult {
        AppLog.info(TAG, "[Level2Auth]start auth")
        return PermissionManager.checkLevel2Auth(fullApiName,url)
    }
}
