package jsapi.auth

import android.text.TextUtils
import app.auth2.AuthResult
import logging.AppLog
import strategy.AuthStrategy

class SpWhiteListAuthStrategy : AuthStrategy {

    private val TAG = SpWhiteListAuthStrategy::class.java.simpleName


    companion object {
        //分隔符
        const val SEPARATOR = ","
    }

    override fun auth(url: String, fullApiName: String): AuthResult {
        if (TextUtils.isEmpty(url)) {
            AppLog.info(TAG, "[SPWhiteListAuth]url is null")
            return AuthResult.constants.urlEmpty
        }

        AppLog.info(TAG, "[SPWhiteListAuth]url: $url")
        return PermissionManager.checkSpWhiteList(url)
    }
}
